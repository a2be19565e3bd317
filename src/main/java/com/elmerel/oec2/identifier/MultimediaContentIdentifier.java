package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.identifiers.URLIdentifier;

import java.net.URL;

/**
 * Identifier for retrieving arbitrary multimedia content from a
 * URL location.
 *
 */
public class MultimediaContentIdentifier
	extends URLIdentifier {

	public MultimediaContentIdentifier() { }

	public MultimediaContentIdentifier(URL url) {
		super(url);
	}

	public boolean equals(Object obj) {
		return (
			(obj instanceof MultimediaContentIdentifier) &&
			(super.equals(obj))
		);
	}
}
