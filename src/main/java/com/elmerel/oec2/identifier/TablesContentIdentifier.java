package com.elmerel.oec2.identifier;

import com.elmerel.oec2.TopicMapTypes;

/**
 * TablesContentIdentifier is an extension of the TopicMapIdentifier.
 *
 * 	@see TopicMapTypes
 *
 */
public class TablesContentIdentifier extends TopicMapIdentifier {
	
	/**
	 * Attempting to set the TypeId is not allowed.  This call always
	 * throws an UnsupportedOperationException.
	 */
	public void setTypeId(int typeId) {
		throw new UnsupportedOperationException(
			"TablesContentIdentifier type id cannot be set, see " +
			"TopicMapTypes for int value used.");
	}

	/**
	 * Returns the fixed TypeId (7).
	 * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#getTypeId()
	 */
	public int getTypeId() {
		return TopicMapTypes.TABLES_TYPE_ID;
	}  

	/**
	 * Compares 2 TablesContentIdentifiers for object structural equality.
	 * 	
	 * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#equals(Object)
	 */
    public boolean equals(Object that)
    {
		boolean result = false;
		if (that != null)
		{
			if ((that instanceof TablesContentIdentifier)) {
				result = (this.getIdxStructId() == ((TablesContentIdentifier)that).getIdxStructId());
			}
		}
		return result;
    }

    /**
     * Standard hashCode function.
     * 
     * 	@see com.elmerel.oec2.identifier.TopicMapIdentifier#hashCode()
     */
    public int hashCode()
    {
        int result =
            ("TablesContentIdentifier".hashCode() << 2);
        
        result = result ^ this.getIdxStructId();
        return result;
    }

}
