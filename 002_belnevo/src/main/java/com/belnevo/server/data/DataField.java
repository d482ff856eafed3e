package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A field of a data source (its ID, name and type), the public wrapper of the internal DataField.
 */
public class DataField
{
	static
	{
		Resolver.init();
	}

	/** The internal object every member works on; it points back to this wrapper. */
	protected com.belnevo.server.internal.Data.DataField internalDataField = null;

	public DataField()
	{
		this(new com.belnevo.server.internal.Data.DataField((String) null));
	}

	public DataField(com.belnevo.server.internal.Data.DataField value)
	{
		internalDataField = value;
		value.mApiObject = this;
	}

	@Override
	public String toString()
	{
		return internalDataField.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		DataField other = obj instanceof DataField ? (DataField) obj : null;
		return other != null && internalDataField.Equals(other.internalDataField);
	}

	@Override
	public int hashCode()
	{
		return internalDataField.hashCode();
	}

	/** Converts between this wrapper and the internal object; null maps to null, other types throw. */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(DataField.class, com.belnevo.server.internal.Data.DataField.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if (apiObject instanceof DataField)
				return ((DataField) apiObject).internalDataField;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if (netObject instanceof com.belnevo.server.internal.Data.DataField && ((com.belnevo.server.internal.Data.DataField) netObject).mApiObject != null)
				return ((com.belnevo.server.internal.Data.DataField) netObject).mApiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.DataField)
				return new DataField((com.belnevo.server.internal.Data.DataField) netObject);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		public static ObjectResolver getResolver()
		{
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
