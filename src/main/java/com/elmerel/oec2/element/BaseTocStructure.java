/*
 * Base class for table-of-contents items and trees, whose toc id is read from their identifier.
 * The constructor accepts only a BaseTocStructureIdentifier, and getTocId casts the stored content
 * identifier back to that type.
 */
package com.elmerel.oec2.element;

import com.elmerel.contentfactory.elements.BaseContentElement;
import com.elmerel.oec2.identifier.BaseTocStructureIdentifier;

public abstract class BaseTocStructure extends BaseContentElement
    implements TocStructure {

    public BaseTocStructure(BaseTocStructureIdentifier tocNodeId, String mimeType) {
        super(tocNodeId, mimeType);
    }

    public int getTocId() {
        return ((BaseTocStructureIdentifier) getContentIdentifier()).getTocId();
    }

}
