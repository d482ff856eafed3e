/*
 * Maps each border style to a fixed integer code and back, so values can cross between this API
 * enum and its underlying representation. Resolver does both conversions with static methods. Its
 * instance methods forward to those, so one shared ObjectResolver object can be handed to generic
 * conversion code.
 */
package com.belnevo.pelvorix.server;

public enum BorderEffect
{
	NONE(0),
	RAISED(1),
	LIGHT(2),
	DARK(3),
	OPPOSITE(4),
	SHADOW(5);

	private final int underlyingValue;
	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	BorderEffect(int value)
	{
		underlyingValue = value;
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.BorderEffect.class, com.belnevo.pelvorix.server.internal.BorderEffect.Underlying.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			return (Object)com.belnevo.pelvorix.server.BorderEffect.Resolver.toUnderlyingValue(obj);
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			// The underlying side carries the code as an Integer, so any other type fails the
			// cast; the unboxed value is then matched against the constants.
			return (Object)com.belnevo.pelvorix.server.BorderEffect.Resolver.getEnumValue((Integer)obj);
		}
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			} 
			return resolver;
		}

		/**
		 * Linear scan over the six constants: for example 3 returns DARK, while 6 or -1 matches
		 * nothing and ends in IllegalArgumentException.
		 */
		public static com.belnevo.pelvorix.server.BorderEffect getEnumValue(int u)
		{
			for (com.belnevo.pelvorix.server.BorderEffect value : com.belnevo.pelvorix.server.BorderEffect.values())
			{
				if (value.getUnderlyingValue() == u)
				{
					return value;
				} 
			}
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value)
		{
			return ((com.belnevo.pelvorix.server.BorderEffect)value).getUnderlyingValue();
		}

	}

}
