/*
 * Pulls topic data out of topic-map XML held as strings. getXML cuts one named element, with its
 * content, out of a larger document by plain text search. getTopics parses a fragment with an
 * entity-resolving reader and runs a small cached XSLT that writes each topicType element's
 * attribute value followed by a pipe, then splits that text into a list. The compiled stylesheet
 * and a stylesheet template live in static fields, are built on first need and are shared by every
 * instance; each call transforms with a Transformer of its own. Failures are logged and come back
 * as null rather than being thrown.
 */
package com.elmerel.oec2;

import com.elmerel.entities.BritannicaEntityResolver;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.transform.Templates;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Category;
import org.apache.xalan.processor.TransformerFactoryImpl;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class TopicMapHelper {
    static final Category _log = Category.getInstance(TopicMapHelper.class);
    // Static compiled stylesheet so no reason to recompile it every time...
    private static Templates _topicTemplates;
    /**
     * Holds a stylesheet whose {0} placeholder takes an XPath expression for xsl:copy-of; the
     * first constructor call builds it and all instances share it.
     */
    private static MessageFormat _xmlSourceTemplate;

    /** Creates new TopicMapHelper */
    public TopicMapHelper() {
        // Only the first instance builds the template; later constructors find the static field
        // set and skip this block.
        if (_xmlSourceTemplate == null) {
            // template to pull out the root xml node, without any surrounding white space
            StringBuffer buf = new StringBuffer();
            buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            buf.append("<xsl:stylesheet version=\"1.0\"" +
                    " xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
                    " xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">");
            buf.append("  <xsl:output method=\"xml\" encoding=\"UTF-8\" omit-xml-declaration=\"yes\" " +
                    "indent=\"no\"/>");
            buf.append("  <xsl:template match=\"*\">");
            buf.append("    <xsl:copy-of select=\"{0}\"/>");
            buf.append("  </xsl:template>");
            buf.append("</xsl:stylesheet>");
            _xmlSourceTemplate = new MessageFormat(buf.toString());
        }
    }


    public String getXML(String topicName, String indexEntryXML) {
        try {
            // The search is plain text, so it finds the first tag whose name starts with
            // topicName; when there is no opening tag the result is an empty string, not null.
            int start = indexEntryXML.indexOf("<" + topicName);
            if (start == -1)
                return "";
            String strStop = "</" + topicName + ">";
            // The last closing tag is used, so with repeated elements the slice covers all of
            // them: for topic a in <x><a>1</a><a>2</a></x>, start is 3, stop is 15 and the result
            // is <a>1</a><a>2</a>.
            int stop = indexEntryXML.lastIndexOf(strStop);
            // A missing closing tag, or one that appears only before the opening tag, is logged
            // and returns null, which callers must tell apart from the empty string returned
            // above.
            if (stop == -1 || (stop < start)) {
                _log.error("getXML exception while index for '" + topicName + "' " + "from " + indexEntryXML);
                return null;
            }
            String result = indexEntryXML.substring(start, stop + strStop.length());
            if (_log.isDebugEnabled())
                _log.debug("getXML - " + result);
            return result;
        }
        catch (Exception ex) {
            // Any runtime failure, such as a null indexEntryXML, ends here and also yields null.
            _log.error("getXML exception while transforming", ex);
            return null;
        }
    }


    public Iterator getTopics(String topicMapXML) {
        ArrayList topics = null;
        try {
            // We have to add a doctype to the above...
            StringBuffer buf = new StringBuffer();
            // The DOCTYPE declares an external parameter entity and references it, so named
            // entities used inside the fragment are defined before the parser reaches them;
            // topicMapXML must therefore be a fragment with no XML declaration of its own.
            buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            buf.append("<!DOCTYPE index [");
            buf.append(" <!ENTITY % default.oec.entities SYSTEM \"http://www.elmerel.com/entities/oec/default\">");
            buf.append(" %default.oec.entities; ]>");
            buf.append(topicMapXML);
            if (_log.isDebugEnabled())
                _log.debug("getTopics - xml is " + buf.toString());
            // Build up the xml content for the transformation...
            SAXSource xmlSrc = new SAXSource(new InputSource(new StringReader(buf.toString())));
            // Make sure we have the entity resolver...
            XMLReader entityReader = XMLReaderFactory.createXMLReader();
            // The resolver is set on the reader that parses the source, so the external entity set
            // is looked up through BritannicaEntityResolver while the transform runs.
            entityReader.setEntityResolver(new BritannicaEntityResolver());
            xmlSrc.setXMLReader(entityReader);
            // Build up xslt
            if (_topicTemplates == null) {
                // The stylesheet is compiled once and cached in a static field; every later call
                // makes its own Transformer from it, as one Transformer is not safe across threads.
                StringBuffer xslbuf = new StringBuffer();
                xslbuf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                xslbuf.append("<xsl:stylesheet version=\"1.0\"" +
                        " xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
                        " xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">");
                xslbuf.append("<xsl:output method=\"text\" encoding=\"UTF-8\" indent=\"no\"/>");
                // Note: not quite clear why we need to specify "*" here and not
                // template match "/" ... local parent context isn't happen if
                // match = "/".  Not sure why.
                xslbuf.append("<xsl:template match=\"*\">");
                xslbuf.append("<xsl:apply-templates/>");
                xslbuf.append("</xsl:template>");
                xslbuf.append("<xsl:template match=\"topicType\">");
                // Writes the string value of the first attribute selected on each topicType
                // element, then a pipe; text of other elements also reaches the output through the
                // built-in templates.
                xslbuf.append("<xsl:value-of select=\"@*\"></xsl:value-of>|");
                xslbuf.append("<xsl:apply-templates/>");
                xslbuf.append("</xsl:template></xsl:stylesheet>");
                if (_log.isDebugEnabled())
                    _log.debug("getTopics - xsl is " + xslbuf.toString());
                SAXSource xslSrc = new SAXSource(new InputSource(new StringReader(xslbuf.toString())));
                _topicTemplates = TransformerFactoryImpl.newInstance().newTemplates(xslSrc);
            }
            // and transform
            StringWriter writer = new StringWriter();
            StreamResult targ = new StreamResult(writer);
            _topicTemplates.newTransformer().transform(xmlSrc, targ);
            // Example: an output of history|Discard|science| splits into history, Discard and
            // science, and the Discard token is dropped, leaving history and science.
            String topicList = writer.toString().trim();
            if (topicList != null) {
                StringTokenizer tok = new StringTokenizer(topicList, "|");
                String nextToken = null;
                topics = new ArrayList();
                while (tok.hasMoreTokens()) {
                    nextToken = tok.nextToken();
                    // The Discard check and the kept tokens both see the trimmed token.
                    if (!nextToken.trim().equals("Discard"))
                        topics.add(nextToken.trim());
                }
            }
        }
        catch (Exception ex) {
            _log.error("getTopics exception while transforming", ex);
        }
        // Null means the parse or transform failed before the list was created; a transform that
        // writes nothing gives an empty iterator.
        return (topics == null) ? null : topics.iterator();
    }

}
