/*
 * Renders table-of-contents nodes as nested h-level XML elements and loads those nodes from a
 * content factory. The tree's items are read in order as a flat sequence, each carrying a level.
 * getTocNodeXml turns that sequence into nesting by recursing while the next node is deeper than
 * the current one. The content factory is taken lazily from ContentFactoryFactory unless one was
 * set first.
 */
package com.elmerel.oec2;

import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.oec2.element.TocNode;
import com.elmerel.oec2.element.TocNodeTree;
import com.elmerel.oec2.identifier.TocNodeIdentifier;
import com.elmerel.oec2.identifier.TocNodeTreeIdentifier;

import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Category;

public class XmlTocStructureHelper {
    private static final Category _log = Category.getInstance(XmlTocStructureHelper.class);
    /**
     * Null until first use or until setTocContentFactory is called.
     */
    private ContentFactory _tocFactory;

    /** Creates a new instance of XmlTocStructureHelper */
    public XmlTocStructureHelper() {
    }


    public String getTocXml(TocNodeTree toc) throws ContentFactoryException {
        String xml = "";
        // An empty tree gives the empty string; otherwise the first item starts the output.
        if (toc.size() > 0) {
            Iterator nodes = toc.getTocItems();
            TocNode current = (TocNode) nodes.next();
            StringBuffer buffer = new StringBuffer();
            // The node returned here is not written, so the output holds the first node and the
            // run of deeper nodes that follows it.
            getTocNodeXml(current, nodes, buffer);
            xml = buffer.toString();
        }
        return xml;
    }


    protected TocNode getTocNodeXml(TocNode current, Iterator nodes, StringBuffer xml) throws ContentFactoryException {
        if (_log.isDebugEnabled())
            _log.debug("current node: " + current);
        int curLevel = current.getTocLevel();
        int tocId = current.getTocId();
        int articleId = current.getArticleId();
        // Writes an opening tag named after the level, for example <h2 tocid="5" artclid="9">; the
        // node's XML content follows unescaped, so it must already be well-formed.
        xml.append("<h").append(curLevel).append(" tocid=\"").append(tocId).append("\" ").append("artclid=\"").append(articleId).append("\"").append(">");
        xml.append(current.getXmlContent());
        // Look for the next eligible node
        TocNode next = (nodes.hasNext()) ? (TocNode) nodes.next() : null;
        if (_log.isDebugEnabled())
            _log.debug("next node: " + next);
        // Process for subnodes
        while ((next != null) && (next.getTocLevel() > curLevel)) {
            next = getTocNodeXml(next, nodes, xml);
        }
        // No deeper node follows: write the end tag of this element and hand the
        // next node (possibly null) back to the parent call.
        // This has to come after the loop, so that nested elements are closed
        // before their parent.
        xml.append("</h");
        xml.append(curLevel);
        xml.append(">");
        return next;
    }


    public String getTocXml(TocNode toc) throws ContentFactoryException {
        StringBuffer buffer = new StringBuffer();
        // An empty iterator means no child is ever read, so only this node is written, opened and
        // closed.
        getTocNodeXml(toc, Collections.EMPTY_LIST.iterator(), buffer);
        return buffer.toString();
    }


    public TocNode getTocNode(int tocId) throws ContentFactoryException {
        TocNodeIdentifier tocIdentifier = new TocNodeIdentifier(tocId);
        TocNode toc = (TocNode) getTocContentFactory().getContentElement(tocIdentifier);
        return toc;
    }


    public TocNodeTree getTocNodeTree(int tocId) throws ContentFactoryException {
        TocNodeTreeIdentifier tocIdentifier = new TocNodeTreeIdentifier(tocId);
        TocNodeTree toc = (TocNodeTree) getTocContentFactory().getContentElement(tocIdentifier);
        return toc;
    }


    protected ContentFactory getTocContentFactory() {
        if (_tocFactory == null)
            _tocFactory = ContentFactoryFactory.get("oec2");
        return _tocFactory;
    }


    public void setTocContentFactory(ContentFactory tocFactory) {
        _tocFactory = tocFactory;
    }
}
