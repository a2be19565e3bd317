/*
 * An abstract holder of a numeric binary id that is -1 until set and is passed through
 * Util.assertNonNegative when set. It defines no equals or hashCode, which leaves those to
 * subclasses.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * The base class of all binary identifier classes.
 *
 */
public abstract class BinaryIdentifier
	extends BaseContentIdentifier {

	public BinaryIdentifier() { }

	public BinaryIdentifier(int binaryId) {
		this.setBinaryId(binaryId);
	}

	public int getBinaryId() {
		return _binaryId;
	}

	public void setBinaryId(int binaryId) {
		Util.assertNonNegative("binaryId", binaryId);
		_binaryId = binaryId;
	}

	private int _binaryId = -1;
}
