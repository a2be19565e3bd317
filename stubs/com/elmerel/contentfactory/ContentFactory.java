/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

/**
 * Returns the content element named by an identifier.
 */
public interface ContentFactory {
    public ContentElement getContentElement(ContentIdentifier id) throws ContentFactoryException;
}
