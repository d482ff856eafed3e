package com.belnevo.pelvorix.server.dataproviders;

import java.sql.ResultSet;

///<summary>Provides functionality to load data from a JDBC ResultSet.</summary>

public final class JDBCDataProvider implements IDataSource 
{

/**
 * internal use.
 */
  protected static JDBCDataProvider wrap(_JDBCDataProvider value)
  {
    // Used by the resolver to wrap an existing internal provider without reading a ResultSet.
    return new JDBCDataProvider(value);
  }
  private _JDBCDataProvider nativeProvider;
  private JDBCDataProvider(_JDBCDataProvider provider)
  {
    nativeProvider = provider;
  }
/**
 * Create an instance on the JDBCDataProvider class.
 *
 * @param rs the ResultSet
 */

  public JDBCDataProvider(ResultSet rs)
  {
    nativeProvider = new _JDBCDataProvider(rs);
  }

/**
 * Get the internal provider.
 * @return the internal provider
 */
  protected _JDBCDataProvider getNativeProvider()
  {
    return nativeProvider;
  }
  public static class Resolver
  {
    public static Object getNETObject(Object  value)
    {
            // There is no null check here, so null throws IllegalArgumentException just as a wrong
            // type does.
            if (value instanceof JDBCDataProvider)
        return ((JDBCDataProvider)value).getNativeProvider();
      else
            throw new IllegalArgumentException();
    }
    public static Object getAPIObject(Object  value)
    {
            // Every call builds a new wrapper.
            if (value instanceof _JDBCDataProvider)
        return JDBCDataProvider.wrap((_JDBCDataProvider)value);
      else
            throw new IllegalArgumentException();
    }

  }

}
