/*
 * A tree of table-of-contents nodes that equals only other TocNodeTree objects and renders its toc
 * id and items in toString.
 */
package com.elmerel.oec2.element;

import com.elmerel.oec2.identifier.TocNodeTreeIdentifier;

public class TocNodeTree extends BaseTocTree {

    public TocNodeTree(TocNodeTreeIdentifier tocId) {
        this(tocId, "multipart/mixed");
    }

    public TocNodeTree(TocNodeTreeIdentifier tocId, String mimeType) {
        super(tocId, mimeType);
    }
    
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof TocNodeTree;
    }
    
    public int hashCode() {
        int hash = super.hashCode();
        hash <<= 2;
        hash ^= "TocNodeTree".hashCode();
        return hash;
    }

    public String toString() {
        // Output looks like <com.elmerel.oec2.element.TocNodeTree:tocId=3;tocNodes=[...]>. The
        // items appear in the order of the last getTocItems sort, or in insertion order before any
        // sort.
        StringBuffer buffer = new StringBuffer("<");
        buffer.append(TocNodeTree.class.getName());
        buffer.append(":tocId=");
        buffer.append(getTocId());
        buffer.append(";tocNodes=");
        buffer.append(_tocItems.toString());
        buffer.append(">");

        return buffer.toString();
    }
}
