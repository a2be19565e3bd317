package com.elmerel.oec2.sql;

import com.elmerel.oec2.OecConfigurator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Single-value lookups in the OEC database, on the connection string
 * provided in the OecConfigurator.
 */
public class Lookups {

    /**
     * Gets the shared instance.
     *
     * @return A <Code>Lookups</Code> instance.
     */
    public static Lookups instance() {
        if (_instance == null) {
            _instance = new Lookups();
        }
        return _instance;
    }

    /**
     * Gets the first available binary corresponding to an assembly ID.
     *
     * @param assemblyId An assembly ID.
     *
     * @return A binary, or null if no binary is associated with the
     * given assembly ID.
     *
     * @exception SQLException Thrown on any SQLException.
     */
    public OECBinary getFirstBinaryForAssemblyId(final int assemblyId)
        throws SQLException {
        return OECBinary.getFirstBinaryForAssemblyId(assemblyId);
    }

    /**
     * Gets the toc ID of an article's level 0 toc row.
     *
     * @param articleId An article ID.
     *
     * @return A toc ID.
     *
     * @exception SQLException Thrown on any SQLException, or if the
     * article has no level 0 toc row.
     */
    public int getLevel0TocIdForArticleId(final int articleId)
        throws SQLException {
        final Object tocId = getFirstValue(SQL_GET_LEVEL0_TOC_ID, articleId);
        if (tocId == null) {
            throw new SQLException("no level 0 toc for article id " + articleId);
        }
        return ((Number) tocId).intValue();
    }

    /**
     * Tells whether a toc has any child toc rows.
     *
     * @param tocId A toc ID.
     *
     * @return true if some toc row has tocId as its parent.
     *
     * @exception SQLException Thrown on any SQLException.
     */
    public boolean hasTableOfContents(final int tocId) throws SQLException {
        return getFirstValue(SQL_GET_CHILD_TOC_ID, tocId) != null;
    }

    /**
     * Gets the toc entry of a classic: a link to its toc ID around its
     * xml title.
     *
     * @param tocId The classic's toc ID.
     *
     * @return The link, or an empty string for an unknown toc ID.
     *
     * @exception SQLException Thrown on any SQLException.
     */
    public String getClassicsHtml(final int tocId) throws SQLException {
        final Object title = getFirstValue(SQL_GET_TOC_TITLE, tocId);
        if (title == null) {
            return "";
        }
        return "<a href=\"topic?tocId=" + tocId + "\">" + title + "</a>";
    }

    /**
     * Runs a query with a single int parameter.
     *
     * @return The first column of the first row, or null if there is
     * no row.
     */
    private Object getFirstValue(final String sql, final int id)
        throws SQLException {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String dbUrl = OecConfigurator.getInstance().getOecDbURL();
            conn = DriverManager.getConnection( dbUrl );
            ps = conn.prepareStatement(sql);
            ps.setInt(1, id);
            rs = ps.executeQuery();
            return rs.next() ? rs.getObject(1) : null;
        }
        finally {
            if ( rs != null ) {
                try { rs.close(); } catch ( Exception e ) {}
            }
            if ( ps != null ) {
                try { ps.close(); } catch ( Exception e ) {}
            }
            if ( conn != null ) {
                try { conn.close(); } catch ( Exception e ) {}
            }
        }
    }

    /** Query that returns the toc_id of an article's level 0 toc row. */
    public static final String SQL_GET_LEVEL0_TOC_ID =
        "select toc_id from oecx_toc where article_id = ? and toc_level = 0";

    /** Query that returns a child toc row's toc_id. */
    public static final String SQL_GET_CHILD_TOC_ID =
        "select toc_id from oecx_toc where prnt_toc_id = ?";

    /** Query that returns the xml_title of a toc row. */
    public static final String SQL_GET_TOC_TITLE =
        "select xml_title from oecx_toc where toc_id = ?";

    private static Lookups _instance = null;
}
