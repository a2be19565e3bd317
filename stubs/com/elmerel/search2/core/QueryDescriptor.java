/*
 * Stand-in for the maker's search library, which no registry serves: only the members this
 * project calls.
 */
package com.elmerel.search2.core;

/**
 * Describes the query that produced a hit list; hit lists carry it along.
 */
public class QueryDescriptor {
}
