/*
 * Converts between article ids and edit unit ids (EU) for the eb, ebi, ebk and concise columns of
 * oecx_subject_lookups, and can also look rows up by subject id. A caller sets one input through a
 * setter, which wipes all other state and records which lookup column to use, then calls
 * process(). process turns an EU input into its article id through oecx_edit_unit and reads the
 * matching lookup row into all four article id fields. When asked, it then maps each article id
 * back to its EU with getEditUnitId. Each database step opens its own connection from the
 * configured apples URL, and an SQLException resets the bean before it is rethrown.
 */
package com.elmerel.oec2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.log4j.Category;

/**
 * apple ids to EU conversions
 */
public class ApplesLookupBean {
 private static final Category _log =
    Category.getInstance(com.elmerel.oec2.ApplesLookupBean.class);

 final static String GET_APPLES_1 = "select SUBJECT_ID, " +
                                    "EB_ARTICLE_ID, " +
                                    "EBI_ARTICLE_ID, " +
                                    "EBK_ARTICLE_ID, " +
                                    "CONCISE_ARTICLE_ID " +
                                    "from oecx_subject_lookups where ";

 final static String GET_APPLES_2 = " subject_id = ?";


 final static String SELECT_EDIT_UNIT_ID = "select edit_unit_id from " +
   "oecx_edit_unit where article_id = ?";

 final static String SELECT_ARTICLE_ID = "select article_id from " +
   "oecx_edit_unit where edit_unit_id = ?";

 /**
  * Which of these fields is an input depends on the last setter called; process() overwrites the
  * subject id and the four article ids from the row it finds, and overwrites the four EUs when
  * asked to.
  */
 private Integer _subjectId;
 private Integer _ebArticleId;
 private Integer _ebiArticleId;
 private Integer _ebkArticleId;
 private Integer _conciseArticleId;
 private Integer _ebEu;
 private Integer _ebiEu;
 private Integer _ebkEu;
 private Integer _conciseEu;
 /**
  * Name of the lookup column to query by, set only by the article and EU setters to one of four
  * fixed literals; null means the lookup goes by subject id instead.
  */
 private String  _appleType;
 /**
  * True only after process() completes without an exception; cleared by reset, and so by every
  * setter.
  */
 private boolean _isProcessed;

 public boolean isProcessed() {
    return _isProcessed;
 }

 /**
  * resets all properties of this instance in preparation for a new lookup.
  *
  */
 public void reset() {

   _conciseArticleId = null;
   _ebkArticleId = null;
   _ebiArticleId = null;
   _ebArticleId = null;
   _subjectId = null;

   _conciseEu = null;
   _ebkEu = null;
   _ebiEu = null;
   _ebEu = null;

   _appleType = null;

   _isProcessed = false;

 }

 public Integer getSubjectId() {
    return _subjectId;
 }
 /**
  * Leaves _appleType null, which steers process() to the subject_id query.
  */
 public void setSubjectId(Integer subjectId) {
    reset();
    _subjectId = subjectId;
 }

 public Integer getEbArticleId() {
    return _ebArticleId;
 }
 /**
  * Like every setter, this clears everything first, so only the most recent input survives.
  */
 public void setEbArticleId(Integer id) {
    reset();
    _ebArticleId = id;
    _appleType = "eb_article_id";
 }

 public Integer getEbiArticleId() {
    return _ebiArticleId;
 }
 public void setEbiArticleId(Integer id) {
    reset();
    _ebiArticleId = id;
    _appleType = "ebi_article_id";
 }

 public Integer getEbkArticleId() {
    return _ebkArticleId;
 }
 public void setEbkArticleId(Integer id) {
    reset();
    _ebkArticleId = id;
    _appleType = "ebk_article_id";
 }

 public Integer getEbcArticleId() {
    return _conciseArticleId;
 }
 public void setEbcArticleId(Integer id) {
    reset();
    _conciseArticleId = id;
    _appleType = "concise_article_id";
 }

 public Integer getEbEu() {
    return _ebEu;
 }
 /**
  * An EU input selects the same column as its article id setter; process() first converts the EU,
  * because the lookup table holds article ids only.
  */
 public void setEbEu(Integer eu) {
    reset();
    _ebEu = eu;
    _appleType = "eb_article_id";
 }

 public Integer getEbiEu() {
    return _ebiEu;
 }
 public void setEbiEu(Integer eu) {
    reset();
    _ebiEu = eu;
    _appleType = "ebi_article_id";
 }

 public Integer getEbkEu() {
    return _ebkEu;
 }
 public void setEbkEu(Integer eu) {
    reset();
    _ebkEu = eu;
    _appleType = "ebk_article_id";
 }

 public Integer getEbcEu() {
    return _conciseEu;
 }
 public void setEbcEu(Integer eu) {
    reset();
    _conciseEu = eu;
    _appleType = "concise_article_id";
 }



 /**
  * Maps an EU to its article id through oecx_edit_unit; a null EU returns null without a query,
  * and a missing row or a NULL column also give null.
  */
 private Integer getArticleId(Integer eu)
          throws SQLException
   {
     Integer articleId = null;
     if (eu == null) return articleId;

     Connection conn = null;
     PreparedStatement ps = null;
     ResultSet rs = null;
     try {
        String dbUrl = getApplesDbURL();
        conn = DriverManager.getConnection(dbUrl);

        ps = conn.prepareStatement(SELECT_ARTICLE_ID);
        ps.setInt(1, eu.intValue());
        rs = ps.executeQuery();
        if(rs.next()) {
            int i = rs.getInt(1);
            // getInt returns 0 for SQL NULL, so wasNull is what tells a real 0 from a missing
            // value.
            if (rs.wasNull()) { articleId = null; }
            else { articleId = new Integer(i); }
        }
     }
     catch(SQLException ex) {
        // A failure wipes the bean so a half-finished lookup is not read as a result; the
        // exception still reaches the caller.
        reset();
        _log.error("getArticleId reset due to eu:" + eu, ex);
        throw ex;
     }
     finally {
        // Closed in reverse order of opening; close errors are swallowed so they cannot replace
        // the exception from the try block.
        if(rs != null) { try{ rs.close(); } catch(Exception ignored) {} }
        if(ps != null) { try{ ps.close(); } catch(Exception ignored) {} }
        if(conn != null) { try{ conn.close(); } catch(Exception ignored) {} }
     }

     return articleId;
   }

 /**
  * Inverse of getArticleId: maps an article id to its edit unit id through the same table, with
  * null for a null id or no match, and the same reset-and-rethrow on failure.
  */
 public Integer getEditUnitId(Integer articleId)
          throws SQLException
   {
     Integer eu = null;

     if (articleId == null) return eu;

     Connection conn = null;
     PreparedStatement ps = null;
     ResultSet rs = null;
     try {
        String dbUrl = getApplesDbURL();
        conn = DriverManager.getConnection(dbUrl);

        ps = conn.prepareStatement(SELECT_EDIT_UNIT_ID);
        ps.setInt(1, articleId.intValue());
        rs = ps.executeQuery();
        if(rs.next()) {
            int i = rs.getInt(1);
            if (rs.wasNull()) { eu = null; }
            else { eu = new Integer(i); }
        }
     }
     catch(SQLException ex) {
        reset();
        _log.error("getEditUnitId reset due to articleId:" + articleId, ex);
        throw ex;
     }
     finally {
        if(rs != null) { try{ rs.close(); } catch(Exception ignored) {} }
        if(ps != null) { try{ ps.close(); } catch(Exception ignored) {} }
        if(conn != null) { try{ conn.close(); } catch(Exception ignored) {} }
     }

     return eu;
   }

/**
 * fetch apple lookups by given apple id or subject id, then populate the
 * edit unit ids.
 */
 public void process() throws SQLException {
    process(true);
 }

 /**
  * fetch apple lookups by given apple id or subject id. A second round to get
  * edit unit ids is only performed on request.
  *
  * @param populateEus whether to look up the edit unit ids as well
  * @throws SQLException if a lookup fails; the instance is reset
  */
 public void process(boolean populateEus) throws SQLException {
    String dbUrl = getApplesDbURL();

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try {
      // A null column means the input was a subject id, which must have been set to a non-null
      // value, since intValue is called on it.
      if(_appleType == null) {
         conn = DriverManager.getConnection(dbUrl);
         String sql = GET_APPLES_1 + GET_APPLES_2;
         ps = conn.prepareStatement(sql);
         ps.setInt(1, _subjectId.intValue());
      }
      else {
         Integer articleId = null;

         // An explicit article id wins; otherwise the matching EU is converted. Example: after
         // setEbEu(7) the article id is null, so getArticleId(7) runs, and if it yields 42 the
         // lookup uses eb_article_id = 42.
         if("eb_article_id".equals(_appleType)) {
            articleId = (getEbArticleId() == null) ? getArticleId(getEbEu()) :
                        getEbArticleId();
         }
         else if("ebi_article_id".equals(_appleType)) {
            articleId = (getEbiArticleId() == null) ? getArticleId(getEbiEu()) :
                        getEbiArticleId();
         }
         else if("ebk_article_id".equals(_appleType)) {
            articleId = (getEbkArticleId() == null) ? getArticleId(getEbkEu()) :
                        getEbkArticleId();
         }
         else if ("concise_article_id".equals(_appleType)) {
            articleId = (getEbcArticleId() == null) ? getArticleId(getEbcEu()) :
                        getEbcArticleId();
         }

         conn = DriverManager.getConnection(dbUrl);
         // The column name is concatenated because a placeholder can only stand for a value; it is
         // always one of the setter literals.
         String sql = GET_APPLES_1 + _appleType + " = ?";
         ps = conn.prepareStatement(sql);
         // Binding with Types.INTEGER allows a null article id; an SQL comparison with NULL
         // matches no row, so the lookup fields keep their earlier values.
         ps.setObject(1, articleId, Types.INTEGER);
      }

      rs = ps.executeQuery();
      // Only the first matching row is read.
      if(rs.next()) {
          int i = rs.getInt(1);
          _subjectId = (rs.wasNull()) ? null : new Integer(i);

          i = rs.getInt(2);
          _ebArticleId = (rs.wasNull()) ? null : new Integer(i);

          i = rs.getInt(3);
          _ebiArticleId = (rs.wasNull()) ? null : new Integer(i);

          i = rs.getInt(4);
          _ebkArticleId = (rs.wasNull()) ? null : new Integer(i);

          i = rs.getInt(5);
          _conciseArticleId = (rs.wasNull()) ? null : new Integer(i);
       }
    }
    catch(SQLException ex) {
       reset();
       _log.error("process reset due to " +  ex, ex);
       throw ex;
    }
    finally {
       if(rs != null) { try{ rs.close(); } catch(Exception ignored) {} }
       if(ps != null) { try{ ps.close(); } catch(Exception ignored) {} }
       if(conn != null) { try{ conn.close(); } catch(Exception ignored) {} }
    }

    // Each getEditUnitId opens its own connection; a null article id gives a null EU without a
    // query, which overwrites any EU the caller set when no row was found.
    if(populateEus) {
       _ebEu = getEditUnitId(_ebArticleId);
       _ebiEu = getEditUnitId(_ebiArticleId);
       _ebkEu = getEditUnitId(_ebkArticleId);
       _conciseEu = getEditUnitId(_conciseArticleId);
    }

    // Not reached on failure, since the catch rethrows after reset.
    _isProcessed = true;
 }

 /**
  * Reads the URL on every call, so each query uses the current configuration value.
  */
 private String getApplesDbURL() {
    String dbUrl = OecConfigurator.getInstance().getOecApplesDbURL();
    return dbUrl;
 }
}
