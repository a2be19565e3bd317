/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory.identifiers;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Base class of the project's content identifiers.
 */
public abstract class BaseContentIdentifier implements ContentIdentifier {
}
