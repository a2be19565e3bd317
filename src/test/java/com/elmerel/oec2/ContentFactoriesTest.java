/*
 * Tests the oec2 content factories as a caller reaches them: each test builds an identifier,
 * resolves it through the shared oec2 dispatcher and checks the element against the database rows
 * for article 100, Chess, with tocs 1000 to 1003, and for article 200. Unknown ids such as 9999
 * come back as null for nodes, trees, XML and assembly, author or index elements. An article TOC
 * without a level 0 row throws ContentFactoryException, and so does an identifier no factory
 * accepts. The helpers get, xml and tocIds reduce elements to plain values for the assertions.
 */
package com.elmerel.oec2;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.element.ArticleMetaDataElement;
import com.elmerel.oec2.element.BaseTocItem;
import com.elmerel.oec2.element.BaseTocTree;
import com.elmerel.oec2.element.TocHeading;
import com.elmerel.oec2.element.TocNode;
import com.elmerel.oec2.identifier.ArticleMetaDataIdentifier;
import com.elmerel.oec2.identifier.ArticleTocIdentifier;
import com.elmerel.oec2.identifier.AssemblyIdentifier;
import com.elmerel.oec2.identifier.AuthorIdentifier;
import com.elmerel.oec2.identifier.IndexIdentifier;
import com.elmerel.oec2.identifier.TocHeadingIdentifier;
import com.elmerel.oec2.identifier.TocHeadingTreeIdentifier;
import com.elmerel.oec2.identifier.TocIdentifier;
import com.elmerel.oec2.identifier.TocNodeIdentifier;
import com.elmerel.oec2.identifier.TocNodeTreeIdentifier;
import com.elmerel.oec2.identifier.TopicMapLinksIdentifier;
import com.elmerel.oec2.identifier.XmlTocNodeIdentifier;
import com.elmerel.oec2.identifier.XmlTocTreeIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The content factories as a caller reaches them, through ContentFactoryFactory.get("oec2").
 */
public class ContentFactoriesTest extends BaseDatabaseTest {

    public ContentFactoriesTest(String name) {
        super(name);
    }

    /**
     * ContentFactoryFactory.get caches the dispatcher per name, so every test shares one set of
     * factory instances. A ContentFactoryException from a factory, or from no factory accepting
     * the id, propagates into the test.
     */
    private static ContentElement get(ContentIdentifier id) throws ContentFactoryException {
        return ContentFactoryFactory.get("oec2").getContentElement(id);
    }

    private static String xml(ContentIdentifier id) throws ContentFactoryException {
        XmlElement element = (XmlElement) get(id);
        // Null passes through so that tests can assert an unknown id yields no element. A factory
        // returning a non-XML element would still fail the cast.
        return (element == null) ? null : element.getXml();
    }

    /**
     * Flattens a tree to its toc ids in iteration order, boxed as Integer so the list compares by
     * equals against Arrays.asList.
     */
    private static List tocIds(BaseTocTree tree) {
        List ids = new ArrayList();
        for (Iterator i = tree.getTocItems(); i.hasNext();)
            ids.add(new Integer(((BaseTocItem) i.next()).getTocId()));
        return ids;
    }

    public void testTocNodeAndHeading() throws Exception {
        TocNode node = (TocNode) get(new TocNodeIdentifier(1001));
        assertEquals(100, node.getArticleId());
        assertEquals(1, node.getTocLevel());
        assertEquals(2, node.getSequenceNumber());
        assertEquals(new Integer(1000), node.getParentTocId());
        assertEquals("History", node.getXmlTitle());
        assertEquals("history", node.getSortTitle());
        assertEquals(2, node.getUsageTypeId());
        assertEquals(3000, node.getWordCount());
        assertTrue(node.hasContent());
        assertEquals("<p>Early play</p>", node.getXmlContent());
        // Toc 1003 is the node without content; in testXmlToc it renders as an empty h1 element.
        assertFalse(((TocNode) get(new TocNodeIdentifier(1003))).hasContent());

        TocHeading heading = (TocHeading) get(new TocHeadingIdentifier(1000));
        // The level 0 heading is the root, so its parent id is null rather than 0; getParentTocId
        // returns an Integer, which lets the root report null.
        assertNull(heading.getParentTocId());
        assertEquals(0, heading.getTocLevel());
        assertEquals("Chess", heading.getXmlTitle());

        // Unknown ids give null for single elements and for whole trees alike, not an exception.
        assertNull(get(new TocNodeIdentifier(9999)));
        assertNull(get(new TocHeadingIdentifier(9999)));
        assertNull(get(new TocNodeTreeIdentifier(9999)));
        assertNull(get(new TocHeadingTreeIdentifier(9999)));
    }

    /** A tree holds the node and all its descendants, in sequence order. */
    public void testTocTrees() throws Exception {
        BaseTocTree nodes = (BaseTocTree) get(new TocNodeTreeIdentifier(1000));
        // The order is depth first: 1002, the child of 1001, comes before 1003, the second level 1
        // heading.
        assertEquals(Arrays.asList(new Integer[] {new Integer(1000), new Integer(1001), new Integer(1002),
                new Integer(1003)}), tocIds(nodes));
        BaseTocTree headings = (BaseTocTree) get(new TocHeadingTreeIdentifier(1001));
        // Rooted at 1001, the heading tree holds only 1001 and its child 1002, not its sibling
        // 1003.
        assertEquals(Arrays.asList(new Integer[] {new Integer(1001), new Integer(1002)}), tocIds(headings));
    }

    public void testXmlToc() throws Exception {
        // The h0 element carries the article's title variants as tvarint children ahead of the
        // nested h1 elements. Each heading's content follows its opening tag, and its children
        // nest inside it. The é of échecs is expected as the &eacute; entity.
        assertEquals("<h0 tocid=\"1000\" artclid=\"100\"><tvarint>chess game</tvarint><tvarint>&eacute;checs</tvarint>"
                + "<h1 tocid=\"1001\" artclid=\"100\"><p>Early play</p>"
                + "<h2 tocid=\"1002\" artclid=\"100\"><p>India</p></h2></h1>"
                + "<h1 tocid=\"1003\" artclid=\"100\"></h1></h0>", xml(new XmlTocTreeIdentifier(1000)));
        assertEquals("<h2 tocid=\"1002\" artclid=\"100\"><p>India</p></h2>", xml(new XmlTocNodeIdentifier(1002)));
        assertNull(xml(new XmlTocTreeIdentifier(9999)));
    }

    public void testArticleMetaData() throws Exception {
        ArticleMetaDataElement meta = (ArticleMetaDataElement) get(new ArticleMetaDataIdentifier(100));
        assertEquals(1, meta.getArticleTypeId());
        assertEquals(5200, meta.getWordCount());
        assertEquals("Chess", meta.getXmlTitle());
        assertEquals(2, meta.getXlevel());
        assertEquals("chess", meta.getSortTitle());
        Iterator variants = meta.getTitleVariants();
        assertEquals("chess game", variants.next());
        assertEquals("\u00e9checs", variants.next());
        assertFalse(variants.hasNext());
        // The copy is built with fresh String instances, so equals must compare titles by value.
        // The copy is given no title variants, so this assertion holds only if equals leaves the
        // variants out.
        ArticleMetaDataElement copy = new ArticleMetaDataElement(new ArticleMetaDataIdentifier(100));
        copy.setArticleTypeId(1);
        copy.setWordCount(5200);
        copy.setXmlTitle(new String("Chess"));
        copy.setXlevel(2);
        copy.setSortTitle(new String("chess"));
        assertEquals(copy, meta);
    }

    /** Each article's metadata lists its own title variants only. */
    public void testTitleVariantsPerArticle() throws Exception {
        // Loading article 200 after article 100 checks that the variants are not shared between
        // elements: go has only weiqi, and chess still has exactly two.
        ArticleMetaDataElement chess = (ArticleMetaDataElement) get(new ArticleMetaDataIdentifier(100));
        ArticleMetaDataElement go = (ArticleMetaDataElement) get(new ArticleMetaDataIdentifier(200));
        Iterator variants = go.getTitleVariants();
        assertEquals("weiqi", variants.next());
        assertFalse(variants.hasNext());
        variants = chess.getTitleVariants();
        variants.next();
        variants.next();
        assertFalse(variants.hasNext());
    }

    public void testArticleToc() throws Exception {
        String toc = xml(new ArticleTocIdentifier(100));
        // Only the tail is compared because the output may begin with text before the toc element;
        // passing toc as the message shows the full text on failure. Level 0 heading 1000 appears
        // as an lv1 sibling of the level 1 headings, and seqnbr runs 1 to 4 across the article
        // rather than restarting under each parent.
        assertTrue(toc, toc.endsWith("<toc>\n<title>Chess</title>\n"
                + "<lv1 tocid=\"1000\" seqnbr=\"1\">\n<headtitle>Chess</headtitle>\n</lv1>\n"
                + "<lv1 tocid=\"1001\" seqnbr=\"2\">\n<headtitle>History</headtitle>\n"
                + "<lv2 tocid=\"1002\" seqnbr=\"3\">\n<headtitle>Origins</headtitle>\n</lv2>\n</lv1>\n"
                + "<lv1 tocid=\"1003\" seqnbr=\"4\">\n<headtitle>Rules</headtitle>\n</lv1>\n"
                + "</toc>"));
        try {
            get(new ArticleTocIdentifier(9999));
            fail("an article without a level 0 toc row");
        } catch (ContentFactoryException expected) {
            // The cause is expected to carry the article id in its message, as the SQLException
            // from the level 0 lookup in Lookups does.
            assertTrue(expected.getCause().getMessage().indexOf("9999") != -1);
        }
    }

    public void testAssemblyAuthorAndIndexEntryXml() throws Exception {
        assertEquals("<assembly><caption>Board</caption></assembly>", xml(new AssemblyIdentifier(7)));
        assertEquals("<author><name>A. Player</name></author>", xml(new AuthorIdentifier(9)));
        assertEquals("<index_entry><title>chess</title></index_entry>", xml(new IndexIdentifier(50)));
        assertNull(xml(new AssemblyIdentifier(9999)));
        assertNull(xml(new AuthorIdentifier(9999)));
        assertNull(xml(new IndexIdentifier(9999)));
    }

    public void testTopicMapLinks() throws Exception {
        // Index 50 points at toc 1000, which has child tocs, and its element carries
        // hasToc="true". Its topicMap keeps every topicType, Discard included.
        assertEquals("<article_topic_map idxid=\"50\" tocId=\"1000\" hasToc=\"true\">"
                + "<topicMap><topicType type=\"article\"/><topicType type=\"Discard\"/></topicMap>"
                + "</article_topic_map>", xml(new TopicMapLinksIdentifier(50)));
        // Index 51 points at toc 2000, and its element starts with no hasToc attribute at all: the
        // attribute is left out rather than set to false.
        assertTrue(xml(new TopicMapLinksIdentifier(51)).startsWith("<article_topic_map idxid=\"51\" tocId=\"2000\">"));
    }

    /**
     * TocIdentifier is the type the scrubber writes into links, yet no oec2 factory accepts it, so
     * the dispatcher throws instead of returning null.
     */
    public void testIdentifierNoFactoryTakes() {
        try {
            get(new TocIdentifier(1000));
            fail("no oec2 factory serves a TocIdentifier");
        } catch (ContentFactoryException expected) {
        }
    }
}
