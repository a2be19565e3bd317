/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

/**
 * Thrown when a content factory cannot return the content asked for.
 */
public class ContentFactoryException extends Exception {
    public ContentFactoryException(String message) {
        super(message);
    }

    public ContentFactoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContentFactoryException(Throwable cause) {
        super(cause);
    }
}
