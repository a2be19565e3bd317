/*
 * Stand-in for the maker's entity library, which no registry serves: it resolves the OEC default
 * entity set to oec-default.ent beside this class, which declares the HTML Latin-1 character
 * entities.
 */
package com.elmerel.entities;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class BritannicaEntityResolver implements EntityResolver {
    public static final String DEFAULT_ENTITIES = "/entities/oec/default";

    /**
     * @return the local entity file for a system id ending in /entities/oec/default, or null so
     * that the parser resolves any other id itself
     */
    public InputSource resolveEntity(String publicId, String systemId) {
        if (systemId == null || !systemId.endsWith(DEFAULT_ENTITIES))
            return null;
        InputStream in = BritannicaEntityResolver.class.getResourceAsStream("oec-default.ent");
        InputSource source = new InputSource(in);
        source.setPublicId(publicId);
        source.setSystemId(systemId);
        return source;
    }
}
