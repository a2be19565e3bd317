package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Polymorphic marker interface for ToC structure items.
 */
public interface TocStructureIdentifier
    extends ContentIdentifier {
}
