/*
 * Contract for turning one markup string into a rewritten one.
 */
package com.elmerel.oec2.contentfactory;

public interface Scrubber {
    public String scrub(String xml);
}
