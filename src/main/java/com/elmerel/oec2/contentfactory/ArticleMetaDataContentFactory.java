/*
 * Loads an article's metadata from the database as an ArticleMetaDataElement when asked for an
 * ArticleMetaDataIdentifier. One query reads the article row and the XML content of its TOC row
 * that has no parent. The scalar columns are copied onto the element, and the XML is wrapped into
 * a document with an entity-declaring DOCTYPE and an article root, then SAX-parsed by
 * TitleVariantHandler to get title variants. accept lets a dispatching factory route only matching
 * identifiers here, which getContentElement relies on when it casts. The connection passed in is
 * closed when each lookup ends.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.BaseDatabaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.entities.BritannicaEntityResolver;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.TitleVariantHandler;
import com.elmerel.oec2.element.ArticleMetaDataElement;
import com.elmerel.oec2.identifier.ArticleMetaDataIdentifier;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * ArticleMetaDataContentFactory to retrieve the meta data for an article
 */
public class ArticleMetaDataContentFactory extends BaseDatabaseContentFactory implements ContentIdentifierFilter {
    private static final Category _log = Category.getInstance(ArticleMetaDataContentFactory.class);
    /**
     * query to get the finer details such as wordcount for specific article identifier
     */
    private static final String SQL_SELECT_META_DATA =
            "SELECT a.article_type_id, a.word_count, a.xml_title, a.xlevel, "
            + "a.sort_title, t.xml_content "
            + "FROM oecx_article a, oecx_toc t "
            + "WHERE a.article_id = ? "
            + "and a.article_id = t.article_id "
            + "and t.prnt_toc_id is null";


    public ArticleMetaDataContentFactory() {
        this(OecConfigurator.getInstance().getOecDbURL());
    }


    /**
     * Create a new ArticleMetaDataContentFactory with a passed overriding connectString
     * @param connectString
     */
    public ArticleMetaDataContentFactory(String connectString) {
        // The connect string is handed to BaseDatabaseContentFactory unchanged.
        super(connectString);
    }


    /**
     * get contentelemement content given an identifier
     * @param id
     * @return ContentElement
     */
    public ContentElement getContentElement(Connection conn, ContentIdentifier id) throws ContentFactoryException {
        ContentElement result = null;
        _log.debug("ArticleMetaDataContentFactory found ArticleMetaDataIdentifier identifier");
        // The cast throws ClassCastException for any other identifier type, so callers must check
        // accept first.
        ArticleMetaDataIdentifier mid = (ArticleMetaDataIdentifier) id;
        result = getArticleMetaData(conn, mid);
        return result;
    }


    /**
     * retrieve is a ContentIdentifier filter for ContentFactories.
     * @return true if Identifier id is an ArticleMetaDataIdentifier
     */
    public boolean accept(ContentIdentifier id) {
        // instanceof is already false for null, so the null test does not change the result.
        return (id != null && id instanceof ArticleMetaDataIdentifier);
    }


    /**
     * Retrieve article info...
     * @param identifier
     * @return ArticleMetaDataElement
     */
    public ArticleMetaDataElement getArticleMetaData(Connection conn,
                                                     ArticleMetaDataIdentifier identifier) throws ContentFactoryException {
        // The element is created up front, so a missing row still returns an element holding only
        // its identifier.
        ArticleMetaDataElement element = new ArticleMetaDataElement(identifier);
        PreparedStatement stmt = null;
        ResultSet rset = null;
        int articleId = identifier.getArticleId();
        if (_log.isDebugEnabled())
            _log.debug("articleid :" + articleId);
        try {
            stmt = conn.prepareStatement(SQL_SELECT_META_DATA);
            // The single parameter binds the article id, which the query uses both as the filter
            // and in the join.
            stmt.setInt(1, articleId);
            rset = stmt.executeQuery();
            // Only the first row is read; any further rows are ignored.
            if (rset.next()) {
                element.setArticleTypeId(rset.getInt(1));
                element.setWordCount(rset.getInt(2));
                element.setXmlTitle(rset.getString(3));
                element.setXlevel(rset.getInt(4));
                element.setSortTitle(rset.getString(5));
                // Column 6 is the root TOC row's XML content; titleVariants reads it at once while
                // the result set is still open, and it expects a non-null clob.
                Clob clob = rset.getClob(6);
                element.setTitleVariants(titleVariants(clob));
            } else {
                _log.warn("No article meta element for article id: " + articleId);
            }
        }
        catch (SQLException sqle) {
            // SQL failures are logged and rethrown wrapped in ContentFactoryException, and the
            // finally block still closes the statement and connection.
            _log.error("Error retrieving article meta data for articleId = " + articleId);
            throw new ContentFactoryException("sql exception in TocNodeContentFactory retrieving "
                    + identifier, sqle);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                }
            }
            // The caller's connection is closed here on every path, so it cannot be reused after
            // this call; close errors are ignored.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                }
            }
        }
        return element;
    }

    /**
     * This method uses varous readers to read clob and create a xml document for parsing
     * @param clob, the clob object carrying xml content from oecx_toc table
     * @return arrayList of titlevariants (of strings)
     * @throws ContentFactoryException
     */
    public ArrayList titleVariants(Clob clob) throws ContentFactoryException {
        try {
            // The clob text is first made into a complete document, so the parser sees declared
            // entities and one root element.
            String validXML = constructValidXML(clob);
            InputSource xmlSource = new InputSource(new StringReader(validXML));
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            // The handler comes from a shared instance accessor, and its parseTitleVariant result
            // is read right after this parse.
            TitleVariantHandler handler = TitleVariantHandler.instance();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(handler);
            // The external entity set declared in the DOCTYPE is looked up through
            // BritannicaEntityResolver.
            reader.setEntityResolver(new BritannicaEntityResolver());
            reader.parse(xmlSource);
            return handler.parseTitleVariant();
        } catch (FactoryConfigurationError fce) {
            _log.error("encounter FactoryConfigurationError");
            // A factory configuration error is logged and gives null instead of a list, while
            // every checked failure below is wrapped in ContentFactoryException.
            return null;
        } catch (SAXException s) {
            _log.error("encounter SAXException");
            throw new
                    ContentFactoryException("SAXException in ArticleMetaDataContentFactory retrieving ", s);
        } catch (ParserConfigurationException fe) {
            _log.error("encounter FactoryConfigurationException");
            throw new
                    ContentFactoryException("FactoryConfigurationException in ArticleMetaDataContentFactory retrieving ", fe);
        } catch (IOException e){
            _log.error("encounter io exception");
            throw new
                    ContentFactoryException("IOException in ArticleMetaDataContentFactory retrieving ", e);
        } catch (SQLException se) {
            _log.error("encounter sql exception");
            throw new
                    ContentFactoryException("SQLException in ArticleMetaDataContentFactory retrieving ", se);
        }
    }

    /**
     * To retrieve valid xml from clob and at the same time provide entity resolver
     * @param clob
     * @return
     * @throws java.io.IOException
     * @throws java.sql.SQLException
     */
    public String constructValidXML(Clob clob) throws IOException, SQLException {
        StringBuffer xmlDeclaration = new StringBuffer();
        xmlDeclaration.append("<?xml version=\"1.0\"?>\n");
        // The DOCTYPE name matches the article root added below, and the parameter entity
        // reference pulls the default entity definitions into the internal subset.
        xmlDeclaration.append("<!DOCTYPE article [\n");
        xmlDeclaration.append("<!ENTITY % oecdefault SYSTEM \"http://www.elmerel.com/entities/oec/default\">\n");
        xmlDeclaration.append("%oecdefault;\n");
        xmlDeclaration.append("]>");
        // Logged before the root is appended, so the debug line shows only the prolog.
        _log.debug("\n\n------------xml declaration:"+xmlDeclaration.toString());
        // Wrapping in one article element gives a single root even when the clob holds several
        // sibling elements or bare text.
        xmlDeclaration.append("<article>");
        xmlDeclaration.append(readClob(clob));
        xmlDeclaration.append("</article>");
        return xmlDeclaration.toString();
    }

    /**
     * Copies the clob's character stream one char at a time until read returns -1, then closes
     * it; an empty clob yields an empty string.
     */
    private String readClob(Clob clob) throws IOException, SQLException {
        Reader         theXMLReader   = clob.getCharacterStream();
        StringWriter   theStringWriter = new StringWriter();
        int             theChar = 0;

        try {
            theChar = theXMLReader.read();
            while ((theChar != -1)) {
                theStringWriter.write(theChar);
                theChar = theXMLReader.read();
            }
        } finally {
            theXMLReader.close();
        }
        return theStringWriter.toString();
    }
}
