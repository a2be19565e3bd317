package com.elmerel.oec2.identifier;

/**
 * An identifier for a <i>full</i> binary (full sized image).
 *
 * @see BinaryIdentifier
 * @see ThumbBinaryIdentifier
 */
public class FullBinaryIdentifier
	extends BinaryIdentifier {

	public FullBinaryIdentifier() { }

	public FullBinaryIdentifier(int binaryId) {
		super(binaryId);
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof FullBinaryIdentifier)) {
			BinaryIdentifier other = (BinaryIdentifier) obj;
			equals = (this.getBinaryId() == other.getBinaryId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("FullBinaryIdentifier".hashCode() << 2);
		hash ^= this.getBinaryId();
		return hash;
	}
}
