/*
 * Tests how HitListOrganizer splits a flat hit list of ArticleIdentifier hits into one hit per
 * article and, for each article, a list of its toc hits.
 */
package com.elmerel.oec2.search;

import com.elmerel.oec2.identifier.ArticleIdentifier;
import com.elmerel.search2.core.HitList;
import com.elmerel.search2.core.ListHitList;
import com.elmerel.search2.core.QueryDescriptor;

import java.util.Arrays;

import junit.framework.TestCase;

public class HitListOrganizerTest extends TestCase {

    public void testHitsGroupedByArticle() {
        Object[] hits = {new ArticleIdentifier(1, 10), new ArticleIdentifier(2, 20), new ArticleIdentifier(1, 11)};
        // The list holds all three hits, starting at offset 0, with a total equal to the array
        // length.
        HitListOrganizer organizer = new HitListOrganizer(
                new ListHitList(Arrays.asList(hits), new QueryDescriptor(), 0, hits.length));

        HitList articles = organizer.getArticleHitList();
        // Articles keep the order of their first hit, article 1 and then 2, even though article 1
        // appears again third.
        assertEquals(2, articles.getTotalHitCount());
        assertEquals(1, ((ArticleIdentifier) articles.getHit(0)).getArticleId());
        assertEquals(2, ((ArticleIdentifier) articles.getHit(1)).getArticleId());

        HitList article1 = organizer.getTocHitList(1);
        // Article 1's toc hits, 10 and 11, stay in input order.
        assertEquals(2, article1.getTotalHitCount());
        assertEquals(10, ((ArticleIdentifier) article1.getHit(0)).getTocId());
        assertEquals(11, ((ArticleIdentifier) article1.getHit(1)).getTocId());
        // An article with no hits gives null, not an empty list.
        assertNull(organizer.getTocHitList(3));
    }
}
