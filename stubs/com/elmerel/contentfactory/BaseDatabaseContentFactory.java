/*
 * Stand-in for the maker's content factory library, which no registry serves: only the members
 * this project calls.
 */
package com.elmerel.contentfactory;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A content factory that reads its content over JDBC: each call opens a connection from the
 * connect string, hands it to getContentElement(Connection, ContentIdentifier) and closes it
 * after.
 */
public abstract class BaseDatabaseContentFactory implements ContentFactory {
    private final String _connectString;

    public BaseDatabaseContentFactory(String connectString) {
        _connectString = connectString;
    }

    public abstract ContentElement getContentElement(Connection conn, ContentIdentifier id)
            throws ContentFactoryException;

    public ContentElement getContentElement(ContentIdentifier id) throws ContentFactoryException {
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(_connectString);
            return getContentElement(conn, id);
        } catch (SQLException e) {
            throw new ContentFactoryException("cannot connect to " + _connectString, e);
        } finally {
            if (conn != null) {
                try { conn.close(); } catch (Exception e) {}
            }
        }
    }
}
