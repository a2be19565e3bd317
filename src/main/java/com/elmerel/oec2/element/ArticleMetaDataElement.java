/*
 * Holds an article's metadata as a content element: a type id, word count, xlevel, sort and XML
 * titles, and a list of title variants, while the article id is read from the identifier given at
 * construction. Each numeric setter passes its value to Util.assertNonNegative before storing it.
 * equals and hashCode compare and mix the article id, the scalar fields and the titles so that
 * instances can be compared by value.
 */
package com.elmerel.oec2.element;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.elements.BaseContentElement;
import com.elmerel.oec2.identifier.ArticleMetaDataIdentifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Content element holding the metadata of an article.
 */
public class ArticleMetaDataElement extends BaseContentElement {

    private int _articleTypeId;
    private int _wordCount;
    private int _xlevel;
    private String _sortTitle;
    private String _xmlTitle;
    /**
     * Starts empty so getTitleVariants works before any setter call. setTitleVariants replaces
     * this reference with the caller's own list rather than a copy, so later changes to that list
     * show through the iterator.
     */
    private ArrayList _titleVariants = new ArrayList();
    private ArticleMetaDataIdentifier _articleMetaDataIdentifier;

    public ArticleMetaDataElement(ArticleMetaDataIdentifier cid) {
        this(cid, "multipart/mixed");
    }

    public ArticleMetaDataElement(ArticleMetaDataIdentifier cid, String mimetype) {
        super(cid, mimetype);
        // The same identifier also goes to the base class; this typed copy is what getArticleId
        // reads.
        _articleMetaDataIdentifier = cid;
    }

    /**
     * Gets the article id from the identifier.
     */
    public int getArticleId() {
        return _articleMetaDataIdentifier.getArticleId();
    }

    /**
     * Gets the article type id.
     */
    public int getArticleTypeId() {
        return _articleTypeId;
    }

    public int getWordCount() {
        return _wordCount;
    }

    /**
     * Gets the sort title
     */
    public String getSortTitle() {
        return _sortTitle;
    }

    /**
     * Gets the xlevel
     */
    public int getXlevel() {
        return _xlevel;
    }

    public String getXmlTitle() {
        return _xmlTitle;
    }

    /**
     * Gets the titleVariants
     */
    public Iterator getTitleVariants() {
        return _titleVariants.iterator();
    }

    public void setArticleTypeId(int articleTypeId) {
        Util.assertNonNegative("articleTypeId", articleTypeId);
        _articleTypeId = articleTypeId;
    }

    public void setSortTitle(String sortTitle) {
        _sortTitle = sortTitle;
    }

    public void setWordCount(int wordCount) {
        Util.assertNonNegative("WordCount", wordCount);
        _wordCount = wordCount;
    }

    public void setXlevel(int xlevel) {
        Util.assertNonNegative("xlevel", xlevel);
        _xlevel = xlevel;
    }

    public void setXmlTitle(String xmlTitle) {
        _xmlTitle = xmlTitle;
    }

    public void setTitleVariants(ArrayList titleVariants) {
        _titleVariants = titleVariants;
    }

    /**
     * Title variants take no part in equality, so two elements whose variant lists differ are
     * still equal when their ids, mime types, numbers and titles match.
     */
    public boolean equals(Object o) {
        if (o != null && o instanceof ArticleMetaDataElement) {
            ArticleMetaDataElement that = (ArticleMetaDataElement) o;
            return (that.getArticleId() == this.getArticleId() &&
                    Objects.equals(that.getMimeType(), this.getMimeType()) &&
                    that.getArticleTypeId() == this.getArticleTypeId() &&
                    Objects.equals(that.getSortTitle(), this.getSortTitle()) &&
                    that.getWordCount() == this.getWordCount() &&
                    that.getXlevel() == this.getXlevel() &&
                    Objects.equals(that.getXmlTitle(), this.getXmlTitle()));
        }
        return false;
    }

    public int hashCode() {
        // Adds the id, the numeric fields and the hashes of any non-null titles and identifier
        // onto a seed of 9999, then doubles the sum. For example, article 5, type 2, 100 words,
        // xlevel 1 and all nulls give 9999+5+2+100+1=10107, shifted to 20214.
        int result = 9999;
        result += this.getArticleId();
        result += this.getArticleTypeId();
        result += this.getWordCount();
        result += this.getXlevel();
        if (this.getSortTitle() != null) {
            result += this.getSortTitle().hashCode();
        }
        if (this.getXmlTitle() != null) {
            result += this.getXmlTitle().hashCode();
        }
        if (this.getContentIdentifier() != null) {
            result += this.getContentIdentifier().hashCode();
        }
        result <<= 1;
        return result;
    }
}
