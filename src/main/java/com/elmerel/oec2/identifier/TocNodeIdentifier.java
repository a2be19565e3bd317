package com.elmerel.oec2.identifier;

/**
 * ContentIdentifier for a ToC structure node node.
 */
final public class TocNodeIdentifier
    extends BaseTocStructureIdentifier {

    /**
     * Constructs an instance.
     */
    public TocNodeIdentifier() {
    }

    /**
     * Constructs an instance for a ToC ID.
     *
     * @param tocId A ToC ID.
     */
    public TocNodeIdentifier(final int tocId) {
        super(tocId);
    }

    public boolean equals(final Object obj) {
        return super.equals(obj)
            && (obj instanceof TocNodeIdentifier);
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode <<= 2;
        hashCode ^= "TocNodeIdentifier".hashCode();
        return hashCode;
    }

}
