package com.elmerel.oec2.element;

import com.elmerel.contentfactory.ContentElement;

/**
 * A generic interface for TocNode, TocHeading, and their tree containers.
 */
public interface TocStructure extends ContentElement {}
