/*
 * Converts any supported data source between its API wrapper and its internal object. Each
 * direction tests the argument against five provider types in turn and forwards it to the matching
 * type's own resolver. Null maps to null in both directions. Any unmatched type throws
 * IllegalArgumentException.
 */
package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.DelimitedTextReader;

///<summary>Common type of the chart data sources.</summary>

public interface IDataSource 
{
///<summary>A resolver for the IDataSource.</summary>
  public class Resolver
  {
    /**
     * The null check here matters because the JDBC and list resolvers throw
     * IllegalArgumentException on null.
     */
    public static Object getNETObject(Object  value)
    {
            if (value == null)
            return null;
    else 
      if (value instanceof TextProvider)
            return TextProvider.Resolver.getNETObject(value);
    else 
      if (value instanceof CrosstabDataProvider)
            return CrosstabDataProvider.Resolver.getNETObject(value);
    else 
      if (value instanceof ListProvider)
            return ListProvider.Resolver.getNETObject(value);
    else 
      if (value instanceof XmlDataProvider)
            return XmlDataProvider.Resolver.getNETObject(value);
    else 
      if (value instanceof JDBCDataProvider)
            return JDBCDataProvider.Resolver.getNETObject(value);
    else 
            throw new IllegalArgumentException();
    }
    /**
     * Dispatches on the internal class; for example, a DelimitedTextReader becomes a new
     * TextProvider wrapper.
     */
    public static Object getAPIObject(Object param)
    {
            if (param == null)
            return null;
    else 
      if (param instanceof DelimitedTextReader)
            return TextProvider.Resolver.getAPIObject(param);
    else 
      if (param instanceof com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider)
            return CrosstabDataProvider.Resolver.getAPIObject(param);
    else 
      if (param instanceof _ListProvider)
            return ListProvider.Resolver.getAPIObject(param);
    else 
      if (param instanceof _XMLDataProvider)
            return XmlDataProvider.Resolver.getAPIObject(param);
    else 
      if (param instanceof _JDBCDataProvider)
            return JDBCDataProvider.Resolver.getAPIObject(param);
    else 
            throw new IllegalArgumentException();
    }

  }

}
