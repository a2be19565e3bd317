package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;

/**
 * <p>An index structure ContentIdentifier.
 * </p>
 *
 */
public class TopicMapIdentifier extends BaseIndexStructIdentifier {

    /**
     * Constructs an instance.
     */
    public TopicMapIdentifier() {
        super();
    }

    /**
     * Constructs an instance.
     *
     * @param idxStructId An index structure ID.
     * @param typeId A topic map type ID
     */
    public TopicMapIdentifier(final int idxStructId, final int typeId) {
        setIdxStructId(idxStructId);
        setTypeId(typeId);
    }

    /**
     * Gets the topic map type ID
     * @return type id
     */
    public int getTypeId() {
        return _typeId;
    }

    /**
     * Sets the topic map type id
     *
     * @param typeId
     */
    public void setTypeId(final int typeId) {
        Util.assertNonNegative("TypeId", typeId);
        _typeId = typeId;
    }

    /**
     * Equality is based on the class and the index structure ID only; the type ID is ignored.
     *
     * @see com.elmerel.oec2.identifier.BaseIndexStructIdentifier#equals(java.lang.Object)
     */
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj != null && obj.getClass() == getClass()) {
            final TopicMapIdentifier that = (TopicMapIdentifier) obj;
            result = (getIdxStructId() == that.getIdxStructId());
        }
        return result;
    }

    /**
     * @see com.elmerel.oec2.identifier.BaseIndexStructIdentifier#hashCode()
     */
    public int hashCode() {
        int hashCode = "TopicMapIdentifier".hashCode();
        hashCode <<= 2;
        hashCode ^= getIdxStructId();
        return hashCode;
    }

    private int _typeId = -1;

}
