/*
 * Stand-in for the maker's configurator library, which no registry serves: only the members this
 * project calls.
 */
package com.elmerel.configurator;

import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

import java.util.Properties;

/**
 * Settings of one configurator class, loaded once when it is created.
 */
public abstract class BaseConfigurator {
    private final Properties _properties;

    protected BaseConfigurator(DefaultClasspathPropertiesLoader loader) {
        _properties = loader.load(getClass());
    }

    /**
     * @return the setting, or null if it is not set
     */
    public String getProperty(String name) {
        return _properties.getProperty(name);
    }
}
