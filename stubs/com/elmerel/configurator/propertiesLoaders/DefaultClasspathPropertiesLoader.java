/*
 * Stand-in for the maker's configurator library, which no registry serves: only the members this
 * project calls.
 */
package com.elmerel.configurator.propertiesLoaders;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a configurator's settings from the classpath file named after its class, beside it:
 * com/elmerel/oec2/OecConfigurator.properties for com.elmerel.oec2.OecConfigurator.
 */
public class DefaultClasspathPropertiesLoader {
    public Properties load(Class configuratorClass) {
        String name = configuratorClass.getName().replace('.', '/') + ".properties";
        InputStream in = configuratorClass.getClassLoader().getResourceAsStream(name);
        if (in == null)
            throw new IllegalStateException(name + " not found on the classpath");
        Properties properties = new Properties();
        try {
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name + ": " + e);
        }
        return properties;
    }
}
