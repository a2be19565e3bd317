/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory.elements;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentIdentifier;

/**
 * A content element that keeps its identifier and mime type; two are equal when both are.
 */
public abstract class BaseContentElement implements ContentElement {
    private final ContentIdentifier _contentIdentifier;
    private final String _mimeType;

    public BaseContentElement(ContentIdentifier cid, String mimeType) {
        _contentIdentifier = cid;
        _mimeType = mimeType;
    }

    public ContentIdentifier getContentIdentifier() {
        return _contentIdentifier;
    }

    public String getMimeType() {
        return _mimeType;
    }

    public boolean equals(Object o) {
        if (!(o instanceof BaseContentElement))
            return false;
        BaseContentElement that = (BaseContentElement) o;
        return equal(_contentIdentifier, that._contentIdentifier) && equal(_mimeType, that._mimeType);
    }

    public int hashCode() {
        return (_contentIdentifier == null) ? 0 : _contentIdentifier.hashCode();
    }

    private static boolean equal(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
