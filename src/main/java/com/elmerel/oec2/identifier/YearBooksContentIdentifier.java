/*
 * Year book topic map identifier whose type ID is pinned to a shared constant, so identity rests
 * on the index structure ID alone.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.oec2.TopicMapTypes;

/**
 * Topic map identifier for year book content, with a fixed type ID.
 */
public class YearBooksContentIdentifier extends TopicMapIdentifier {

    /**
     * Every call throws, so the inherited type ID field is never set here; the value comes only
     * from getTypeId.
     */
    public void setTypeId(int typeId) {
        throw new UnsupportedOperationException("YearBooksContentIdentifier type id cannot be set, see TopicMapTypes for int value used.");
    }
    /**
     * @see com.elmerel.oec2.identifier.TopicMapIdentifier#getTypeId()
     */
    public int getTypeId() {
        return TopicMapTypes.YEARBOOKS_TYPE_ID;
    }

    /**
     * Two instances are equal when their index structure IDs match, because the type ID is the
     * same for all of them.
     */
    public boolean equals(final Object obj) {
        if (obj != null && obj instanceof YearBooksContentIdentifier) {
            final YearBooksContentIdentifier that = (YearBooksContentIdentifier) obj;
            return (getIdxStructId() == that.getIdxStructId());
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same index structure ID that equals compares, so equal instances share a
        // hash.
        int hashCode = "YearBooksContentIdentifier".hashCode();
        hashCode <<= 2;
        hashCode ^= getIdxStructId();
        return hashCode;
    }
}
