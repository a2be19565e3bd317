package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * An identifier for getting meta data from an article.
 *
 */
public final class ArticleMetaDataIdentifier
	extends BaseContentIdentifier {

	/**
	 * Constructs this object with the articleId of -1.
	 */
	public ArticleMetaDataIdentifier() { }

	/**
	 * Constructs this object with the specified article id.
	 * @param articleId The article id.
	 */
	public ArticleMetaDataIdentifier(int articleId) {
		setArticleId(articleId);
	}

	/**
	 * Gets the article id.
	 */
	public int getArticleId() { return _articleId; }

	/**
	 * Sets the article id for this object.
	 * @param articleid The article id.
	 */
	public void setArticleId(int articleid) {
		Util.assertNonNegative("articleId", articleid);
		_articleId = articleid;
	}

	public boolean equals(Object o) {
		boolean equals = false;
		if (o != null && (o instanceof ArticleMetaDataIdentifier)) {
			ArticleMetaDataIdentifier that = (ArticleMetaDataIdentifier) o;
			equals = (this.getArticleId() == that.getArticleId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("ArticleMetaDataIdentifier".hashCode() << 2);
		hash ^= this.getArticleId();
		return hash;
	}

	/**
	 * The article identifier.
	 */
	private int _articleId = -1;
}
