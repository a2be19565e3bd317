/*
 * Tests ApplesLookupBean, which resolves a subject to article and edit unit ids for the eb, ebi,
 * ebk and ebc sets, starting from whichever id is set. Also tests SubjectTocLookupBean, which maps
 * a subject to toc ids. Both read the rows for subject 5, while subject 6 and edit unit 999 have
 * none. The last test checks that tearDown really drops the tables.
 */
package com.elmerel.oec2;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The apples and subject toc lookup beans, and the test database they read.
 */
public class LookupBeansTest extends BaseDatabaseTest {

    public LookupBeansTest(String name) {
        super(name);
    }

    public void testApplesLookupBySubject() throws Exception {
        ApplesLookupBean bean = new ApplesLookupBean();
        bean.setSubjectId(new Integer(5));
        bean.process();
        assertTrue(bean.isProcessed());
        assertEquals(new Integer(100), bean.getEbArticleId());
        assertEquals(new Integer(101), bean.getEbiArticleId());
        assertEquals(new Integer(102), bean.getEbkArticleId());
        assertEquals(new Integer(103), bean.getEbcArticleId());
        assertEquals(new Integer(500), bean.getEbEu());
        assertEquals(new Integer(501), bean.getEbiEu());
        assertEquals(new Integer(502), bean.getEbkEu());
        assertEquals(new Integer(503), bean.getEbcEu());
    }

    /** An article id or an edit unit id leads to the same subject; an unknown edit unit to none. */
    public void testApplesLookupByArticleAndEditUnit() throws Exception {
        ApplesLookupBean bean = new ApplesLookupBean();
        bean.setEbiArticleId(new Integer(101));
        // With false, the subject and article ids are filled but getEbEu stays null; plain
        // process(), as used below, also fills the edit units.
        bean.process(false);
        assertEquals(new Integer(5), bean.getSubjectId());
        assertEquals(new Integer(100), bean.getEbArticleId());
        assertNull(bean.getEbEu());

        // The bean is reused: setting only ebk edit unit 502 and processing again resolves subject
        // 5 and fills the other sets from it.
        bean.setEbkEu(new Integer(502));
        bean.process();
        assertEquals(new Integer(5), bean.getSubjectId());
        assertEquals(new Integer(102), bean.getEbkArticleId());
        assertEquals(new Integer(503), bean.getEbcEu());

        // An unknown edit unit clears the earlier results: the subject, and even the ebEu just
        // set, come back null.
        bean.setEbEu(new Integer(999));
        bean.process();
        assertNull(bean.getSubjectId());
        assertNull(bean.getEbEu());
    }

    public void testSubjectTocLookup() throws Exception {
        SubjectTocLookupBean bean = new SubjectTocLookupBean();
        // This bean takes its database URL from the caller, and its getters return the toc ids
        // without any process call.
        bean.setDbUrl(OecConfigurator.getInstance().getOecDbURL());
        bean.setSubjectId(new Integer(5));
        assertEquals(new Integer(1000), bean.getEbToc());
        assertEquals(new Integer(1100), bean.getEbiToc());
        assertEquals(new Integer(1200), bean.getEbkToc());
        assertEquals(new Integer(1300), bean.getConciseToc());
        bean.setSubjectId(new Integer(6));
        assertNull(bean.getEbToc());
    }

    /** tearDown drops the tables that setUp created and filled. */
    public void testDatabaseIsDroppedAfterTest() throws Exception {
        Connection conn = createConnection();
        try {
            // tearDown is called by hand so that the query must fail with SQLException. setUp in
            // finally rebuilds the tables, so JUnit's own tearDown after this test still finds
            // them.
            tearDown();
            conn.createStatement().executeQuery("select count(*) from oecx_toc");
            fail("oecx_toc outlives the test");
        } catch (SQLException expected) {
        } finally {
            conn.close();
            setUp();
        }
    }
}
