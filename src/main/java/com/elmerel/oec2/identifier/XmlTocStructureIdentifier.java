package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Polymorphic marker interface for XML ToC structure items.
 */
public interface XmlTocStructureIdentifier
    extends ContentIdentifier {
}
