package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.NetObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Turns an operand of a filtering expression into some other form (text, a query, ...).
 */
public interface IFormatter<T>
{
	T format(IOperand operand);

	/** The public face of an internal IFormatter that has no wrapper class of its own. */
	public static class Wrapper implements IFormatter<Object>
	{
		final com.belnevo.server.internal.Data.Expressions.IFormatter<?> internal;

		public Wrapper(com.belnevo.server.internal.Data.Expressions.IFormatter<?> internal)
		{
			this.internal = internal;
		}

		public Object format(IOperand operand)
		{
			return internal.format((com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(operand));
		}

		@Override
		public String toString()
		{
			return internal.toString();
		}
	}

	/** The internal face of a formatter written against this interface. */
	public static class Adapter implements com.belnevo.server.internal.Data.Expressions.IFormatter<Object>
	{
		final IFormatter<?> formatter;

		public Adapter(IFormatter<?> formatter)
		{
			this.formatter = formatter;
		}

		public Object format(com.belnevo.server.internal.Data.Expressions.IOperand operand)
		{
			return formatter.format((IOperand) IOperand.Resolver.getAPIObject(operand));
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
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IFormatter)
				return netObject;
			if (apiObject instanceof IFormatter)
				return new Adapter((IFormatter<?>) apiObject);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if (netObject instanceof Adapter)
				return ((Adapter) netObject).formatter;
			Object apiObject = NetObjectMap.getAPIObject(netObject);
			if (apiObject instanceof IFormatter)
				return apiObject;
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.IFormatter)
				return new Wrapper((com.belnevo.server.internal.Data.Expressions.IFormatter<?>) netObject);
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
