/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

/**
 * Tells which identifiers a content factory serves.
 */
public interface ContentIdentifierFilter {
    public boolean accept(ContentIdentifier id);
}
