/*
 * Tests how BCDOECHtmlScrubber rewrites topic links into ebcid identifier links, and how
 * ClassicArticleParser replaces classic elements with toc links. The scrubber tests work on
 * strings alone, while classic substitution reads toc titles from the database.
 */
package com.elmerel.oec2;

import com.elmerel.oec2.contentfactory.BCDOECHtmlScrubber;

/**
 * Link rewriting in the HTML scrubber and classic article substitution.
 */
public class ScrubberTest extends BaseDatabaseTest {
    /**
     * Expected rewrite of a link to assembly 7: the anchor gains an img of binary 70's thumbnail,
     * 80 by 60, with an arthref back to the assembly. Both the assembly_id and asmbly_id spellings
     * map to this form.
     */
    private static final String ASSEMBLY_7 = "<a href=\"ebcid:com.elmerel.oec2.identifier.AssemblyIdentifier"
            + "?assemblyId=7\"><img src=\"ebcid:com.elmerel.oec2.identifier.ThumbBinaryIdentifier?binaryId=70\""
            + " width=\"80\" height=\"60\" arthref=\"ebcid:com.elmerel.oec2.identifier.AssemblyIdentifier?id=7\">";

    public ScrubberTest(String name) {
        super(name);
    }

    public void testScrub() {
        String page = "<html><title>Chess <i>game</i></title>"
                + "<a href=\"topic?tocId=1001\">History</a><a href=\"topic?idxref=50\">chess</a>"
                + "<a href=\"topic?assembly_id=7\">Board</a><a href=\"topic?asmbly_id=7\"/></html>";
        // Tags inside title are stripped. tocId and idxref links both become TocIdentifier links
        // that keep their parameter. The self-closing assembly link is opened and given an
        // explicit closing anchor.
        assertEquals("<html><title>Chess game</title>"
                + "<a href=\"ebcid:com.elmerel.oec2.identifier.TocIdentifier?tocId=1001\">History</a>"
                + "<a href=\"ebcid:com.elmerel.oec2.identifier.TocIdentifier?idxref=50\">chess</a>"
                + ASSEMBLY_7 + "Board</a>" + ASSEMBLY_7 + "</a></html>", new BCDOECHtmlScrubber().scrub(page));
    }

    /** A self-closing link to an assembly without a binary still closes its anchor. */
    public void testSelfClosingAssemblyLinkWithoutBinary() {
        // Assembly 8 has no binary, so no img is added, yet the self-closing form still becomes an
        // open and close pair before the text that follows.
        assertEquals("<p><a href=\"ebcid:com.elmerel.oec2.identifier.AssemblyIdentifier?assemblyId=8\"></a> after</p>",
                new BCDOECHtmlScrubber().scrub("<p><a href=\"topic?assembly_id=8\"/> after</p>"));
    }

    public void testClassicArticleSubstitution() throws Exception {
        // Each classic element, whether self-closing or with content, becomes a topic link around
        // its toc's xml title, the form Lookups.getClassicsHtml builds.
        assertEquals("<p><a href=\"topic?tocId=2000\">Go</a> and <a href=\"topic?tocId=1003\">Rules</a></p>",
                ClassicArticleParser.parseClassicArticle(
                        "<p><classic tocid=\"2000\"/> and <classic tocid=\"1003\"> </classic></p>"));
        // An unknown toc id yields an empty string, so the classic element simply disappears.
        assertEquals("<p></p>", ClassicArticleParser.parseClassicArticle("<p><classic tocid=\"9999\"/></p>"));
    }
}
