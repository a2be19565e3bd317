package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * The base class of all Xml TOC structure identifiers.
 *
 */
public abstract class BaseXmlTocStructureIdentifier
	extends BaseContentIdentifier
	implements XmlTocStructureIdentifier {

	/**
	 * Constructor to force subclasses.
	 */
	protected BaseXmlTocStructureIdentifier() { }

	/**
	 * Constructs this object with the specified tocId.
	 * @param tocId The toc id for this object.
	 */
	protected BaseXmlTocStructureIdentifier(int tocId) {
		this.setTocId(tocId);
	}

	/**
	 * Gets the TOC id (<i>TIN</i>) which
	 * this object identifies.
	 * @return The TIN, or <code>-1</code> if not
	 * specified.
	 */
	public int getTocId() { return _tocId; }

	/**
	 * Sets the TOC id (<i>TIN</i>) which this
	 * object identifies. A negative <code>tocId</code>
	 * is rejected.
	 * @param tocId The TIN.
	 */
	public void setTocId(int tocId) {
		Util.assertNonNegative("TocId", tocId);
		_tocId = tocId;
	}

	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null && (obj instanceof BaseXmlTocStructureIdentifier)) {
			BaseXmlTocStructureIdentifier that = (BaseXmlTocStructureIdentifier) obj;
			equals = (this.getTocId() == that.getTocId());
		}
		return equals;
	}

	public int hashCode() {
		int hash = ("BaseXmlTocStructureIdentifier".hashCode() << 2);
		hash ^= this.getTocId();
		return hash;
	}

	/**
	 * The TOC id (TIN) identified by this object.
	 */
	private int _tocId = -1;
}
