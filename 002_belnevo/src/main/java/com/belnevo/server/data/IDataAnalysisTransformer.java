package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.NetObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Turns the fields of a data source into what the chart shows (the row, column and value fields of a cross tab, the filters).
 */
public interface IDataAnalysisTransformer
{

	/** The public face of an internal IDataAnalysisTransformer that has no wrapper class of its own. */
	public static class Wrapper implements IDataAnalysisTransformer
	{
		final com.belnevo.server.internal.Data.IDataAnalysisTransformer internal;

		public Wrapper(com.belnevo.server.internal.Data.IDataAnalysisTransformer internal)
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
			if (netObject instanceof com.belnevo.server.internal.Data.IDataAnalysisTransformer)
				return netObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			Object apiObject = NetObjectMap.getAPIObject(netObject);
			if (apiObject instanceof IDataAnalysisTransformer)
				return apiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.IDataAnalysisTransformer)
				return new Wrapper((com.belnevo.server.internal.Data.IDataAnalysisTransformer) netObject);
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
