/*
 * A mutable identifier for an assembly by numeric id that holds -1 when built with no argument.
 * Both the id-taking constructor and setAssemblyId pass the id through Util.assertNonNegative
 * before storing it.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Identifier for an assembly.
 *
 */
public class AssemblyIdentifier
	extends BaseContentIdentifier {

	public AssemblyIdentifier() { }

	public AssemblyIdentifier(int assemblyId) {
		this.setAssemblyId(assemblyId);
	}

	public int getAssemblyId() { return _assemblyId; }

	public void setAssemblyId(int assemblyId) {
		Util.assertNonNegative("AssemblyId", assemblyId);
		_assemblyId = assemblyId;
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		// instanceof also admits subclasses such as MultimediaAssemblyIdentifier, which are then
		// compared by assembly id alone.
		if (obj != null && (obj instanceof AssemblyIdentifier)) {
			AssemblyIdentifier other = (AssemblyIdentifier) obj;
			equals = (this.getAssemblyId() == other.getAssemblyId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("AssemblyIdentifier".hashCode() << 2);
		hash ^= this.getAssemblyId();
		return hash;
	}

	private int _assemblyId = -1;
}
