/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class Util {
    private Util() {
    }

    /**
     * Rejects a negative value with an IllegalArgumentException naming it.
     */
    public static void assertNonNegative(String name, int value) {
        if (value < 0)
            throw new IllegalArgumentException(name + " must not be negative: " + value);
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String consumeReader(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        try {
            char[] buffer = new char[4096];
            for (int n = reader.read(buffer); n != -1; n = reader.read(buffer))
                writer.write(buffer, 0, n);
        } finally {
            reader.close();
        }
        return writer.toString();
    }
}
