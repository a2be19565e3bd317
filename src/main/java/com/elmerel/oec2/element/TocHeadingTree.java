/*
 * A tree of table-of-contents headings that equals only other TocHeadingTree objects and renders
 * its toc id and items in toString.
 */
package com.elmerel.oec2.element;

import com.elmerel.oec2.identifier.TocHeadingTreeIdentifier;

public class TocHeadingTree extends BaseTocTree {

    public TocHeadingTree(TocHeadingTreeIdentifier tocId) {
        this(tocId, "multipart/mixed");
    }

    public TocHeadingTree(TocHeadingTreeIdentifier tocId, String mimeType) {
        super(tocId, mimeType);
    }

    public boolean equals(Object o) {
        return super.equals(o) && o instanceof TocHeadingTree;
    }
    
    public int hashCode() {
        int hash = super.hashCode();
        hash <<= 2;
        hash ^= "TocHeadingTree".hashCode();
        return hash;
    }

    public String toString() {
        // Produces output such as
        // <com.elmerel.oec2.element.TocHeadingTree:tocId=7;tocHeadings=[...]>. The items appear in
        // list order, which is the order of the last getTocItems sort, or insertion order before
        // any sort.
        StringBuffer buffer = new StringBuffer("<");
        buffer.append(TocHeadingTree.class.getName());
        buffer.append(":tocId=");
        buffer.append(getTocId());
        buffer.append(";tocHeadings=");
        buffer.append(_tocItems.toString());
        buffer.append(">");

        return buffer.toString();
    }
}
