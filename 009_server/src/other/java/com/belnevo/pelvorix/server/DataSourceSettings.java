/*
 * Wraps the internal data source settings so Java code can set the bound data source, its style
 * flags, field mappings and label separator, and trigger a reload. Each accessor converts on every
 * call and keeps nothing itself. The data source goes through IDataSource.Resolver, the style
 * flags through DataSourceStyles' integer form, and strings through sfxnet String. The nested
 * Resolver registers the class pair with TypeRegistry and wraps or unwraps instances, and the
 * static block runs that registration when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.dataproviders.IDataSource;
import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

// Settings that define the DataSource and its field mapping.
public final class DataSourceSettings
{
	public DataSourceSettings()
	{
		this(new com.belnevo.pelvorix.server.internal.DataSourceSettings());
	}

	// The collection of field mappings.
	public FieldMapCollection getFields()
	{
		// The internal getter is getFieldMaps, and its result is wrapped by
		// FieldMapCollection.Resolver on each call.
		return (FieldMapCollection)FieldMapCollection.Resolver.getAPIObject(internalSettings.getFieldMaps());
	}

	// Flags that determine the behavior of the data source.
	public EnumSet<DataSourceStyles> getStyle()
	{
		// The flags are held internally as one integer in Underlying.mValue, which
		// DataSourceStyles.getEnumSetValue splits into a set.
		return DataSourceStyles.getEnumSetValue(internalSettings.getStyles().mValue);
	}

	public void setStyle(EnumSet<DataSourceStyles> value)
	{
		// The set is folded into one integer and wrapped in the internal Underlying type before
		// being stored.
		internalSettings.setStyles(new com.belnevo.pelvorix.server.internal.DataSourceStyles.Underlying(DataSourceStyles.getUnderlyingValue(value)));
	}

	// Data source used for data binding.
	public IDataSource getDataSource()
	{
		return (IDataSource)IDataSource.Resolver.getAPIObject(internalSettings.getDataSource());
	}

	public void setDataSource(IDataSource value)
	{
		// The API object is unwrapped to the internal AssemblyProvider2 type, and the cast relies
		// on IDataSource.Resolver returning that type.
		internalSettings.setDataSource((AssemblyProvider2)IDataSource.Resolver.getNETObject(value));
	}

	// The separator used to delimit label fields.
	public String getLabelSeparator()
	{
		return com.belnevo.sfxnet.System.String.toJava(internalSettings.getLabelSeparator());
	}

	public void setLabelSeparator(String value)
	{
		internalSettings.setLabelSeparator(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	// Reloads the data from the data source.
	public void reloadData()
	{
		internalSettings.rebind();
	}

	protected com.belnevo.pelvorix.server.internal.DataSourceSettings internalSettings = (com.belnevo.pelvorix.server.internal.DataSourceSettings)null;

	static
	{
		Resolver.init();
	}

	public DataSourceSettings(com.belnevo.pelvorix.server.internal.DataSourceSettings wrapped)
	{
		internalSettings = wrapped;
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(internalSettings.ToString());
	}

	@Override
	public boolean equals(Object obj)
	{
		DataSourceSettings objAsDataSourceSettings = obj instanceof DataSourceSettings ? (DataSourceSettings)obj : (DataSourceSettings)null;
		if(objAsDataSourceSettings == null)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJava(internalSettings.Equals(objAsDataSourceSettings.internalSettings));
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(DataSourceSettings.class, com.belnevo.pelvorix.server.internal.DataSourceSettings.class);
		}

		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof DataSourceSettings)
				return ((DataSourceSettings)obj).internalSettings;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper; null maps to null and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.DataSourceSettings)
				return new DataSourceSettings((com.belnevo.pelvorix.server.internal.DataSourceSettings)obj);
			else
				throw new IllegalArgumentException();
		}
	}
}
