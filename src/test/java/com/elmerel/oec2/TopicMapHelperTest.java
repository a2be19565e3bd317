/*
 * Tests TopicMapHelper's string extraction of an element by name and of topic names from a
 * topicMap, plus the TopicMapTypes table that maps names to type ids; no database is used.
 */
package com.elmerel.oec2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class TopicMapHelperTest extends TestCase {

    private static List list(Iterator items) {
        List list = new ArrayList();
        while (items.hasNext())
            list.add(items.next());
        return list;
    }

    public void testGetXml() {
        TopicMapHelper helper = new TopicMapHelper();
        String entry = "<index_entry><title>chess</title><topicMap><topicType type=\"a\"/></topicMap></index_entry>";
        // getXML returns the named element with its own start and end tags included.
        assertEquals("<topicMap><topicType type=\"a\"/></topicMap>", helper.getXML("topicMap", entry));
        assertEquals("", helper.getXML("links", entry));
        // A missing element gives an empty string, but a self-closing topicType, which has no end
        // tag, gives null, so callers must handle both results.
        assertNull("an element without its end tag", helper.getXML("topicType", entry));
    }

    /** Each topicType's attribute is a topic, entities resolved; Discard is dropped. */
    public void testGetTopics() {
        // The topic comes from whichever attribute the element has, type or name, and &eacute; is
        // resolved to é, while the Discard type is dropped.
        Iterator topics = new TopicMapHelper().getTopics("<topicMap><topicType type=\"history\"/>"
                + "<topicType type=\"Discard\"/><topicType name=\"&eacute;checs\"/></topicMap>");
        assertEquals(Arrays.asList(new String[] {"history", "\u00e9checs"}), list(topics));
    }

    /** White space between the topicType elements does not hide a Discard. */
    public void testGetTopicsOverSeveralLines() {
        // Newlines and indentation between elements still leave Discard out.
        Iterator topics = new TopicMapHelper().getTopics("<topicMap>\n  <topicType type=\"history\"/>\n"
                + "  <topicType type=\"Discard\"/>\n</topicMap>");
        assertEquals(Arrays.asList(new String[] {"history"}), list(topics));
    }

    public void testTopicMapTypes() {
        // maps is one key for RELATED_MEDIA_TYPE_ID; names not in the table give null.
        assertEquals(new Integer(TopicMapTypes.RELATED_MEDIA_TYPE_ID), TopicMapTypes.TMAP_TYPES.get("maps"));
        assertEquals(new Integer(22), TopicMapTypes.TMAP_TYPES.get("article_images"));
        assertNull(TopicMapTypes.TMAP_TYPES.get("unknown"));
    }
}
