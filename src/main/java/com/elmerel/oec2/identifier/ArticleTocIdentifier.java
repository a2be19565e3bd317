/*
 * Identifies an article's table of contents by article id alone; the constructor routes the id
 * through the protected setter, which checks it with Util.assertNonNegative under the label
 * "Tablecontent".
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifies the table of contents of an article.
 *
 */
public final class ArticleTocIdentifier
	extends BaseContentIdentifier {

	public ArticleTocIdentifier(int articleId) {
		this.setArticleId(articleId);
	}

	/**
	 * Gets the article id.
	 */
	public int getArticleId() { return _articleId; }

	public boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof ArticleTocIdentifier) {
			equals = (this.getArticleId() == ((ArticleTocIdentifier)o).getArticleId());
		}
		return equals;
	}

	public int hashCode() {
		// The class-name hash, shifted left two places, is XORed with the article id, so the class
		// name and not just the id feeds the hash.
		int result = ("ArticleTocIdentifier".hashCode() << 2);
		result = result ^ this.getArticleId();
		return result;
	}

	protected void setArticleId(int articleId) {
		Util.assertNonNegative("Tablecontent", articleId);
		_articleId = articleId;
	}

	/**
	 * The article identifier.
	 */
	private int _articleId = -1;
}
