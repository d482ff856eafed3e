/*
 * Wraps an internal crosstab provider object and exposes its settings as Java types: each getter
 * and setter converts between Java types (String, Locale, enum, IDataSource) and the internal
 * types, then delegates to nativeProvider. No copies are kept, so reads always show the internal
 * object's current state. Every constructor ends in the one that stores the internal object. The
 * nested Resolver maps wrappers to internal objects and back. The static block registers that
 * class pairing with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Locale;

///<summary>An IDataSource implementation that builds crosstab data out of another data source.</summary>

public class CrosstabDataProvider implements IDataSource 
{
///<summary>A resolver for the CrosstabDataProvider.</summary>
  public static class Resolver
  {
    /**
     * Pairs this API class with the internal crosstab class in TypeRegistry; the static block
     * below calls it once at class load.
     */
    public static void init()
    {
            TypeRegistry.register(CrosstabDataProvider.class, com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider.class);
    }
    /**
     * A null value gives null. Any object that is not a CrosstabDataProvider throws
     * IllegalArgumentException. Otherwise it returns the wrapper's internal field reference
     * itself.
     */
    public static Object getNETObject(Object  value)
    {
            if (value == null)
            return null;
    else 
      if (value instanceof CrosstabDataProvider)
            return ((CrosstabDataProvider)value).nativeProvider;
    else 
            throw new IllegalArgumentException();
    }
    /**
     * Builds a new wrapper on every call, so two calls on the same internal object give distinct
     * wrappers; equals still treats them as equal because it compares the internal objects.
     */
    public static Object getAPIObject(Object param)
    {
            if (param == null)
            return null;
    else 
      if (param instanceof com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider)
            return new CrosstabDataProvider((com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider)param);
    else 
            throw new IllegalArgumentException();
    }

  }

  /**
   * Runs once when the class is first loaded, so the TypeRegistry pairing exists before any
   * instance is made or resolved.
   */
  static
  {
    Resolver.init();
  }


///<summary>Initializes a new instance of a CrosstabDataProvider Class.</summary>

  public CrosstabDataProvider()
  {
    // Starts from a fresh internal provider with no wrapped data source.
    this(new com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider());
  }

///<summary>Initializes a new instance of a CrosstabDataProvider Class wrapping the given data source.</summary>

  public CrosstabDataProvider(IDataSource  reader)
  {
    // A null reader resolves to null. An unsupported IDataSource implementation throws
    // IllegalArgumentException. An internal object that is not an AssemblyProvider2 fails the cast
    // with ClassCastException.
    this(new com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider((AssemblyProvider2)(IDataSource.Resolver.getNETObject(reader))));
  }

///<summary>Gets / sets the date format.</summary>

  public String getDateFormat()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeProvider.getDateFormat());
  }
  public void setDateFormat(String  value)
  {
    nativeProvider.setDateFormat(com.belnevo.sfxnet.System.String.fromJava(value));
  }

///<summary>Gets / sets the culture information for use when reading numbers and dates.</summary>

  public Locale getCulture()
  {
    return CultureInfo.toLocale(nativeProvider.getCulture());
  }
  public void setCulture(Locale  value)
  {
    nativeProvider.setCulture(CultureInfo.fromLocale(value));
  }

///<summary>Gets / sets the RowHeadingSettings for the crosstab.</summary>

  public RowHeadingSettings getRowHeadingSettings()
  {
    // The internal value's mValue integer is looked up by getEnumValue, for example 2 gives
    // XVALUES; any integer outside 0 to 3 throws IllegalArgumentException.
    return RowHeadingSettings.getEnumValue(nativeProvider.getRowHeadingSettings().mValue);
  }
  public void setRowHeadingSettings(RowHeadingSettings  value)
  {
    // A null value throws NullPointerException inside getUnderlyingValue, because that method
    // reads a field of its argument.
    nativeProvider.setRowHeadingSettings(new com.belnevo.pelvorix.server.internal.DataProviders.RowHeadingSettings.Underlying(RowHeadingSettings.getUnderlyingValue(value)));
  }

///<summary>Gets / sets the heading used for null columns.</summary>

  public String getNullColumnHeading()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeProvider.getNullColumnHeading());
  }
  public void setNullColumnHeading(String  value)
  {
    nativeProvider.setNullColumnHeading(com.belnevo.sfxnet.System.String.fromJava(value));
  }

///<summary>Gets / sets the String separator.</summary>

  public String getSeparator()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeProvider.getSeparator());
  }
  public void setSeparator(String  value)
  {
    nativeProvider.setSeparator(com.belnevo.sfxnet.System.String.fromJava(value));
  }

///<summary>Gets / sets the IDataSource to be wrapped.</summary>

  public IDataSource getDataSource()
  {
    // Each call resolves the internal data source anew; for example, an internal
    // DelimitedTextReader comes back as a new TextProvider.
    return (IDataSource)(IDataSource.Resolver.getAPIObject(nativeProvider.getDataSource()));
  }
  public void setDataSource(IDataSource  value)
  {
    // Passing null clears the wrapped source, since the resolver maps null to null.
    nativeProvider.setDataSource((AssemblyProvider2)(IDataSource.Resolver.getNETObject(value)));
  }

  protected com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider nativeProvider = (com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider)null;
  /**
   * Every other constructor delegates here; Resolver.getAPIObject also uses it to wrap existing
   * internal objects.
   */
  public CrosstabDataProvider(com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider  provider)
  {
    nativeProvider = provider;
  }
  @Override
  public String toString()
  {
    return nativeProvider.ToString();
  }
  @Override
  public boolean equals(Object  obj)
  {
    // Null and non-CrosstabDataProvider arguments give false. Otherwise equality is decided by
    // netEquals on the two internal providers.
    CrosstabDataProvider provider = obj instanceof CrosstabDataProvider ? (CrosstabDataProvider)obj : (CrosstabDataProvider)null;
    if (provider == null) 
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    else 
            return com.belnevo.sfxnet.System.Boolean.toJava(nativeProvider.netEquals(provider.nativeProvider));

  }

}
