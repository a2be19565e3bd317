/*
 * A table-of-contents node item that adds a usage type, word count, sort title and XML content to
 * the inherited position fields, plus a flag saying whether it has content. The flag is set
 * separately from the XML content, and this class does not keep the two in step. Equality is the
 * inherited one, narrowed to other TocNode objects.
 */
package com.elmerel.oec2.element;

import com.elmerel.contentfactory.Util;
import com.elmerel.oec2.identifier.TocNodeIdentifier;

/**
 * Provides the container content element for a tocNode.
 */
public class TocNode extends BaseTocItem {

    public TocNode(TocNodeIdentifier tocNodeId) {
        this(tocNodeId, "multipart/mixed");
    }

    public TocNode(TocNodeIdentifier tocNodeId, String mimeType) {
        super(tocNodeId, mimeType);
    }

    public int getUsageTypeId() {
        return _usageTypeId;
    }

    public void setUsageTypeId(int usageTypeId) {
        Util.assertNonNegative("UsageTypeId", usageTypeId);
        _usageTypeId = usageTypeId;
    }

    public String getSortTitle() {
        return _sortTitle;
    }    

    public void setSortTitle(String sortTitle) {
        _sortTitle = sortTitle;
    }

    public int getWordCount() {
        return _wordCount;
    }    

    public void setWordCount(int wordCount) {
        Util.assertNonNegative("WordCount", wordCount);
        _wordCount = wordCount;
    }
    
    public boolean hasContent() {
        return _hasContent;
    }
    
    public void setHasContent(boolean hasContent) {
        _hasContent = hasContent;
    }    

    public String getXmlContent() {
        return _xmlContent;    
    }    

    public void setXmlContent(String xmlContent) {
        _xmlContent = xmlContent;
    }

    public boolean equals(Object o) {
        return super.equals(o) && o instanceof TocNode;
    }
    
    /**
     * Uses the same scheme as the other item and tree classes: the inherited hash is shifted left
     * two bits, then XORed with the hash of this class's name.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash <<= 2;
        hash ^= "TocNode".hashCode();
        return hash;
    }

    private int _usageTypeId = -1;
    private int _wordCount = -1;
    private boolean _hasContent = false;
    private String _sortTitle = null;
    private String _xmlContent = null;    

}
