package com.elmerel.oec2.identifier;

import com.elmerel.oec2.TopicMapTypes;

/**
 * ArticleMediaContentIdentifier is an extension of the TopicMapIdentifier.
 *
 * 	@see TopicMapTypes
 *
 */
public class ArticleMediaContentIdentifier
	extends TopicMapIdentifier {

	/**
	 * Attempting to set the TypeId is not allowed.  This call always
	 * throws an UnsupportedOperationException.
	 */
	public void setTypeId(int typeId) {
		throw new UnsupportedOperationException(
			"ArticleMediaContentIdentifier type id cannot be set, see " +
			"TopicMapTypes for int value used.");
	}

	/**
	 * Returns the fixed TypeId (22).
	 *
	 * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#getTypeId()
	 */
	public int getTypeId() {
		return TopicMapTypes.ARTICLE_MEDIA_TYPE_ID;
	}

	/**
	 * Compares 2 ArticleMediaContentIdentifiers for object structural equality.
	 *
	 * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#equals(Object)
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			if ((obj instanceof ArticleMediaContentIdentifier)) {
				result = (getIdxStructId() ==
					((ArticleMediaContentIdentifier)obj).getIdxStructId());
			}
		}
		return result;
	}

	/**
	 * Standard hashCode function.
	 *
	 * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#hashCode()
	 */
	public int hashCode() {
		int result =
			("ArticleMediaContentIdentifier".hashCode() << 2);
		result = result ^ getIdxStructId();
		return result;
	}

}
