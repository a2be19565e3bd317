package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.XmlTocStructureHelper;
import com.elmerel.oec2.element.TocNode;
import com.elmerel.oec2.element.TocNodeTree;
import com.elmerel.oec2.identifier.BaseXmlTocStructureIdentifier;
import com.elmerel.oec2.identifier.XmlTocStructureIdentifier;
import com.elmerel.oec2.identifier.XmlTocTreeIdentifier;

public class XmlTocStructureContentFactory
    implements ContentFactory, ContentIdentifierFilter
{
    /**
     * ctor that creates XmlTocStructureContentFactory to generate toc xml without
     * table of contents article ids.
     */
    public XmlTocStructureContentFactory()
    {
        this(null);
    }

    /**
     * ctor that uses toc factory to obtain article ids for each table of contents
     * entry.
     * @param tocFactory toc factory to fetch toc ids for toc node identifiers.
     */
    public XmlTocStructureContentFactory(ContentFactory tocFactory)
    {
        _helper = new XmlTocStructureHelper();
        _helper.setTocContentFactory(tocFactory);
    }
    
    /**
     * @see com.elmerel.contentfactory.ContentIdentifierFilter#accept(ContentIdentifier)
     */
    public boolean accept(ContentIdentifier cid)
    {
        return (cid !=  null && cid instanceof XmlTocStructureIdentifier);
    }
    
    /**
     * @see com.elmerel.contentfactory.ContentFactory#getContentElement(ContentIdentifier)
     */
    public ContentElement getContentElement(ContentIdentifier cid) 
        throws ContentFactoryException
    {
        return getTocXml((BaseXmlTocStructureIdentifier) cid);
    }

    /**
     * Get toc xml based on identifier passed in.
     * @param id
     * @return XmlElement
     * @throws ContentFactoryException
     */
    public XmlElement getTocXml(BaseXmlTocStructureIdentifier id) 
        throws ContentFactoryException
    {
        XmlElement xmlElement = null;
        String xml = null;
        int tocId = id.getTocId();
        if (id instanceof XmlTocTreeIdentifier)
        {
	        // obtain nested toc nodes
	        TocNodeTree toc = _helper.getTocNodeTree(tocId);
	        if (toc != null)
	        {
	            xml = _helper.getTocXml(toc);
	            xmlElement = new XmlElement(id, xml);
	        }
        }
        else
        {
            // individual content manager toc node
            TocNode toc = _helper.getTocNode(tocId);
            if (toc != null)
            {
                xml = _helper.getTocXml(toc);
                xmlElement = new XmlElement(id, xml);
            }
        }
        return xmlElement;
    }
    
    private XmlTocStructureHelper _helper = null;
}
