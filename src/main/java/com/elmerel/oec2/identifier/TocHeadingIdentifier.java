package com.elmerel.oec2.identifier;

/**
 * An identifier for a TocHeading object.
 *
 */
public final class TocHeadingIdentifier
	extends BaseTocStructureIdentifier {

	/**
	 * Creates an identifier without a table of contents ID.
	 */
	public TocHeadingIdentifier() { }

	/**
	 * Creates an identifier that references the table of contents
	 * with the specified ID.
	 */
	public TocHeadingIdentifier(int tocId) { super(tocId); }

	public boolean equals(Object object) {
		return (
			(super.equals(object)) &&
			(object instanceof TocHeadingIdentifier)
		);
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = (hash << 2);
		hash ^= ("TocHeadingIdentifier".hashCode());
		return hash;
	}
}
