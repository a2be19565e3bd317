/*
 * Holds the place of one entry in a table-of-contents tree: the article it points to, its parent
 * entry, its sequence number, its level and an XML title. Each numeric setter hands its value to
 * Util.assertNonNegative before storing it. The parent id may be null and is checked only when it
 * is present.
 */
package com.elmerel.oec2.element;

import com.elmerel.contentfactory.Util;
import com.elmerel.oec2.identifier.BaseTocStructureIdentifier;

public class BaseTocItem extends BaseTocStructure {

    public BaseTocItem(BaseTocStructureIdentifier tocNodeId, String mimeType) {
        super(tocNodeId, mimeType);
    }

    public int getArticleId() {
        return _articleId;
    }

    public void setArticleId(int articleId) {
        Util.assertNonNegative("ArticleId", articleId);
        _articleId = articleId;
    }

    public Integer getParentTocId() {
        return _parentTocId;
    }

    public void setParentTocId(Integer parentTocId) {
        if (null != parentTocId) {
            Util.assertNonNegative("ParentTocId", parentTocId);
        }
        _parentTocId = parentTocId;
    }

    public int getSequenceNumber() {
        return _sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        Util.assertNonNegative("SequenceNumber", sequenceNumber);
        _sequenceNumber = sequenceNumber;
    }

    public int getTocLevel() {
        return _tocLevel;
    }

    public void setTocLevel(int tocLevel) {
        Util.assertNonNegative("TocLevel", tocLevel);
        _tocLevel = tocLevel;
    }

    public String getXmlTitle() {
        return _xmlTitle;
    }

    public void setXmlTitle(String xmlTitle) {
        _xmlTitle = xmlTitle;
    }

    /**
     * -1 is the default for numbers that are not yet set, and each getter returns it unchanged
     * until the matching setter runs.
     */
    private int _articleId = -1;
    private int _sequenceNumber = -1;
    private int _tocLevel = -1;
    private Integer _parentTocId = null;
    private String _xmlTitle = null;
}
