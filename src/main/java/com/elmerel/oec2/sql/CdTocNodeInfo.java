package com.elmerel.oec2.sql;

public class CdTocNodeInfo {
	
	/**
	 * Gets the Toc key level
	 * @return
	 */
	public int getTocKeyLevel() {
		return _tocKeyLevel;
	}
	/**
	 * Sets the toc key level
	 * @param tocKeyLevel
	 */
	public void setTocKeyLevel( int tocKeyLevel ) {
		_tocKeyLevel = tocKeyLevel;
	}
	/**
	 * Gets the Toc level
	 * @return
	 */
	public int getTocLevel() {
		return _tocLevel;
	}
	/**
	 * Sets the Toc level
	 * @param tocLevel
	 */
	public void setTocLevel( int tocLevel ) {
		_tocLevel = tocLevel;
	}
	/**
	 * Gets the Toc key
	 * @return
	 */
	public int getTocKey() {
		return _tocKey;
	}
	/**
	 * Sets the Toc key
	 * @param tocKey
	 */
	public void setTocKey( int tocKey ) {
		_tocKey = tocKey;
	}
	/**
	 * Gets the Toc ID
	 * @return
	 */
	public int getTocId() {
		return _tocId;
	}
	/**
	 * Sets the Toc ID
	 * @param tocId
	 */
	public void setTocId( int tocId ) {
		_tocId = tocId;
	}

	private int _tocId;
	private int _tocKey;
	private int _tocLevel;
	private int _tocKeyLevel;

}
