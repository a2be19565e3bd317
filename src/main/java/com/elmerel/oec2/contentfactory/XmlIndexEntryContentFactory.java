/*
 * Fetches the stored XML for one index entry, keyed by idx_struct_id, from oecx_index_entry. The
 * base class provides the connection, and getContentElement casts to IndexIdentifier before
 * calling getIndexEntryXml. That method reads the first matching row and turns its CLOB into an
 * XmlElement. Null is returned when no row exists or the column is null.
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
import com.elmerel.oec2.identifier.IndexIdentifier;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class XmlIndexEntryContentFactory
    extends BaseDatabaseContentFactory
    implements ContentIdentifierFilter
{
    public static final String SQL_GET_XML_INDEX_ENTRY = "select xml_index_entry from oecx_index_entry where idx_struct_id = ?";
    
    public XmlIndexEntryContentFactory()
    {
        this(OecConfigurator.getInstance().getOecDbURL());
    }
    
    public XmlIndexEntryContentFactory(String connectString)
    {
        super(connectString);
    }

    public boolean accept(ContentIdentifier cid) 
    {
	    return (cid != null && cid instanceof IndexIdentifier);
    }
	
    public ContentElement getContentElement(Connection conn, ContentIdentifier cid) throws ContentFactoryException
    {
        return getIndexEntryXml(conn, (IndexIdentifier) cid);
    }

    public XmlElement getIndexEntryXml(Connection conn, IndexIdentifier id) 
        throws ContentFactoryException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        XmlElement xml = null;
        try 
        {
            pstmt = conn.prepareStatement(SQL_GET_XML_INDEX_ENTRY);
	        pstmt.setInt(1, id.getIdxStructId());
	        rs = pstmt.executeQuery();
	        // Only the first matching row is read.
	        if (rs.next())
	        {
	            Clob content = rs.getClob("xml_index_entry");
	            if (content != null)
	            {
                    Reader reader = content.getCharacterStream();
                    // The whole character stream is read into memory here, before the finally
                    // block closes the result set and statement.
                    xml = new XmlElement(id, Util.consumeReader(reader));
	            }
	        }
        }
        catch (IOException e) 
        {
            _log.error("exception while obtaining index entry xml", e);
            // Both IOException and SQLException are logged with their stack trace and wrapped
            // without an extra message.
            throw new ContentFactoryException(e);
        }
        catch (SQLException e)
        {
            _log.error("exception while obtaining index entry xml", e);
            throw new ContentFactoryException(e);
        }
        finally 
        {
            // The blanket catch also absorbs the NullPointerException raised when rs or pstmt is
            // still null because an earlier step failed. The connection itself is not closed in
            // this method.
            try { rs.close(); } catch (Exception e) {} 
            try { pstmt.close(); } catch (Exception e) {}
        }
        return xml;
    }
    
    private static final Category _log = 
        Category.getInstance(XmlIndexEntryContentFactory.class.getName());
    
}
