package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.NetObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * A condition that keeps or drops the items (or groups) of a data source.
 */
public interface IFilteringCondition
{
	/** Whether the value (a cell of the data, read against the fields given) passes the filter. */
	boolean matches(Object value, com.belnevo.server.data.DataFieldCollection fields);

	/** The public face of an internal IFilteringCondition that has no wrapper class of its own. */
	public static class Wrapper implements IFilteringCondition
	{
		final com.belnevo.server.internal.Data.Expressions.IFilteringCondition internal;

		public Wrapper(com.belnevo.server.internal.Data.Expressions.IFilteringCondition internal)
		{
			this.internal = internal;
		}

		public boolean matches(Object value, com.belnevo.server.data.DataFieldCollection fields)
		{
			return internal.matches(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value), (com.belnevo.server.internal.Data.DataFieldCollection) com.belnevo.server.data.DataFieldCollection.Resolver.getNETObject(fields));
		}

		@Override
		public String toString()
		{
			return internal.toString();
		}
	}

	/** The internal face of a filtering condition written against this interface. */
	public static class Adapter implements com.belnevo.server.internal.Data.Expressions.IFilteringCondition
	{
		final IFilteringCondition condition;

		public Adapter(IFilteringCondition condition)
		{
			this.condition = condition;
		}

		public boolean matches(Object value, com.belnevo.server.internal.Data.DataFieldCollection fields)
		{
			return condition.matches(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(value), (com.belnevo.server.data.DataFieldCollection) com.belnevo.server.data.DataFieldCollection.Resolver.getAPIObject(fields));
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
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IFilteringCondition)
				return netObject;
			if (apiObject instanceof IFilteringCondition)
				return new Adapter((IFilteringCondition) apiObject);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if (netObject instanceof Adapter)
				return ((Adapter) netObject).condition;
			Object apiObject = NetObjectMap.getAPIObject(netObject);
			if (apiObject instanceof IFilteringCondition)
				return apiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IFilteringCondition)
				return new Wrapper((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) netObject);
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
