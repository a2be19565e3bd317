package com.elmerel.oec2.identifier;

/**
 * ContentIdentifier for a ToC structure node + heading tree.
 */
final public class TocHeadingTreeIdentifier
    extends BaseTocStructureIdentifier {

    /**
     * Constructs an instance.
     */
    public TocHeadingTreeIdentifier() {
    }

    /**
     * Constructs an instance for a ToC ID.
     *
     * @param tocId A ToC ID.
     */
    public TocHeadingTreeIdentifier(final int tocId) {
        super(tocId);
    }

    public boolean equals(final Object obj) {
        return super.equals(obj)
            && (obj instanceof TocHeadingTreeIdentifier);
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode <<= 2;
        hashCode ^= "TocHeadingTreeIdentifier".hashCode();
        return hashCode;
    }

}
