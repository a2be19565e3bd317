/*
 * Stand-in for the maker's search library, which no registry serves: only the members this
 * project calls.
 */
package com.elmerel.search2.core;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * One page of the hits of a query: the hits it holds start at a given hit number of all the
 * hits the query found.
 */
public interface HitList {
    /**
     * @param index a hit number of all the query's hits
     */
    public ContentIdentifier getHit(int index);

    /**
     * @param index a position in this page
     */
    public ContentIdentifier getLocalHit(int index);

    public int getTotalHitCount();

    public QueryDescriptor getQueryDescriptor();
}
