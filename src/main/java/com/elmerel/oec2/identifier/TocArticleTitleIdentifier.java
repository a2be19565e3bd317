/*
 * Identifies a TOC article title by TOC id, set once at construction through the protected
 * setTocId, which passes the id to Util.assertNonNegative labeled with the class name.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifies the title of a toc article.
 *
 */
public final class TocArticleTitleIdentifier
	extends BaseContentIdentifier {

	public TocArticleTitleIdentifier(int tocId) {
		this.setTocId(tocId);
	}

	/**
	 * Gets the toc id.
	 */
	public int getTocId() { return _tocId; }

	public boolean equals(Object o) {
		boolean equals = false;
		// A null argument fails the instanceof test, so equals returns false without a separate
		// null check.
		if (o instanceof TocArticleTitleIdentifier) {
			equals = (this.getTocId() == ((TocArticleTitleIdentifier)o).getTocId());
		}
		return equals;
	}

	public int hashCode() {
		int result = ("TocArticleTitleIdentifier".hashCode() << 2);
		result = result ^ this.getTocId();
		return result;
	}

	protected void setTocId(int tocId) {
		Util.assertNonNegative("TocArticleTitleIdentifier", tocId);
		_tocId = tocId;
	}

	/**
	 * The toc identifier.
	 */
	private int _tocId = -1;
}
