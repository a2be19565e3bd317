/*
 * A table-of-contents heading item that logs its creation at debug level and narrows the inherited
 * equality to other TocHeading objects.
 */
package com.elmerel.oec2.element;

import com.elmerel.oec2.identifier.TocHeadingIdentifier;

import org.apache.log4j.Category;

/**
 * Provides the container content element for a tocHeading.
 */
public class TocHeading extends BaseTocItem {
    private static final Category _log = Category.getInstance(TocHeading.class);
    
    public TocHeading(TocHeadingIdentifier tocNodeId) {
        this(tocNodeId, "multipart/mixed");
    }

    public TocHeading(TocHeadingIdentifier tocNodeId, String mimeType) {
        super(tocNodeId, mimeType);
        
        // The guard skips building the message string when debug logging is off.
        if( _log.isDebugEnabled() )
            _log.debug("instantiated toc heading: " + tocNodeId.getTocId());
    }

    public boolean equals(Object o) {
        return super.equals(o) && o instanceof TocHeading;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Shifting the hash and then mixing in the class name makes a heading unlikely to share a
        // hash with a node that has the same inherited state.
        hash <<= 2;
        hash ^= "TocHeading".hashCode();
        return hash;
    }
}
