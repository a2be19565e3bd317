/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory.elements;

import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.Util;

import java.io.IOException;
import java.io.Reader;

/**
 * A content element holding XML text.
 */
public class XmlElement extends BaseContentElement {
    private final String _xml;

    public XmlElement(ContentIdentifier cid, String xml) {
        super(cid, "text/xml");
        _xml = xml;
    }

    /**
     * Reads the whole reader now, so the XML outlives the connection it came from.
     */
    public XmlElement(ContentIdentifier cid, Reader xml) throws IOException {
        this(cid, Util.consumeReader(xml));
    }

    public String getXml() {
        return _xml;
    }
}
