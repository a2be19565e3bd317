/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory.identifiers;

import java.net.URL;

/**
 * Identifies content found at a URL; two are equal when their URLs read the same.
 */
public class URLIdentifier extends BaseContentIdentifier {
    private URL _url;

    public URLIdentifier() {
    }

    public URLIdentifier(URL url) {
        _url = url;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof URLIdentifier))
            return false;
        URL other = ((URLIdentifier) obj)._url;
        return (_url == null) ? (other == null) : (other != null && _url.toString().equals(other.toString()));
    }

    public int hashCode() {
        return (_url == null) ? 0 : _url.toString().hashCode();
    }
}
