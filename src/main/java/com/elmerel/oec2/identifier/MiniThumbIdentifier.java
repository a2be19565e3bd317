/*
 * Identifies a minithumb binary by the binary id held in BinaryIdentifier, which provides the
 * storage and the non-negative check. This class adds only id-based equality and a hash seeded
 * with its own class name.
 */
package com.elmerel.oec2.identifier;

/**
 * An identifier for a Minithumb binary.
 *
 * @see BinaryIdentifier
 */
public class MiniThumbIdentifier
	extends BinaryIdentifier {

	public MiniThumbIdentifier() {	}

	public MiniThumbIdentifier(int binaryId) {
		super(binaryId);
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof MiniThumbIdentifier)) {
			MiniThumbIdentifier other = (MiniThumbIdentifier) obj;
			equals = (this.getBinaryId() == other.getBinaryId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("MiniThumbIdentifier".hashCode() << 2);
		hash ^= this.getBinaryId();
		return hash;
	}
}
