/*
 * Looks up table-of-contents ids for one subject in four per-edition tables. Set the database URL
 * and the subject id first. Each getter then queries its table on first use and caches a non-null
 * result until a setter or reset clears it. A failed query resets the subject and the cached ids,
 * then rethrows.
 */
package com.elmerel.oec2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * retrieves the toc ids for eb, ebi, ebk, & concise
 *
 */
public class SubjectTocLookupBean {
 private static final Category _log =
    Category.getInstance(com.elmerel.oec2.SubjectTocLookupBean.class);

 final static String GET_EB_TOC_ID = "select toc_id from eb_subj_toc_lookup where subject_id = ?";

 final static String GET_EBI_TOC_ID = "select toc_id from ebi_subj_toc_lookup where subject_id = ?";

 final static String GET_EBK_TOC_ID = "select toc_id from ebk_subj_toc_lookup where subject_id = ?";

 final static String GET_CONCISE_TOC_ID = "select toc_id from concise_subj_toc_lookup where subject_id = ?";

 private Integer _subjectId;
 private Integer _ebToc;
 private Integer _ebiToc;
 private Integer _ebkToc;
 private Integer _conciseToc;
 /**
  * Kept across reset, so one bean can serve several subjects against the same database.
  */
 private String  _dbUrl;

 public void setDbUrl(String dbUrl) {
   _dbUrl = dbUrl;
 }

 public String getDbUrl() {
   return _dbUrl;
 }
 /**
  * resets all properties of this instance in preparation for a new lookup.
  *
  */
 public void reset() {

   _subjectId = null;
   _conciseToc = null;
   _ebkToc = null;
   _ebiToc = null;
   _ebToc = null;
 }

 public Integer getSubjectId() {
    return _subjectId;
 }
 public void setSubjectId(Integer subjectId) {
    reset();
    _subjectId = subjectId;
 }

 public Integer getEbToc() throws SQLException {

   // Only a non-null result is cached, so a subject with no row is queried again on each call.
   if (_ebToc == null) _ebToc = getTocId(GET_EB_TOC_ID);
   return _ebToc;

 }
 public Integer getEbiToc() throws SQLException {

   if (_ebiToc == null) _ebiToc = getTocId(GET_EBI_TOC_ID);
   return _ebiToc;
 }

 public Integer getEbkToc() throws SQLException {

   if (_ebkToc == null) _ebkToc = getTocId(GET_EBK_TOC_ID);
   return _ebkToc;
 }

 public Integer getConciseToc() throws SQLException {

   if (_conciseToc == null) _conciseToc = getTocId(GET_CONCISE_TOC_ID);
   return _conciseToc;
 }

 /**
  * Runs any query with one integer placeholder, bound to the subject id; without a subject id it
  * returns null and opens no connection. Only the first row is read.
  */
 public Integer getTocId(String query) throws SQLException {

   Connection conn  = null;
   PreparedStatement ps = null;
   ResultSet rs = null;
   Integer tocId = null;
   if (_subjectId == null) return tocId;

   try {
     conn = DriverManager.getConnection(_dbUrl);
     ps = conn.prepareStatement(query);
     ps.setInt(1, _subjectId.intValue());
     rs = ps.executeQuery();
     if (rs.next()){
       // getInt gives 0 for SQL NULL, so wasNull turns that back into null.
       tocId = new Integer(rs.getInt(1));
       if (rs.wasNull()) { tocId = null; }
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

   return tocId;
  }

 /**
  * Presets one toc id, but reset also clears the subject id, so the other getters then return null
  * without querying.
  */
 public void setEbToc(Integer Toc) {
    reset();
    _ebToc = Toc;
 }

 public void setEbiToc(Integer Toc) {
    reset();
    _ebiToc = Toc;
 }

 public void setEbkToc(Integer Toc) {
    reset();
    _ebkToc = Toc;
 }

 public void setConciseToc(Integer Toc) {
    reset();
    _conciseToc = Toc;
 }
}
