/*
 * Base for database-backed tests: it registers itself as its own configuration, so the base class
 * takes the create, populate and drop scripts and its connections from these methods.
 */
package com.elmerel.oec2;

import com.elmerel.dbtest.BaseTestDatabase;
import com.elmerel.dbtest.DatabaseTestConfig;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 *
 * <p>Base class for TestCases that require database access.</p>
 *
 *
 */
public abstract class BaseDatabaseTest extends BaseTestDatabase implements DatabaseTestConfig
{

  public BaseDatabaseTest(String testName)
  {
    super( testName );
    setConfig(this);
  }

  public void setUp() throws Exception
  {
    // Loads the H2 driver before the base setup, which relies on createConnection.
    Class.forName("org.h2.Driver");
    super.setUp();
  }

  public void tearDown() throws Exception
  {
    super.tearDown();
  }

  public String getCustomConfiguratorResourceName()
  {
    return null;
  }

  public String[] getCreateTablesResourceNames()
  {
    return new String[] { "create.sql" };
  }

  public String[] getPopulateTablesResourceNames()
  {
    return new String[] { "populate.sql" };
  }

  public String[] getDropTablesResourceNames()
  {
    return new String[] { "drop.sql" };
  }

  public Connection createConnection() throws Exception
  {
    // Named in-memory database; DB_CLOSE_DELAY=-1 keeps it and its tables alive after the last
    // connection closes, so separate connections share the same data.
    return DriverManager.getConnection("jdbc:h2:mem:oec2db;DB_CLOSE_DELAY=-1");
  }

}
