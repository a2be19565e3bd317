/*
 * Maps topic-map type names to the numeric type ids used for them, in one map built during class
 * initialization. Many media names share the related-media id, so the mapping cannot be reversed
 * to a single name.
 */
package com.elmerel.oec2;

import java.util.HashMap;

public class TopicMapTypes {
    public static final int STATISTICS_TYPE_ID = 6;
    public static final int INDEX_ENTRY_TYPE_ID = 13;
    public static final int YEARBOOKS_TYPE_ID = 4;
    public static final int RELATED_MEDIA_TYPE_ID = 21;
    public static final int ARTICLE_MEDIA_TYPE_ID = 22;
    public static final int TABLES_TYPE_ID = 7;

    private static HashMap createTypes() {
        HashMap map = new HashMap();

        // summary and article take literal ids with no named constant; a name not in the map looks
        // up as null.
        map.put("summary", new Integer(2));
        map.put("article", new Integer(3));
        map.put("bboys", new Integer(YEARBOOKS_TYPE_ID));
        map.put("stats", new Integer(STATISTICS_TYPE_ID));
        map.put("tables", new Integer(TABLES_TYPE_ID));
        map.put("index_entry", new Integer(INDEX_ENTRY_TYPE_ID));
        map.put("videos", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("audio", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("animations", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("multimedia", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("photographs", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("illustrations", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("diagrams", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("graphs", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("figures", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("struct_formulae", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("chem_formulae", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("periodic_tables", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("images", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("maps", new Integer(RELATED_MEDIA_TYPE_ID));
        map.put("flags", new Integer(RELATED_MEDIA_TYPE_ID));
        // article_images is the only name mapped to the article-media id, kept apart from the
        // other image names.
        map.put("article_images", new Integer(ARTICLE_MEDIA_TYPE_ID));

        return map;
    }

    /**
     * Initialized after the constants above, which createTypes reads; keys are lowercase names and
     * values are Integer objects, so callers unbox with intValue.
     */
    public static final HashMap TMAP_TYPES = createTypes();
}
