package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Each constant carries the numeric code used by the underlying type, not its ordinal: NEAR is 0
 * and FAR is 2, and no constant has code 1.
 */
public enum AxisPosition
{
	NEAR(0),
	FAR(2);

	private final int underlyingValue;

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}

	AxisPosition(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static class Resolver implements ObjectResolver
	{

		/** 
		 Initializes type mapping between API and bridges
		*/
		public static void init()
		{
			TypeRegistry.register(AxisPosition.class, com.belnevo.pelvorix.server.internal.AxisPosition.Underlying.class);
		}

		/** 
		 Converts API type to underlying
		 
		 @param apiObject Object to convert
		 @return Underlying type
		*/
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			return AxisPosition.Resolver.toUnderlyingValue(apiObject);
		}

		/** 
		 Converts underlying type to API
		 
		 @param netObject Object to convert
		 @return API type
		*/
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// The (int) cast unboxes an Integer, so any other boxed type throws
			// ClassCastException. A code with no matching constant, such as 1, throws
			// IllegalArgumentException.
			return AxisPosition.Resolver.getEnumValue((int)netObject);
		}

		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		private static ObjectResolver resolver = null;

		/** 
		 Gets instance of reolver class
		 
		 @return Resolver instance
		*/
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				// Created lazily without locking, so two threads may each create one. This does
				// not matter because the resolver has no instance fields.
				resolver = new AxisPosition.Resolver();
			}

			return resolver;
		}

		public static AxisPosition getEnumValue(int value)
		{
			for (var item : AxisPosition.values())
			{
				if (item.getUnderlyingValue() == value)
				{
					return item;
				}
			}
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value)
		{
			// A non-AxisPosition argument throws ClassCastException, and null throws
			// NullPointerException. getNETObject checks for null before calling this.
			AxisPosition enumValue = (AxisPosition)value;
			return enumValue.getUnderlyingValue();
		}
	}
}
