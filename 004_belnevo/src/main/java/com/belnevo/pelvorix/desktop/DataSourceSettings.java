package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.dataproviders.IDataSource;
import com.belnevo.pelvorix.desktop.internal.Marker;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

/**
 * 
 * <para>
 * A class to access settings of data source.
 * </para>
 * 
 */
public final class DataSourceSettings
  implements Serializable
{
  /**
   * <para>
   * Field mapping, specific for kind of data source.
   * </para>
   * 
   */
  public FieldMapCollection getFields()
  {
    // There is no setter; the mapping is reached only through the returned collection.
    return (FieldMapCollection)FieldMapCollection.Resolver.getAPIObject(this.internalSettings.getFields());
  }

  /**
   * <para>
   * Various styles of data source processing.
   * </para>
   * 
   */
  public EnumSet<DataSourceStyles> getStyle()
  {
    // The native style is a bit mask in mValue, expanded into a set. NONE is always present
    // because its code is 0.
    return DataSourceStyles.getEnumSetValue(this.internalSettings.getStyle().mValue);
  }

  public void setStyle(EnumSet<DataSourceStyles> value)
  {
    // The set is folded back into one mask by ORing the codes, so an empty set stores 0.
    this.internalSettings.setStyle(new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(DataSourceStyles.getUnderlyingValue(value)));
  }

  /**
   * <para>
   * Gets/sets data source.
   * </para>
   * 
   */
  public IDataSource getDataSource()
  {
    return (IDataSource)IDataSource.Resolver.getAPIObject(this.internalSettings.getDataSource());
  }

  public void setDataSource(IDataSource value)
  {
    // The native side expects a Marker, so the data source is unwrapped through
    // IDataSource.Resolver and cast.
    this.internalSettings.setDataSource((Marker)IDataSource.Resolver.getNETObject(value));
  }

  /**
   * <para>
   * 
   * Gets or sets the separator string between series or points when producing string with LabelMember field or
   * Label series attribute value.
   * </para>
   * 
   */
  public String getLabelSeparator()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalSettings.getLabelSeparator());
  }

  public void setLabelSeparator(String value)
  {
    this.internalSettings.setLabelSeparator(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  /**
   * <para>
   * 
   * Loads data into Chart series.
   * </para>
   * 
   */
  public void reloadData()
  {
    this.internalSettings.reloadData();
  }

  /**
   * Gets the object as string.
   * 
   * @return The object as string.
   */
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalSettings.toNetString());
  }

  /**
   * Determines whether two objects are equal.
   * 
   * @param obj The object.
   * 
   * @return true if two objects are equal; otherwise false.
   */
  public boolean equals(Object obj)
  {
    DataSourceSettings objDataSourceSettings = obj instanceof DataSourceSettings ? (DataSourceSettings)obj : (DataSourceSettings)null;

    if (objDataSourceSettings == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      // The native settings decide equality, not wrapper identity.
      return com.belnevo.sfxnet.System.Boolean.toJava(this.internalSettings.netEquals(objDataSourceSettings.internalSettings));
    }
  }

  /**
   * Gets the hash code of the object.
   * 
   * @return The hash code of the wrapped native settings.
   */
  public int hashCode()
  {
    return this.internalSettings.hashCode();
  }

  /**
   * This starts null, but every constructor and readObject assign it. Every accessor dereferences
   * it, so a null here fails with NullPointerException.
   */
  protected com.belnevo.pelvorix.desktop.internal.DataSourceSettings internalSettings = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings)null;
  private static final long serialVersionUID = -1832409916L;

  static
  {
    DataSourceSettings.Resolver.init();
  }

  // Internal constructor
  public DataSourceSettings(com.belnevo.pelvorix.desktop.internal.DataSourceSettings settings)
  {
    // The native object is stored as given, not copied, so every holder of it shares the same
    // settings.
    this.internalSettings = settings;
  }

  /// Creates new EMPTY DataSourceSettings.
  public DataSourceSettings()
  {
    // A fresh native settings object backs the new wrapper.
    this(new com.belnevo.pelvorix.desktop.internal.DataSourceSettings());
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(DataSourceSettings.class, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.class);
    }

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }
      else
      {
        if (obj instanceof DataSourceSettings)
        {
          // This returns the wrapped native object itself, the one this wrapper shares.
          return ((DataSourceSettings)obj).internalSettings;
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }
    }

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }
      else
      {
        if (obj instanceof com.belnevo.pelvorix.desktop.internal.DataSourceSettings)
        {
          // Every call creates a new wrapper, so two results are never the same Java object.
          return new DataSourceSettings(
            (com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj);
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native settings are written, and readObject expects exactly this one object.
    out.writeObject(this.internalSettings);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.internalSettings = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings)in.readObject();
  }
}
