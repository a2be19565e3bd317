/*
 * Identifies an index hook by a mutable hook id, which is -1 until setHookId stores a value that
 * has passed Util.assertNonNegative. Its type id is fixed to TopicMapTypes.INDEX_ENTRY_TYPE_ID and
 * cannot be reassigned, while equality and hashing depend only on the hook id.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;
import com.elmerel.oec2.TopicMapTypes;

/**
 * Identifies an index hook.
 *
 */
public class IndexHookIdentifier
	extends BaseContentIdentifier {

	public int getHookId() { return _hookId; }

	public void setHookId(int hookId) {
		Util.assertNonNegative("Index hook id", hookId);
		_hookId = hookId;
	}

	/**
	 * Attempting to set the TypeId is not allowed.  This call always
	 * throws an UnsupportedOperationException.
	 */
	public void setTypeId(int typeId) {
		throw new UnsupportedOperationException(
			"IndexEntryContentIdentifier type id cannot be set, see "
			+ "TopicMapTypes for int value used.");
	}

	/**
	 * Returns the fixed TypeId (13).
	 */
	public int getTypeId() {
		return TopicMapTypes.INDEX_ENTRY_TYPE_ID;
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		// Instances compare by hook id only; the fixed type id plays no part in equality.
		if (obj != null && (obj instanceof  IndexHookIdentifier)) {
			IndexHookIdentifier that = (IndexHookIdentifier) obj;
			equals = (this.getHookId() == that.getHookId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("IndexHookIdentifier".hashCode() << 2);
		hash ^= this.getHookId();
		return hash;
	}

	private int _hookId = -1;
}
