/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

/**
 * Names one piece of content that a content factory can return.
 */
public interface ContentIdentifier {
}
