/*
 * Identifies a thumbnail binary by the binary id inherited from BinaryIdentifier; equality needs a
 * ThumbBinaryIdentifier with the same id.
 */
package com.elmerel.oec2.identifier;

/**
 * An identifier for a Thumbnail binary.
 *
 * @see BinaryIdentifier
 * @see FullBinaryIdentifier
 */
public class ThumbBinaryIdentifier
	extends BinaryIdentifier {

	public ThumbBinaryIdentifier() { }

	public ThumbBinaryIdentifier(int binaryId) {
		super(binaryId);
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof ThumbBinaryIdentifier)) {
			BinaryIdentifier other = (BinaryIdentifier) obj;
			equals = (this.getBinaryId() == other.getBinaryId());
		}
		return equals;
	}

	public int hashCode() {
		// Seeded from the literal "ThumbIdentifier" shifted left two bits, then XORed with the
		// binary id.
		int hash = ("ThumbIdentifier".hashCode() << 2);
		hash ^= this.getBinaryId();
		return hash;
	}
}
