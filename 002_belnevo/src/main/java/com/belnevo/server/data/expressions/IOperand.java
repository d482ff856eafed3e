package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.NetObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * An operand of a filtering expression (a field, a parameter or a nested expression).
 */
public interface IOperand
{

	/** The public face of an internal IOperand that has no wrapper class of its own. */
	public static class Wrapper implements IOperand
	{
		final com.belnevo.server.internal.Data.Expressions.IOperand internal;

		public Wrapper(com.belnevo.server.internal.Data.Expressions.IOperand internal)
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
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IOperand)
				return netObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			Object apiObject = NetObjectMap.getAPIObject(netObject);
			if (apiObject instanceof IOperand)
				return apiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IOperand)
				return new Wrapper((com.belnevo.server.internal.Data.Expressions.IOperand) netObject);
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
