/*
 * A mutable content identifier that holds a numeric id and a library id string. Only the numeric
 * id is read by equals and hashCode, so the library id never affects equality.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifies Apples content.
 *
 */
public class ApplesContentIdentifier
	extends BaseContentIdentifier {

	public int getId() { return _id; }

	public void setId(int newId) {
		_id = newId;
	}

	public String getLibraryId() { return _libraryId; }

	public void setLibraryId(String newLibraryId) {
		_libraryId = newLibraryId;
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof ApplesContentIdentifier) {
			result = (_id == ((ApplesContentIdentifier)obj).getId());
		}
		return result;
	}

	public int hashCode() {
		return _id;
	}

	/**
	 * Starts at -1 until setId is called; setId stores any value without a check.
	 */
	private int _id = -1;

	private String _libraryId;
}
