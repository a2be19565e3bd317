/*
 * Stand-in for the maker's search library, which no registry serves: only the members this
 * project calls.
 */
package com.elmerel.search2.core;

import com.elmerel.contentfactory.ContentIdentifier;

import java.util.List;

/**
 * A hit list over a list of content identifiers, the first of which is hit number firstHit.
 */
public class ListHitList implements HitList {
    private final List _hits;
    private final QueryDescriptor _queryDescriptor;
    private final int _firstHit;
    private final int _totalHitCount;

    public ListHitList(List hits, QueryDescriptor queryDescriptor, int firstHit, int totalHitCount) {
        _hits = hits;
        _queryDescriptor = queryDescriptor;
        _firstHit = firstHit;
        _totalHitCount = totalHitCount;
    }

    public ContentIdentifier getHit(int index) {
        return getLocalHit(index - _firstHit);
    }

    public ContentIdentifier getLocalHit(int index) {
        return (ContentIdentifier) _hits.get(index);
    }

    public int getTotalHitCount() {
        return _totalHitCount;
    }

    public QueryDescriptor getQueryDescriptor() {
        return _queryDescriptor;
    }
}
