/*
 * Builds table-of-contents elements from the oecx_toc table for four identifier kinds: a single
 * node, a single heading, or a whole subtree of either. Single lookups run one prepared statement
 * keyed by toc_id. Subtree lookups fetch the root, then repeatedly query all children of the
 * previous level at once by splicing their ids into an IN clause, until a level comes back empty.
 * Nodes carry the full row including the CLOB content, while headings carry only the position and
 * title columns. Every query runs on the Connection passed in by the caller, and SQL errors are
 * logged and rethrown as ContentFactoryException.
 */
package com.elmerel.oec2.contentfactory;

import com.elmerel.contentfactory.BaseDatabaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.element.TocHeading;
import com.elmerel.oec2.element.TocHeadingTree;
import com.elmerel.oec2.element.TocNode;
import com.elmerel.oec2.element.TocNodeTree;
import com.elmerel.oec2.identifier.TocHeadingIdentifier;
import com.elmerel.oec2.identifier.TocHeadingTreeIdentifier;
import com.elmerel.oec2.identifier.TocNodeIdentifier;
import com.elmerel.oec2.identifier.TocNodeTreeIdentifier;
import com.elmerel.oec2.identifier.TocStructureIdentifier;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Category;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * <code>TocStructureContentFactory</code> gets the Toc structure for the
 * given ContentIdentifier.
 */
public class TocStructureContentFactory extends BaseDatabaseContentFactory
                                        implements ContentIdentifierFilter {
	
    /**
     * Instantiates a TocStructureContentFactory using the connection string
     * provided in the OecConfigurator.
     *
     * @see com.elmerel.oec2.OecConfigurator
     * 
     */
    public TocStructureContentFactory() {
        // Takes the database URL from the OecConfigurator singleton at construction time.
        this(OecConfigurator.getInstance().getOecDbURL());
    }

    /**
     * Instantiates a TocStructureContentFactory using the connection string
     * provided.
     * 
     */
    public TocStructureContentFactory(String connectString) {
        super(connectString);
    }

    /**
     * Specifies which ContentIdentifiers this ContentFactory will attempt
     * to get ContentElements for.
     * 
     * @return true if the supplied ContentIdentifier is a 
     *         TocStructureIdentifier
     */
    public boolean accept(ContentIdentifier cid) {
        // This check alone decides which identifiers reach getContentElement; an accepted
        // identifier that is none of the four kinds handled there ends in a
        // ContentFactoryException.
        return (cid instanceof TocStructureIdentifier);
    }

    /**
     * Gets the appropriate ContentElement for the supplied 
     * ContentIdentifier using the supplied connection.  It will either
     * create a single Toc Node or a TreeNode containing all of the children
     * of the Toc Node.
     */
    public ContentElement getContentElement(Connection conn, 
            ContentIdentifier cid) throws ContentFactoryException {
        
        // get only the node requested
        if (cid instanceof TocNodeIdentifier)
            return getTocNode((TocNodeIdentifier)cid, conn);

        // get the entire tree
        if (cid instanceof TocNodeTreeIdentifier)
            return getTocNodeTree((TocNodeTreeIdentifier)cid, conn);

        // get only the node requested
        if (cid instanceof TocHeadingIdentifier)
            return getTocHeading((TocHeadingIdentifier)cid, conn);

        // get the entire tree
        if (cid instanceof TocHeadingTreeIdentifier)
            return getTocHeadingTree((TocHeadingTreeIdentifier)cid, conn);

        // if this ContentFactory accepts this ContentIdentifier
        // then this code should never be reached.  if not,
        // then fix the accept() method.
        throw new ContentFactoryException(
            "unknown identifier: " + cid);
    }
    
    /**
     * Walks the subtree level by level: the root is fetched alone, then each round fetches the
     * children of the whole previous level in one query. With root 10, children 11 and 12, and 13
     * under 11, the rounds query in (10) giving 11 and 12, in (11,12) giving 13, and in (13)
     * giving nothing, so allNodes ends as 10, 11, 12, 13.
     */
    private ContentElement getTocHeadingTree(TocHeadingTreeIdentifier id, Connection conn)
            throws ContentFactoryException {
        List allNodes = new ArrayList();
        int parentTocID = id.getTocId();
        // A missing root yields null rather than an empty tree.
        TocHeading parentHeading = getHeading(parentTocID, conn);
        
        // if the parent doesn't exist
        // then this one neither.
        if (parentHeading == null)
            return null;
            
        allNodes.add(parentHeading);
        List tempList = new ArrayList(allNodes);
        
        // The number of rounds is the depth of the subtree plus one, because only the round after
        // the deepest level returns an empty list and ends the loop.
        while (tempList.size() != 0) {
            tempList = getTocHeadings(tempList, conn);
            allNodes.addAll(tempList);
        }
        
        // put all the nodes together in a node tree
        TocHeadingTree toc = new TocHeadingTree(id);
        Iterator allNodeIterator = allNodes.iterator();
        
        TocHeading heading;
        // The tree receives the headings in level order, root first, then each generation in the
        // order the database returned it.
        while (allNodeIterator.hasNext()) {
            heading = (TocHeading)allNodeIterator.next();
            toc.add(heading);    
        }
        
        return toc;
    }
    
    /**
     * Returns null when no row has the given toc_id.
     */
    private ContentElement getTocHeading(TocHeadingIdentifier id, Connection conn)
            throws ContentFactoryException {
        int tocId = id.getTocId();
        TocHeading node = getHeading(tocId, conn);
        return node;    
    }
    
    protected ContentElement getTocNode(TocNodeIdentifier id, Connection conn)
            throws ContentFactoryException {
        int tocId = id.getTocId();
        TocNode node = getNode(tocId, conn);
        return node;
    }


    /**
     * Same level-by-level walk as getTocHeadingTree, but with full nodes, so every row's
     * xml_content CLOB is read into memory.
     */
    protected ContentElement getTocNodeTree(TocNodeTreeIdentifier id, Connection conn)
            throws ContentFactoryException {
        List allNodes = new ArrayList();
        int parentTocID = id.getTocId();
        TocNode parentNode = getNode(parentTocID, conn);
        
        // if the parent doesn't exist
        // then this one neither.
        if (parentNode == null)
            return null;
            
        allNodes.add(parentNode);
        List tempList = new ArrayList(allNodes);
        
        while (tempList.size() != 0) {
            tempList = getTocNodes(tempList, conn);
            allNodes.addAll(tempList);
        }
        
        // put all the nodes together in a node tree
        TocNodeTree toc = new TocNodeTree(id);
        Iterator allNodeIterator = allNodes.iterator();
        
        TocNode node;
        while (allNodeIterator.hasNext()) {
            node = (TocNode)allNodeIterator.next();
            toc.add(node);    
        }
        
        return toc;
    }
    
    private List getTocNodes(List parentNodes, Connection conn)
            throws ContentFactoryException {
        // build a string containing all of the parent
        // ids that will be used in the SQL IN clause.
        Iterator parentIter = parentNodes.iterator();
        
        TocNode node;
        // The parent list is never empty here, because both tree walks call this only while the
        // current level is non-empty. With parents 11 and 12 the text is 11,12 and the query ends
        // in prnt_toc_id in (11,12). The ids are ints, so the spliced text holds only digits,
        // minus signs and commas.
        StringBuffer buff = new StringBuffer();
        while (parentIter.hasNext()) {
            node = (TocNode)parentIter.next();
            
            int nodeId = node.getTocId();
            buff.append(nodeId);
            if (parentIter.hasNext())
                buff.append(",");
        }
        
                
        // obtain them children            
        String sql = getSqlIdRegEx().subst(CHILDREN_TOC_NODE_SQL, buff.toString());
        Statement stmt = null;
        ResultSet rs = null;
        List childrenNodes = new ArrayList();
        
        try {
            stmt = conn.createStatement();
            
            rs = stmt.executeQuery(sql);
            
            // Every matching row becomes a child in whatever order the database returns, since the
            // query has no ORDER BY.
            while (rs.next()) {
                node = createTocNode(rs);
                childrenNodes.add(node);
            }
        }
        catch (SQLException e) {
            _log.error("exception while obtaining children toc nodes", e);
            throw new ContentFactoryException("exception while obtaining children toc nodes", e);
        }
        finally {
            // The result set is closed before its statement, and close failures are swallowed so
            // they cannot replace the exception being thrown or the result being returned.
            if (rs != null)
                try { rs.close(); } catch (Exception e) {}
            if (stmt != null)
                try { stmt.close(); } catch (Exception e) {}
        }
        
        return childrenNodes;
    }
    
    /**
     * Heading version of getTocNodes, with the same id list rules, selecting only the position and
     * title columns.
     */
    private List getTocHeadings(List parentNodes, Connection conn)
            throws ContentFactoryException {
        // build a string containing all of the parent
        // ids that will be used in the SQL IN clause.
        Iterator parentIter = parentNodes.iterator();
        
        TocHeading heading;
        StringBuffer buff = new StringBuffer();
        while (parentIter.hasNext()) {
            heading = (TocHeading)parentIter.next();
            
            int tocId = heading.getTocId();
            buff.append(tocId);
            if (parentIter.hasNext())
                buff.append(",");
        }
        
                
        // obtain them children            
        String sql = getSqlIdRegEx().subst(CHILDREN_TOC_HEADING_SQL, buff.toString());
        Statement stmt = null;
        ResultSet rs = null;
        List childrenHeadings = new ArrayList();
        
        try {
            stmt = conn.createStatement();
            
            rs = stmt.executeQuery(sql);
            
            while (rs.next()) {
                heading = createTocHeading(rs);
                childrenHeadings.add(heading);
            }
        }
        catch (SQLException e) {
            _log.error("exception while obtaining children toc headings", e);
            throw new ContentFactoryException("exception while obtaining children toc headings", e);
        }
        finally {
            if (rs != null)
                try { rs.close(); } catch (Exception e) {}
            if (stmt != null)
                try { stmt.close(); } catch (Exception e) {}
        }
        
        return childrenHeadings;
    }
    
    /**
     * Maps one row to a TocNode; the ResultSet must carry every column selected by TOC_NODE_SQL
     * and CHILDREN_TOC_NODE_SQL.
     */
    private TocNode createTocNode(ResultSet rs) throws SQLException {
        TocNode node = new TocNode(new TocNodeIdentifier(rs.getInt("toc_id")));
        node.setArticleId(rs.getInt("article_id"));
        node.setTocLevel(rs.getInt("toc_level"));
        node.setSequenceNumber(rs.getInt("seq_nbr"));
        // getInt returns 0 for SQL NULL, so calling wasNull right after it, before any other
        // column read, is what leaves a root row's parent unset instead of setting parent 0.
        int parentTocId = rs.getInt("prnt_toc_id");
        if (!rs.wasNull())
            node.setParentTocId(new Integer(parentTocId));
        node.setXmlTitle(rs.getString("xml_title"));
        node.setSortTitle(rs.getString("sort_title"));
        node.setUsageTypeId(rs.getInt("usg_type_id"));
        node.setWordCount(rs.getInt("word_count"));
        // Only the exact lowercase string yes counts as having content; any other value gives
        // false.
        node.setHasContent(rs.getString("has_content").equals("yes"));
        // A NULL CLOB leaves the content unset; otherwise the whole CLOB is copied into a String.
        Clob content = rs.getClob("xml_content");
        if (content != null)            
            node.setXmlContent(readClob(content));
                    
        return node;
    }
    
    /**
     * Maps one row to a TocHeading using the heading queries' column set, with the same NULL
     * handling for the parent id.
     */
    private TocHeading createTocHeading(ResultSet rs) throws SQLException {
        TocHeading heading = new TocHeading(
                new TocHeadingIdentifier(rs.getInt("toc_id")));
        heading.setArticleId(rs.getInt("article_id"));
        heading.setTocLevel(rs.getInt("toc_level"));
        heading.setSequenceNumber(rs.getInt("seq_nbr"));
        int parentTocId = rs.getInt("prnt_toc_id");
        if (!rs.wasNull())
            heading.setParentTocId(new Integer(parentTocId));
        heading.setXmlTitle(rs.getString("xml_title"));    
        return heading;
    }
    
    /**
     * Looks up one row by toc_id through a bound parameter; only the first row is used, and null
     * means no row matched.
     */
    private TocNode getNode(int tocId, Connection conn)
            throws ContentFactoryException {
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        
        try {
            prepStmt = conn.prepareStatement(TOC_NODE_SQL);
            prepStmt.setInt(1, tocId);
            rs = prepStmt.executeQuery();
            
            // Returning inside try still runs finally, so the statement and result set are closed
            // before the node reaches the caller.
            if (rs.next()) {
                TocNode node = createTocNode(rs); 
                return node;                 
            }
            
        }
        catch (SQLException sqle) {
            _log.error("unable to obtain TOC", sqle);
            throw new ContentFactoryException("unable to obtain TOC " + tocId, sqle);
        }
        finally {
            if (rs != null)
                try { rs.close(); } catch (Exception e) {}
            if (prepStmt != null)
                try { prepStmt.close(); } catch (Exception e) {}
        }
        
        return null;
    }
    
    /**
     * Heading counterpart of getNode, with the same null-on-missing and error rules.
     */
    private TocHeading getHeading(int tocId, Connection conn)
            throws ContentFactoryException {
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        
        try {
            prepStmt = conn.prepareStatement(TOC_HEADING_SQL);
            prepStmt.setInt(1, tocId);
            rs = prepStmt.executeQuery();
            
            if (rs.next()) {
                TocHeading heading = createTocHeading(rs);
                return heading;
            }
            
        }
        catch (SQLException sqle) {
            _log.error("unable to obtain TOC", sqle);
            throw new ContentFactoryException("unable to obtain TOC " + tocId, sqle);
        }
        finally {
            if (rs != null)
                try { rs.close(); } catch (Exception e) {}
            if (prepStmt != null)
                try { prepStmt.close(); } catch (Exception e) {}
        }
        
        return null;    
    }
    
    /**
     * Copies the CLOB into a String one character at a time until the reader reports end of
     * stream.
     */
    private String readClob(Clob content) throws SQLException {
        StringWriter writer = new StringWriter();
        Reader charStream = content.getCharacterStream();
        
        try {
            for (int theChar = charStream.read();
                theChar != -1;
                theChar = charStream.read())
                
                writer.write((char)theChar);    
        }
        catch (IOException e) {
            // The IOException is rethrown as SQLException so the row mapping methods only deal
            // with SQLException, which the lookup methods then wrap in ContentFactoryException.
            throw new SQLException(e.toString()); 
        }           
        finally {
            try { charStream.close(); } catch (Exception e) {}
        }
        
        return writer.toString();        
    }
	
	private static RE _ID_PLACEHOLDER_REGEX = null;

	/**
	 * Compiles the placeholder pattern on first use and caches it in a static field shared by all
	 * instances; if compilation fails, the error is logged and null is returned.
	 */
	private RE getSqlIdRegEx() {
		if (_ID_PLACEHOLDER_REGEX == null) {
			try {
				_ID_PLACEHOLDER_REGEX = new RE("_ID_PLACEHOLDER");
			} catch (RESyntaxException rex) {
				_log.error("resyntax exception creating sql id placeholder", rex);
			}
		}
		return _ID_PLACEHOLDER_REGEX;
	}

	/**
	 * The log4j Category used by subclasses for logging.
	 */
	protected static Category _log = Category.getInstance(TocStructureContentFactory.class);

    /**
     * The sql statement used to get a single TocNode.
     */
	private static final String TOC_NODE_SQL =
		new StringBuffer().append("SELECT article_id, toc_id, toc_level, ")
			.append("seq_nbr, prnt_toc_id, xml_title, sort_title, ")
			.append("usg_type_id, word_count, has_content, xml_content ")
			.append("FROM oecx_toc ")
			.append("WHERE toc_id = ?").toString();

    /**
     * The sql statement used to get a single TocHeading.
     */
	private static final String TOC_HEADING_SQL =
		new StringBuffer().append("SELECT article_id, toc_id, toc_level, ")
			.append("seq_nbr, prnt_toc_id, xml_title ")
			.append("FROM oecx_toc ")
			.append("WHERE toc_id = ?").toString();

    /**
     * The sql statement used to get all children of the given 
     * list of parent TocNodes.
     */
	private static final String CHILDREN_TOC_NODE_SQL =
		new StringBuffer().append("SELECT article_id, toc_id, toc_level, ")
			.append("seq_nbr, prnt_toc_id, xml_title, sort_title, ")
			.append("usg_type_id, word_count, has_content, xml_content ")
			.append("FROM oecx_toc ")
			.append("WHERE prnt_toc_id in (")
			.append("_ID_PLACEHOLDER")
			.append(")").toString();

    /**
     * The sql statement used to get all children of the given 
     * list of parent TocHeadings.
     */
	private static final String CHILDREN_TOC_HEADING_SQL =
		new StringBuffer().append("SELECT article_id, toc_id, toc_level, ")
			.append("seq_nbr, prnt_toc_id, xml_title ")
			.append("FROM oecx_toc ")
			.append("WHERE prnt_toc_id in (")
			.append("_ID_PLACEHOLDER")
			.append(")").toString();

}
