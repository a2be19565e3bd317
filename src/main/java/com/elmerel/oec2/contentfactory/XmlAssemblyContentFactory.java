/*
 * Loads a stored XML assembly document from the database by assembly id. The base class supplies a
 * connection to getContentElement, which casts the identifier and delegates to getAssemblyXml.
 * accept limits this factory to AssemblyIdentifier instances. getAssemblyXml runs one
 * parameterized select and wraps the CLOB's character stream in an XmlElement.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.BaseDatabaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.identifier.AssemblyIdentifier;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class XmlAssemblyContentFactory extends BaseDatabaseContentFactory implements ContentIdentifierFilter
{
    /** log4j logger. */
    private static final Category _log = Category.getInstance(XmlAssemblyContentFactory.class);

    /**
     * Only the first row returned for an assembly id is used; any further rows are ignored.
     */
    private static final String SQL_SELECT_XML = "select xml_content from oecx_xml_assembly where xml_assembly_id=?";

    /**
     * The default constructor takes the database URL from OecConfigurator.
     */
    public XmlAssemblyContentFactory()
    {
        this(OecConfigurator.getInstance().getOecDbURL());
    }

    public XmlAssemblyContentFactory(String connectString)
    {
        super(connectString);
    }

    /**
     * @see BaseDatabaseContentFactory#getContentElement(Connection, ContentIdentifier)
     */
    public ContentElement getContentElement(Connection conn, ContentIdentifier id) throws ContentFactoryException
    {
        ContentElement result = null;
        // The cast relies on accept having screened the identifier; any other type fails with
        // ClassCastException.
        AssemblyIdentifier aid = (AssemblyIdentifier) id;
        result = getAssemblyXml(conn, aid);

        return result;
    }

    /**
     * @see com.elmerel.contentfactory.ContentIdentifierFilter#accept(ContentIdentifier)
     */
    public boolean accept(ContentIdentifier id)
    {
        return id != null && id instanceof AssemblyIdentifier;
    }

    /**
     * Get xml content for assemblyId
     * @param identifier
     * @return
     * @throws ContentFactoryException
     */
    public XmlElement getAssemblyXml(Connection conn, AssemblyIdentifier identifier) throws ContentFactoryException
    {
        XmlElement element = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        int assemblyId = identifier.getAssemblyId();
        if (_log.isDebugEnabled())
        {
            _log.debug("assemblyid :" + assemblyId);
        }
        try
        {
            stmt = conn.prepareStatement(SQL_SELECT_XML);
            stmt.setInt(1, assemblyId);
            rset = stmt.executeQuery();
            // A missing row is logged as a warning and the method returns null rather than
            // throwing.
            if (rset.next())
            {
                Clob clob = rset.getClob(1);
                Reader read = clob.getCharacterStream();
                // The element holds the CLOB's Reader itself rather than copied text, so the
                // content is read from the stream later.
                element = new XmlElement(identifier, read);
            }
            else
            {
                _log.warn("No xml_content found for assemblyid: " + assemblyId);
            }
        }
        catch (SQLException sqle)
        {
            _log.error("Error retrieving xml_content for assemblyId = " + assemblyId);
            // Both failure types are logged and then wrapped in ContentFactoryException, with the
            // identifier in the message.
            throw new ContentFactoryException("sql exception in XmlAssemblyContentFactory retrieving " + identifier,
                                              sqle);
        }
        catch (IOException ioe)
        {
            _log.error("Error reading xml content for assemblyId: " + assemblyId);
            throw new ContentFactoryException("ioexception in XmlAssemblyContentFactory retrieving " + identifier, ioe);
        }
        finally
        {
            // Close errors are swallowed, so they cannot replace the result or the exception
            // already being thrown.
            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (Exception ex1)
                {
                }
            }
            // The connection passed in is closed here, so the caller must not use it after this
            // call.
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (Exception ex1)
                {
                }
            }
        }
        return element;
    }
}
