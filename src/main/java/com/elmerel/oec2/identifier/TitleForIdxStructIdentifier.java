/*
 * Identifies the title of an index structure by the idxStructId held in BaseIndexStructIdentifier.
 * The id-taking constructor uses the inherited setter, so the same non-negative check applies, and
 * a no-argument instance keeps -1.
 */
package com.elmerel.oec2.identifier;

/**
 * An identifier that gets the title of an index structure.
 *
 */
public class TitleForIdxStructIdentifier
	extends BaseIndexStructIdentifier {

	public TitleForIdxStructIdentifier() { }

	public TitleForIdxStructIdentifier(int idxStructId) {
		this.setIdxStructId(idxStructId);
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof TitleForIdxStructIdentifier)) {
			TitleForIdxStructIdentifier that = (TitleForIdxStructIdentifier) obj;
			equals = (this.getIdxStructId() == that.getIdxStructId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("TitleForIdxStructIdentifier".hashCode() << 2);
		hash ^= this.getIdxStructId();
		return hash;
	}
}
