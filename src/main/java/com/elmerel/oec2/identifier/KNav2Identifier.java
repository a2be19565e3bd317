package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * The ContentIdentifier for KNav2 files.
 *
 */
public final class KNav2Identifier 
    extends BaseContentIdentifier
{
    /**
     * Constructs this identifier for the specified article.
     * @param articleId The article id for the KNav file.
     */
    public KNav2Identifier(int articleId)
    {
        this.setArticleId(articleId);
    }

    public KNav2Identifier() {}

    /**
     * The article associated with the KNav file.
     */
    public int getArticleId() { return _articleId; }

    public boolean equals(Object that)
    {
        boolean equals = false;
        if ((that instanceof KNav2Identifier))
        {
            equals = (this.getArticleId() == ((KNav2Identifier)that).getArticleId());
        }
        return equals;
    }

    public int hashCode()
    {
        int result = ("KNav2Identifier".hashCode() << 2);
        result = result ^ this.getArticleId();
        return result;
    }

    public void setArticleId(int articleId)
    {
        Util.assertNonNegative("ArticleId", articleId);
        _articleId = articleId;
    }

    /** The article id. */
    private int _articleId = -1;
}
