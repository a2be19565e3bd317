/*
 * Collects table-of-contents items in a list and hands them out ordered by
 * TocItemSequenceNumberComparator.
 */
package com.elmerel.oec2.element;

import com.elmerel.oec2.element.comparator.TocItemSequenceNumberComparator;
import com.elmerel.oec2.identifier.BaseTocStructureIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BaseTocTree extends BaseTocStructure {

    public BaseTocTree(BaseTocStructureIdentifier tocId, String mimeType) {
        super(tocId, mimeType);
        _tocItems = new ArrayList();
    }

    public void add(BaseTocItem tocItem) {
        _tocItems.add(tocItem);
    }

    public int size() {
        return _tocItems.size();
    }

    public Iterator getTocItems() {
        // Sorts the backing list in place on every call, so add can append in any order. The
        // returned iterator is read-only, and its remove throws UnsupportedOperationException.
        Collections.sort(_tocItems, new TocItemSequenceNumberComparator());
        return Collections.unmodifiableList(_tocItems).iterator();
    }

    protected ArrayList _tocItems = null;
}
