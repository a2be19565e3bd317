/*
 * Produces the topic map XML for an index entry, wrapped in an article_topic_map element that
 * records the entry's idx id, its toc id and whether that toc exists. getContentElement passes the
 * base-class connection to getTopicMapXml. That method reads toc_id and xml_topic_map from the
 * oecx_index_entry row and asks Lookups whether the table of contents exists. It then builds the
 * wrapper around the CLOB text. Only TopicMapLinksIdentifier instances are accepted.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.BaseDatabaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.identifier.TopicMapLinksIdentifier;
import com.elmerel.oec2.sql.Lookups;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class XmlTopicMapLinksContentFactory
    extends BaseDatabaseContentFactory
    implements ContentIdentifierFilter
{
    /**
     * toc_id is read by position as column 1, while the CLOB is read by its column name.
     */
    private static final String SQL_GET_TOPIC_MAP_XML = "select toc_id, xml_topic_map from oecx_index_entry" +                  
                                                        " where idx_struct_id = ?";
    
    /** 
     * ctor that uses default url provided through OecConfigurator to obtain
     * database connection.
     */
    public XmlTopicMapLinksContentFactory()
    {
        this(OecConfigurator.getInstance().getOecDbURL());
    }

    public XmlTopicMapLinksContentFactory(final String connectString)
    {
        super(connectString);
    }
    
    /**
     * @see ContentIdentifierFilter#accept(ContentIdentifier)
     */
    public boolean accept(ContentIdentifier cid)
    {
        return cid != null && cid instanceof TopicMapLinksIdentifier;
    }
    
    /**
     * @see BaseDatabaseContentFactory#getContentElement(Connection, ContentIdentifier)
     */
    public ContentElement getContentElement(Connection conn, ContentIdentifier cid) 
        throws ContentFactoryException
    {
        return getTopicMapXml(conn, cid);
    }

    /**
     * Get topic map xml for topic map links identifier
     * @param conn
     * @param cid
     * @return
     * @throws ContentFactoryException
     * @see TopicMapLinksIdentifier
     */
    public XmlElement getTopicMapXml(Connection conn, ContentIdentifier cid)
        throws ContentFactoryException 
    {
        XmlElement xml = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Any other identifier type fails here with ClassCastException.
        TopicMapLinksIdentifier topicMapLinksId = (TopicMapLinksIdentifier) cid;
        int idxStructId = topicMapLinksId.getIdxStructId();
        try
        {
            pstmt = conn.prepareStatement(SQL_GET_TOPIC_MAP_XML);
            pstmt.setInt(1, idxStructId);
            rs = pstmt.executeQuery();
            int tocId = 0;
            if (rs.next())
            {
                // JDBC getInt returns 0 for SQL NULL, so a null toc_id leaves out the tocId
                // attribute below.
                tocId = rs.getInt(1);
                Clob content = rs.getClob("xml_topic_map");
                // check whether a table of contents exists
                boolean hasToc = Lookups.instance().hasTableOfContents(tocId);
                // only valid if present
                if (content != null)
                {
                    // The hasToc lookup above runs even when the CLOB is null, but its result is
                    // used only inside this branch.
                    StringBuffer xmlContent = new StringBuffer();
                    xmlContent.append("<article_topic_map");
                    xmlContent.append(" idxid=\"" + idxStructId + "\"");
                    // Example: idxStructId 12, tocId 40 and hasToc true give <article_topic_map
                    // idxid="12" tocId="40" hasToc="true">…</article_topic_map>. With tocId 0 and
                    // no toc the result is just <article_topic_map
                    // idxid="12">…</article_topic_map>.
                    if (tocId > 0) 
                    {
                        xmlContent.append(" tocId=\"" + tocId + "\"");
                    }
                    if (hasToc)
                    {
                        xmlContent.append(" hasToc=\"true\"");
                    }
                    xmlContent.append(">");
                    Reader reader = content.getCharacterStream();
                    // The stored text is inserted as is, so the result is well-formed only if the
                    // stored fragment is.
                    xmlContent.append(Util.consumeReader(reader));
                    xmlContent.append("</article_topic_map>");
                    // When no row matches or the CLOB is null, xml stays null and null is
                    // returned.
                    xml = new XmlElement(cid, xmlContent.toString());
                }
            }
        }
        catch (SQLException e)
        {
            _log.error("SQLException thrown while obtaining topic map xml", e);
            throw new ContentFactoryException(e);
        }
        catch (IOException e)
        {
            _log.error("IOException thrown while obtaining topic map xml", e);
            throw new ContentFactoryException(e);
        }
        finally 
        {
            // Close errors are ignored, including a null rs or pstmt after an early failure. The
            // connection is left open here.
            try { rs.close(); } catch (Exception e) {}
            try { pstmt.close(); } catch (Exception e) {}
        }
        return xml;
    }
    
    private static final Category _log = Category.getInstance(XmlTopicMapLinksContentFactory.class.getName());
    
}
