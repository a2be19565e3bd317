/*
 * Narrows AssemblyIdentifier to multimedia assemblies and reuses its id storage and non-negative
 * check.
 */
package com.elmerel.oec2.identifier;

/**
 * Identifier for a multimedia assembly.
 *
 */
public class MultimediaAssemblyIdentifier
	extends AssemblyIdentifier {

    public MultimediaAssemblyIdentifier() { }

    public MultimediaAssemblyIdentifier(int assemblyId) {
        super(assemblyId);
    }

	public boolean equals(Object o) {
		boolean equals = false;
		// Requires a MultimediaAssemblyIdentifier, so a plain AssemblyIdentifier with the same id
		// is not equal when tested from this side.
		if (o != null && (o instanceof MultimediaAssemblyIdentifier)) {
			MultimediaAssemblyIdentifier that = (MultimediaAssemblyIdentifier) o;
			equals = (this.getAssemblyId() == that.getAssemblyId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("MultimediaAssemblyIdentifier".hashCode() << 2);
		hash ^= this.getAssemblyId();
		return hash;
	}
}
