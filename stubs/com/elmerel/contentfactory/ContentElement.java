/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

/**
 * A piece of content returned by a content factory.
 */
public interface ContentElement {
    public ContentIdentifier getContentIdentifier();

    public String getMimeType();
}
