package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Abstract base class for identifiers that identify index structures
 * that belong to indices or index groups.
 *
 */
public abstract class BaseIndexStructIdentifier
	extends BaseContentIdentifier {

	protected BaseIndexStructIdentifier() { }

	public BaseIndexStructIdentifier(int idxStructId) {
		this.setIdxStructId(idxStructId);
	}

	public int getIdxStructId() {
		return _idxStructId;
	}

	public void setIdxStructId(int idxStructId) {
		Util.assertNonNegative("IndexStructId", idxStructId);
		_idxStructId = idxStructId;
	}

	private int _idxStructId = -1;
}
