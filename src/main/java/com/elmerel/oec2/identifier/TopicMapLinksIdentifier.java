package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.Util;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * ContentIdentifier for links related to a topic map index struct ID.
 */
public class TopicMapLinksIdentifier extends BaseContentIdentifier {

	/**
	 * Construct an instance
	 */
	public TopicMapLinksIdentifier() {
		
	}

	/**
	 * Construct an instance
	 * 
	 * @param idxStructIdArg
	 */
	public TopicMapLinksIdentifier( int idxStructIdArg ) {
		setIdxStructId( idxStructIdArg );
	}
	
	/**
	 * Gets index structure ID for this identifier
	 * @return ISTID
	 */
	public int getIdxStructId() {
		return _idxStructId;
	}
	
	/**
	 * Sets the index structure ID
	 * 
	 * @param newIdxStructId
	 */
	public void setIdxStructId( int newIdxStructId ) {
		Util.assertNonNegative( "IdxStructId", newIdxStructId );
		_idxStructId = newIdxStructId;
	}
	
	/**
	 * Gets the previously selected type id
	 * @return type id
	 */
	public int getSelectedTypeId() {
		return _selectedTypeId;
	}

	/**
	 * Sets the currently selected type id
	 * @param newIdxTypeId
	 */
	public void setSelectedTypeId(int newIdxTypeId ) {
		_selectedTypeId = newIdxTypeId;
	}

	public boolean equals( final Object obj ) {
		boolean result = false;
		if ( obj != null && obj instanceof TopicMapLinksIdentifier ) {
			final TopicMapLinksIdentifier that = (TopicMapLinksIdentifier) obj;
			result =
				( getIdxStructId() == that.getIdxStructId() )
				&& ( getSelectedTypeId() == that.getSelectedTypeId() );
		}
		return result;
	}
	
	public int hashCode() {
		int hashCode = "TopicMapLinksIdentifier".hashCode();
		hashCode <<= 2;
		hashCode ^= getIdxStructId();
		hashCode ^= getSelectedTypeId();
		return hashCode;
	}
	
	private int _idxStructId = -1;
	private int _selectedTypeId = -1;
	
}
