/*
 * A mutable identifier for an author by numeric id that holds -1 until set; the id-taking
 * constructor and setAuthorId both run the value through Util.assertNonNegative.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifier for an author.
 *
 */
public class AuthorIdentifier
	extends BaseContentIdentifier {

	public AuthorIdentifier() { }

	public AuthorIdentifier(int authorId) {
		this.setAuthorId(authorId);
	}

	public int getAuthorId() { return _authorId; }

	public void setAuthorId(int authorId) {
		Util.assertNonNegative("AuthorId", authorId);
		_authorId = authorId;
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof AuthorIdentifier)) {
			AuthorIdentifier other = (AuthorIdentifier) obj;
			equals = (this.getAuthorId() == other.getAuthorId());
		}
		return equals;
	}

	public int hashCode() {
		// For example, author id 6 sets bits 1 and 2 of the shifted class-name hash, whose low two
		// bits are zero after the shift.
		int hash = ("AuthorIdentifier".hashCode() << 2);
		hash ^= this.getAuthorId();
		return hash;
	}

	private int _authorId = -1;
}
