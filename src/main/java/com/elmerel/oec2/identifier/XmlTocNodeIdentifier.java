package com.elmerel.oec2.identifier;

/**
 * ContentIdentifier for an XML ToC structure node node.
 */
final public class XmlTocNodeIdentifier
    extends BaseXmlTocStructureIdentifier {

    /**
     * Constructs an instance.
     */
    public XmlTocNodeIdentifier() {
    }

    /**
     * Constructs an instance for an XML ToC ID.
     *
     * @param xmlTocId An XML ToC ID.
     */
    public XmlTocNodeIdentifier(final int xmlTocId) {
        super(xmlTocId);
    }

    public boolean equals(final Object obj) {
        return super.equals(obj)
            && (obj instanceof XmlTocNodeIdentifier);
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode <<= 2;
        hashCode ^= "XmlTocNodeIdentifier".hashCode();
        return hashCode;
    }

}
