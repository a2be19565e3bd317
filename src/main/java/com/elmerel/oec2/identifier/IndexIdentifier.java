/*
 * Identifies an index by the index-structure id inherited from BaseIndexStructIdentifier. Equality
 * requires an IndexIdentifier or subclass with the same id, and the hash mixes the class name with
 * that id.
 */
package com.elmerel.oec2.identifier;

/**
 * An identifier for an index.
 *
 */
public class IndexIdentifier
	extends BaseIndexStructIdentifier {

	public IndexIdentifier() { }

	public IndexIdentifier(int idxStructId) {
		this.setIdxStructId(idxStructId);
	}

	public boolean equals(Object o) {
		boolean equals = false;
		if (o != null && (o instanceof IndexIdentifier)) {
			IndexIdentifier that = (IndexIdentifier) o;
			equals = (this.getIdxStructId() == that.getIdxStructId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("IndexIdentifier".hashCode() << 2);
		hash ^= this.getIdxStructId();
		return hash;
	}
}
