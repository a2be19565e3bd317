package com.elmerel.oec2.identifier;

/**
 * ContentIdentifier for a ToC structure node node + subtree.
 */
final public class TocNodeTreeIdentifier
    extends BaseTocStructureIdentifier {

    /**
     * Constructs an instance.
     */
    public TocNodeTreeIdentifier() {
    }

    /**
     * Constructs an instance for a ToC ID.
     *
     * @param tocId A ToC ID.
     */
    public TocNodeTreeIdentifier(final int tocId) {
        super(tocId);
    }

    public boolean equals(final Object obj) {
        return super.equals(obj)
            && (obj instanceof TocNodeTreeIdentifier);
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode <<= 2;
        hashCode ^= "TocNodeTreeIdentifier".hashCode();
        return hashCode;
    }

}
