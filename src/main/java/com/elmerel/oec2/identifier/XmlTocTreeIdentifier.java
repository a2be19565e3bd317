package com.elmerel.oec2.identifier;

/**
 * ContentIdentifier for an XML ToC structure tree.
 */
final public class XmlTocTreeIdentifier
    extends BaseXmlTocStructureIdentifier {

    /**
     * Constructs an instance.
     */
    public XmlTocTreeIdentifier() {
    }

    /**
     * Constructs an instance for an XML ToC ID.
     *
     * @param xmlTocId An XML ToC ID.
     */
    public XmlTocTreeIdentifier(final int xmlTocId) {
        super(xmlTocId);
    }

    public boolean equals(final Object obj) {
        return super.equals(obj)
            && (obj instanceof XmlTocTreeIdentifier);
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode <<= 2;
        hashCode ^= "XmlTocTreeIdentifier".hashCode();
        return hashCode;
    }

}
