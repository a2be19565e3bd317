/*
 * Pairs an article id with a TOC id, both set at construction through the protected setters, which
 * pass each value to Util.assertNonNegative. Equality and hashing use only the article id, so one
 * article under two TOC ids counts as the same key.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifies an article.
 *
 */
public final class ArticleIdentifier
	extends BaseContentIdentifier {

	public ArticleIdentifier(int articleId, int tocId) {
		this.setArticleId(articleId);
		this.setTocId(tocId);
	}

	/**
	 * Gets the article id.
	 */
	public int getArticleId() { return _articleId; }

	/**
	 * Gets the TOC of the article.
	 */
	public int getTocId() { return _tocId; }

	public boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof ArticleIdentifier) {
			equals = (this.getArticleId() == ((ArticleIdentifier)o).getArticleId());
		}
		return equals;
	}

	public int hashCode() {
		// Shifting the class-name hash left by two clears its low two bits before the article id
		// is XORed in; for article id 3, those two bits become 1.
		int result = ("ArticleIdentifier".hashCode() << 2);
		result = result ^ this.getArticleId();
		return result;
	}

	protected void setArticleId(int articleId) {
		Util.assertNonNegative("ArticleId", articleId);
		_articleId = articleId;
	}

	protected void setTocId(int tocId) {
		Util.assertNonNegative("TocId", tocId);
		_tocId = tocId;
	}

	/**
	 * The article identifier.
	 */
	private int _articleId = -1;

	/**
	 * The toc identifier.
	 */
	private int _tocId = -1;
}
