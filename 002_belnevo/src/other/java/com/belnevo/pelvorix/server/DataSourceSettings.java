/*
 * Exposes a public wrapper around an internal data-source settings object held in the inherited
 * netObject field, and forwards every property read, write and reset to it. Values that cross the
 * boundary are converted by resolvers. Provider and field-map objects are wrapped or unwrapped,
 * and the style flag set is packed into an int bitmask and unpacked again. The nested Resolver
 * maps between the wrapper and internal types, and reuses a wrapper already recorded on the
 * internal object before creating a new one.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.server.data.IDataSourceProvider;

/**
 * Settings and properties that define how a data source is interpreted.
 */
public final class DataSourceSettings extends com.belnevo.server.data.DataConsumer
{
	/**
	 * Registers the wrapper-to-internal type pairing when the class loads, so the mapping exists
	 * before any instance is created or any resolver call is made.
	 */
	static 
	{
		Resolver.init();
	}

	/**
	 * Creates an instance of the DataSourceSettings class
	 */
	public DataSourceSettings()
	{
		this(new com.belnevo.pelvorix.server.internal.DataSourceSettings());
	}

	public IDataSourceProvider getDataSource()
	{
		final Object temp = ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).getDataSource();
		return (IDataSourceProvider)IDataSourceProvider.Resolver.getAPIObject(temp);
	}

	public void setDataSource(IDataSourceProvider value)
	{
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).setDataSource((com.belnevo.server.internal.Data.IDataSourceProvider)IDataSourceProvider.Resolver.getNETObject(value));
	}

	public FieldMapCollection getFields()
	{
		final Object temp = ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).getFieldMapCollection();
		return (FieldMapCollection)FieldMapCollection.Resolver.getAPIObject(temp);
	}

	public String getLabelSeparator() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).getLabelSeparator();
	}

	public void setLabelSeparator(String value) 
	{
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).setLabelSeparator(value);
	}

	public java.util.EnumSet<DataSourceStyles> getStyle()
	{
		// The internal style is a bitmask, and unpacking adds every flag whose bits are all set,
		// so a mask of 24 yields KEEP_SCALE (8) and TRANSPOSE (16); the zero-valued NONE and
		// DEFAULT match any mask and so are always included.
		final int temp = ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).getStyle();
		return DataSourceStyles.Resolver.getEnumSetValue(temp);
	}

	public void setStyle(java.util.EnumSet<DataSourceStyles> value)
	{
		// A null set is rejected before the internal object is touched; an empty set packs to 0,
		// and {KEEP_SCALE, TRANSPOSE} packs to 8 | 16 = 24.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).setStyle(DataSourceStyles.combineFlags(value));
	}

	public void resetHasDataSource() 
	{
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).resetHasDataSource();
	}

	public void resetLabelSeparator() 
	{
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).resetLabelSeparator();
	}

	public void resetStyle() 
	{
		((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).resetStyle();
	}

	public DataSourceSettings(com.belnevo.pelvorix.server.internal.DataSourceSettings obj)
	{
		super(obj);
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).ToString();
	}

	@Override
	public boolean equals(Object other)
	{
		// Equality is decided by the wrapped internal objects rather than by wrapper identity, and
		// any argument that is not a DataSourceSettings, including null, gives false.
		final DataSourceSettings dataSourceSettings = (other instanceof DataSourceSettings) ? (DataSourceSettings)other : null;
		if (dataSourceSettings == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.DataSourceSettings)netObject).Equals(dataSourceSettings.netObject);
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.DataSourceSettings.class, com.belnevo.pelvorix.server.internal.DataSourceSettings.class);
		}

		public static Object getNETObject(Object value)
		{
			// Null maps to null, and a non-null value of any other type throws
			// IllegalArgumentException.
			if (value == null)
			{
				return null;
			}
			if (value instanceof DataSourceSettings)
			{
				return (com.belnevo.pelvorix.server.internal.DataSourceSettings)((DataSourceSettings)value).netObject;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			// Returns the wrapper already recorded on the internal object when there is one, so
			// repeated conversions yield the same instance; otherwise a new wrapper is built
			// around it.
			if (value instanceof com.belnevo.pelvorix.server.internal.DataSourceSettings && ((com.belnevo.pelvorix.server.internal.DataSourceSettings)value).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.DataSourceSettings)value).mApiObject;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.DataSourceSettings)
			{
				return new DataSourceSettings((com.belnevo.pelvorix.server.internal.DataSourceSettings)value);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
