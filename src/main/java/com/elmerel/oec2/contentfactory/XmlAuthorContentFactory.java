package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.BaseDatabaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.identifier.AuthorIdentifier;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * 
 * Accesses author information as XML from content manager database.
 *
 */
public class XmlAuthorContentFactory
    extends BaseDatabaseContentFactory
    implements ContentIdentifierFilter
{
	
    /** SQL used to get author information. */
    public static final String SQL_GET_AUTHOR_INFO = "select xml_author_info " +
        "from oecx_author_info " +
        "where auth_id = ?";
    
    /** ctor that uses default connection url set in OecConfigurator. */
    public XmlAuthorContentFactory()
    {
        this(OecConfigurator.getInstance().getOecDbURL());
    }
    
    /**
     * ctor that sets connection url used to access content manager database.
     * @param connectString jdbc url
     */
    public XmlAuthorContentFactory(String connectString)
    {
        super(connectString);
    }

    /** 
     * @see com.elmerel.contentfactory.ContentIdentifierFilter#accept(ContentIdentifier)
     */
    public boolean accept(ContentIdentifier cid) 
    {
	    return (cid != null && cid instanceof AuthorIdentifier);
    }
	
    /** 
     * @see BaseDatabaseContentFactory#getContentElement(Connection, ContentIdentifier)
     */
    public ContentElement getContentElement(Connection conn, ContentIdentifier cid) throws ContentFactoryException
    {
        return getAuthorInfoXml(conn, (AuthorIdentifier) cid);
    }

    /**
     * Get author information as xml.
     * @param conn db connection
     * @param id identifier for author used to lookup xml content in database
     * @return XmlElement
     * @throws ContentFactoryException
     */
    public XmlElement getAuthorInfoXml(Connection conn, AuthorIdentifier id)
        throws ContentFactoryException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        XmlElement xml = null;
        try 
        {
            pstmt = conn.prepareStatement(SQL_GET_AUTHOR_INFO);
	        pstmt.setInt(1, id.getAuthorId());
	        rs = pstmt.executeQuery();
	        while (rs.next())
	        {
	            Clob content = rs.getClob("xml_author_info");
	            if (content != null)
	            {
					xml = new XmlElement(id, content.getCharacterStream());
	            }
	        }
        }
        catch (SQLException e)
        {
            _log.error("sql exception while obtaining author info xml toc nodes", e);
            throw new ContentFactoryException("sql exception while obtaining author info xml ", e);	    
        }
        catch (IOException ie)
        {
            _log.error("io exception while obtaining author info xml toc nodes", ie);
            throw new ContentFactoryException("io exception while obtaining author info xml toc nodes", ie);
        }
        finally 
        {
            try { rs.close(); } catch (Exception e) {} 
            try { pstmt.close(); } catch (Exception e) {}
        }
        
        return xml;
    }
    
    /** log4j logger. */
    private static final Category _log = Category.getInstance(XmlAuthorContentFactory.class.getName());
    
}
