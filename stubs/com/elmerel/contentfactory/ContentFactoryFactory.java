/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Hands out content factories by name. The factories under a name are listed, comma separated,
 * in the classpath file contentfactory.properties; get builds them once with their default
 * constructors, and the factory it returns hands each identifier to the first of them whose
 * accept takes it.
 */
public final class ContentFactoryFactory {
    private static final String REGISTRY = "/contentfactory.properties";

    private static final Map _factories = new HashMap();

    private ContentFactoryFactory() {
    }

    public static synchronized ContentFactory get(String name) {
        ContentFactory factory = (ContentFactory) _factories.get(name);
        if (factory == null) {
            factory = new Dispatcher(name, load(name));
            _factories.put(name, factory);
        }
        return factory;
    }

    private static List load(String name) {
        Properties registry = new Properties();
        InputStream in = ContentFactoryFactory.class.getResourceAsStream(REGISTRY);
        try {
            if (in == null)
                throw new IllegalStateException(REGISTRY + " not found on the classpath");
            registry.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + REGISTRY + ": " + e);
        }
        String list = registry.getProperty(name);
        if (list == null)
            throw new IllegalArgumentException("no content factories registered as " + name);
        List factories = new ArrayList();
        String[] classNames = list.split(",");
        for (int i = 0; i < classNames.length; i++) {
            try {
                factories.add(Class.forName(classNames[i].trim()).newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + classNames[i].trim() + ": " + e);
            }
        }
        return factories;
    }

    private static final class Dispatcher implements ContentFactory {
        private final String _name;
        private final List _factories;

        Dispatcher(String name, List factories) {
            _name = name;
            _factories = factories;
        }

        public ContentElement getContentElement(ContentIdentifier id) throws ContentFactoryException {
            for (Iterator i = _factories.iterator(); i.hasNext();) {
                ContentFactory factory = (ContentFactory) i.next();
                if (((ContentIdentifierFilter) factory).accept(id))
                    return factory.getContentElement(id);
            }
            throw new ContentFactoryException("no content factory in " + _name + " accepts " + id);
        }
    }
}
