package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Polymorphic ContentIdentifier implementation for ToC items.
 */
final public class TocIdentifier
    extends BaseContentIdentifier {

    /**
     * Constructs an instance.
     */
    public TocIdentifier() {
    }

    /**
     * Constructs an instance for a ToC ID.
     *
     * @param tocId A ToC ID.
     */
    public TocIdentifier(final int tocId) {
        setTocId(tocId);
    }

    /**
     * Gets this instance's ToC ID.
     *
     * @return This instance's ToC ID.
     */
    public int getTocId() {
        return _tocId;
    }

    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj instanceof TocIdentifier) {
            result = (getTocId() == ((TocIdentifier) obj).getTocId());
        }
        return result;
    }

    public int hashCode() {
        int hashCode = "TocIdentifier".hashCode();
        hashCode <<= 2;
        return hashCode ^ getTocId();
    }

    /**
     * Sets this instance's ToC ID.
     *
     * @param tocId A ToC ID.
     */
    public void setTocId(final int tocId) {
        Util.assertNonNegative("TocId", tocId);
        _tocId = tocId;
    }

    /** ToC ID. */
    private int _tocId = -1;
}
