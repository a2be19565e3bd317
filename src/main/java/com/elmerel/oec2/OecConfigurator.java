/*
 * Lazily created shared configuration that loads properties from the classpath and exposes the
 * main and apples database URLs under fixed keys.
 */
package com.elmerel.oec2;

import com.elmerel.configurator.BaseConfigurator;
import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

public final class OecConfigurator extends BaseConfigurator {
  public static final String OEC_DB_URL = "com.elmerel.oec2.dbURL";
  public static final String OEC_APPLES_DB_URL = "com.elmerel.oec2.applesDbURL";

  public OecConfigurator() {
    super(new DefaultClasspathPropertiesLoader());
  }

  private static OecConfigurator _instance = null;

  /**
   * Builds the instance on the first call and returns that same one afterwards.
   */
  public static OecConfigurator getInstance() {
    if(_instance == null) {
      _instance = new OecConfigurator();
    }

    return _instance;
  }

  public String getOecDbURL() {
    return getProperty(OEC_DB_URL);
  }

  public String getOecApplesDbURL() {
     return getProperty(OEC_APPLES_DB_URL);
  }
}
