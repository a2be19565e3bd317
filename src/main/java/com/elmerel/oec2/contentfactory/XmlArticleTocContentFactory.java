/*
 * Builds a table-of-contents XML document for one article. getContentElement maps the article id
 * to its level 0 toc id through Lookups, fetches the nested heading tree from the factory
 * registered as "oec2", and hands it to createTocSummary. createTocSummary groups the headings by
 * parent toc id in a HashMap, putting level 0 and 1 headings under the null key. processTree then
 * walks that map recursively from the null key, writing each heading's children inside its own
 * element. The map is built fresh on each call and passed down, so no state survives between
 * requests.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.element.TocHeading;
import com.elmerel.oec2.element.TocHeadingTree;
import com.elmerel.oec2.identifier.ArticleTocIdentifier;
import com.elmerel.oec2.identifier.TocHeadingTreeIdentifier;
import com.elmerel.oec2.sql.Lookups;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Category;

public class XmlArticleTocContentFactory implements ContentFactory, ContentIdentifierFilter
{
    /**
     * @see com.elmerel.contentfactory.ContentIdentifierFilter#accept(ContentIdentifier)
     */
    public boolean accept(ContentIdentifier cid)
    {
        return (cid != null && cid instanceof ArticleTocIdentifier);
    }

    /**
     * @see com.elmerel.contentfactory.ContentFactory#getContentElement(ContentIdentifier)
     */
    public ContentElement getContentElement(ContentIdentifier cid) throws ContentFactoryException
    {
        // If cid is not an ArticleTocIdentifier, tocTree stays null and an XmlElement with null
        // content is returned instead of an error.
        String tocTree = null;
        if (cid instanceof ArticleTocIdentifier)
        {
            try
            {
                // find the level 0 toc id for the article id
                int tocid = Lookups.instance().getLevel0TocIdForArticleId(((ArticleTocIdentifier)cid).getArticleId());
                // create an identifier for the nested heading toc
                TocHeadingTreeIdentifier tntid = new TocHeadingTreeIdentifier(tocid);
                // use default oec factory to go get details on the toc nodes 
                ContentFactory factory = ContentFactoryFactory.get("oec2");
                // The cast assumes the "oec2" factory answers a TocHeadingTreeIdentifier with a
                // TocHeadingTree; any other element type raises ClassCastException.
                TocHeadingTree toc = (TocHeadingTree) factory.getContentElement(tntid);
                tocTree = createTocSummary(toc);
            }
            catch (SQLException e)
            {
                // Only SQLException is wrapped here; a ContentFactoryException from the nested
                // factory passes through unchanged.
                throw new ContentFactoryException("SQL exception during getting table of content xml ", e);
            }
        }
        return new XmlElement(cid, tocTree);
    }

    protected String createTocSummary(TocHeadingTree toc) throws ContentFactoryException
    {
        _log.debug("building xml");
        StringBuffer buffer = new StringBuffer();
        buffer.append("<?xml version=\"1.0\"?>\n");
        buffer.append("<!DOCTYPE toc [\n");
        buffer.append("<!ENTITY % oecdefault SYSTEM \"http://www.oec.example/entities/oec/default\">\n");
        buffer.append("%oecdefault;\n");
        buffer.append("]>\n");
        buffer.append("<toc>\n");
        // With no headings the result is just the prolog and an empty toc element.
        if (toc.size() > 0)
        {
            Iterator headings = toc.getTocItems();
            HashMap headingTree = new HashMap();
            while (headings.hasNext())
            {
                TocHeading heading = (TocHeading) headings.next();
                Integer key = heading.getParentTocId();
                int level = heading.getTocLevel();
                // Levels 0 and 1 drop their parent id so they become roots. For example, A (level
                // 0, tocid 5) and B (level 2, parent 5) give the map {null: [A], 5: [B]}.
                switch (level)
                {
                    // level 0 is written as level 1, after its title
                    case 0:
                    case 1:
                        key = null;
                        break;
                    default:
                        // no changes to key
                        break;
                }
                // HashMap accepts the null key. Each list keeps the tree's iterator order, which
                // becomes the sibling order in the output.
                List headingList = (List) headingTree.get(key);
                if (headingList == null)
                {
                    headingList = new ArrayList();
                    headingTree.put(key, headingList);
                }
                headingList.add(heading);
            }
            // level 0 and 1 headings are stored under the null key
            processTree(null, headingTree, buffer);
        }
        buffer.append("</toc>");
        String xml = buffer.toString();
        if (_log.isDebugEnabled())
        {
            _log.debug("toc xml: " + xml);
        }
        return xml;
    }

    private void processTree(Integer key, HashMap headingTree, StringBuffer buffer)
    {
        // A missing list means the heading has no children and ends the recursion. Headings whose
        // parent id never matches the toc id of a written heading are never reached.
        List headings = (List) headingTree.get(key);
        if (headings == null)
        {
            return;
        }
        Iterator headingIterator = headings.iterator();
        while (headingIterator.hasNext())
        {
            TocHeading heading = (TocHeading) headingIterator.next();
            int level = heading.getTocLevel();
            // add title for toc
            if (level == 0)
            {
                // A level 0 heading also supplies the document title and is then written as lv1.
                // With the example above the output is <title>A</title><lv1 tocid="5" ...> … <lv2
                // ...> for B … </lv2></lv1>.
                buffer.append("<title>").append(heading.getXmlTitle()).append("</title>\n");
                // change level 0 to level 1
                level = 1;
            }
            buffer.append("<lv").append(String.valueOf(level));
            buffer.append(" tocid=\"").append(String.valueOf(heading.getTocId())).append("\"");
            buffer.append(" seqnbr=\"").append(String.valueOf(heading.getSequenceNumber())).append("\">\n");
            
            // heading title
            buffer.append("<headtitle>").append(heading.getXmlTitle()).append("</headtitle>").append("\n");
            // Children are looked up by this heading's toc id. The new Integer equals the stored
            // parent-id key by value, so the HashMap finds it, and recursion depth follows the
            // nesting depth.
            processTree(new Integer(heading.getTocId()), headingTree, buffer);
            // Uses the adjusted level, so the closing tag of a level 0 heading is </lv1> and
            // matches its opening tag.
            buffer.append("</lv").append(level).append(">\n");
        }
    }

    /** log4j logger. */
    private static final Category _log = Category.getInstance(XmlArticleTocContentFactory.class);
}
