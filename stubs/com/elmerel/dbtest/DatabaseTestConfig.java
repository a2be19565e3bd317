/*
 * Stand-in for the maker's database test library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.dbtest;

import java.sql.Connection;

/**
 * What a database test needs: its SQL scripts, named as classpath resources, and a connection.
 */
public interface DatabaseTestConfig {
    public String[] getCreateTablesResourceNames();

    public String[] getPopulateTablesResourceNames();

    public String[] getDropTablesResourceNames();

    public Connection createConnection() throws Exception;
}
