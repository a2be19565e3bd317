/*
 * SAX handler that collects the text of each tvarint element into a list of strings, one entry per
 * element. startDocument empties the list, startElement opens a fresh buffer, characters appends
 * only inside the element, and endElement stores the buffer. A shared instance from instance()
 * keeps the last parse's results until the next one starts.
 */
package com.elmerel.oec2;

import java.util.ArrayList;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TitleVariantHandler extends DefaultHandler {
 public boolean _startTitleVariantTag;
 public boolean _endTitleVariantTag;
 public static TitleVariantHandler _instance;
 public ArrayList _titleVariants = new ArrayList();
 public StringBuffer variants;
 private static final Category _log =
    Category.getInstance(com.elmerel.oec2.TitleVariantHandler.class);

 public void startDocument() throws SAXException {
   _titleVariants = new ArrayList();
 }

 public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
   if(qName.equals("tvarint")){
     _startTitleVariantTag = true;
     _endTitleVariantTag = false;
     variants = new StringBuffer();
     _log.debug("start title variant tag");
   }
 }

 public void endElement(String uri, String localName, String qName) throws SAXException{
   if(qName.equals("tvarint")){
     _endTitleVariantTag = true;
     _startTitleVariantTag = false;
       _log.debug("adding title variant :" + variants.toString() + " to the list");
       _titleVariants.add(variants.toString());
     _log.debug("end title variant tag");
   }
 }

 public void characters(char[] ch, int start, int length) throws SAXException {
   // Both flags flip together at each start and end tag, so text between tvarint elements is
   // dropped; SAX may split one element's text over several calls, hence the append.
   if(!_endTitleVariantTag && _startTitleVariantTag){
     variants.append(new String(ch, start, length));
   }
 }

 public static TitleVariantHandler instance() {
   if(_instance == null) {
     _instance = new TitleVariantHandler();
   }

   return _instance;
 }

  /**
   * Returns the list itself; the next startDocument assigns a new one instead of clearing it.
   */
  public ArrayList parseTitleVariant() {
    return _titleVariants;
  }

}
