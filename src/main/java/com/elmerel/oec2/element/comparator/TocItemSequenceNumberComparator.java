package com.elmerel.oec2.element.comparator;

import com.elmerel.oec2.element.BaseTocItem;

import java.util.Comparator;

/**
 * Compares one TocItem with another by its sequence number.
 *
 */
public class TocItemSequenceNumberComparator
	implements Comparator {

	/**
	 * Retrieves the singleton instance of
	 * this comparator class.
	 */
	public static TocItemSequenceNumberComparator getInstance() {
	    return _instance;
    }

	/**
	 * Compares one TocItem with another by its sequence number. Both
	 * must be instances of BaseTocItem or a ClassCastException will be thrown.
	 * @param lhs - A TocItem, the left hand side of the comparison.
	 * @param rhs - A TocItem, the right hand side of the comparison.
	 */
	public int compare(Object lhs, Object rhs) throws ClassCastException {
    	BaseTocItem tc1 = (BaseTocItem) lhs;
    	BaseTocItem tc2 = (BaseTocItem) rhs;
    	return tc1.getSequenceNumber() - tc2.getSequenceNumber();
    }

	/**
	 * Determines if this object is of the same type as another object.
	 * @return <code>true</code> if the obj is of the same type as this object.
	 */
    public boolean equals(Object obj) {
	    return (obj instanceof TocItemSequenceNumberComparator);
    }

    /** The singleton instance of this class. */
    public static final TocItemSequenceNumberComparator _instance =
        new TocItemSequenceNumberComparator();
}
