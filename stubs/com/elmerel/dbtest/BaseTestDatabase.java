/*
 * Stand-in for the maker's database test library, which no registry serves: only the members
 * this project calls. The scripts run through H2's RunScript over the config's connection.
 */
package com.elmerel.dbtest;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;

import junit.framework.TestCase;

import org.h2.tools.RunScript;

/**
 * A test case whose database is built before each test, by the config's drop, create and
 * populate scripts, and dropped after it.
 */
public abstract class BaseTestDatabase extends TestCase {
    private DatabaseTestConfig _config;
    private Connection _connection;

    public BaseTestDatabase(String testName) {
        super(testName);
    }

    public void setConfig(DatabaseTestConfig config) {
        _config = config;
    }

    public void setUp() throws Exception {
        _connection = _config.createConnection();
        runScripts(_config.getDropTablesResourceNames());
        runScripts(_config.getCreateTablesResourceNames());
        runScripts(_config.getPopulateTablesResourceNames());
    }

    public void tearDown() throws Exception {
        try {
            runScripts(_config.getDropTablesResourceNames());
        } finally {
            _connection.close();
        }
    }

    private void runScripts(String[] resourceNames) throws Exception {
        for (int i = 0; i < resourceNames.length; i++) {
            InputStream in = getClass().getClassLoader().getResourceAsStream(resourceNames[i]);
            if (in == null)
                throw new IllegalStateException(resourceNames[i] + " not found on the classpath");
            try {
                RunScript.execute(_connection, new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        }
    }
}
