package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.NetObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * An object that supplies the chart with a data source.
 */
public interface IDataSourceProvider
{

	/** The public face of an internal IDataSourceProvider that has no wrapper class of its own. */
	public static class Wrapper implements IDataSourceProvider
	{
		final com.belnevo.server.internal.Data.IDataSourceProvider internal;

		public Wrapper(com.belnevo.server.internal.Data.IDataSourceProvider internal)
		{
			this.internal = internal;
		}

		@Override
		public String toString()
		{
			return internal.toString();
		}
	}

	/**
	 * Converts through the pairs registered in TypeRegistry; an internal object of no registered class
	 * gets a Wrapper, and a Wrapper gives back its internal object.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if (apiObject instanceof Wrapper)
				return ((Wrapper) apiObject).internal;
			Object netObject = NetObjectMap.getNETObject(apiObject);
			if (netObject instanceof com.belnevo.server.internal.Data.IDataSourceProvider)
				return netObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			Object apiObject = NetObjectMap.getAPIObject(netObject);
			if (apiObject instanceof IDataSourceProvider)
				return apiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.IDataSourceProvider)
				return new Wrapper((com.belnevo.server.internal.Data.IDataSourceProvider) netObject);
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
