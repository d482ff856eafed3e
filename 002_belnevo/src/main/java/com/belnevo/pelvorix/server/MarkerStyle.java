/*
 * Maps each public marker style to the integer the internal side uses, and back. getNETObject
 * turns a constant into that integer; getAPIObject unboxes an Integer and scans values() for the
 * constant carrying it.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum MarkerStyle
{
	SOLID(0),
	HOLLOW(1);

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	private final int underlyingValue;
	private MarkerStyle(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	public static class Resolver implements ObjectResolver
	{
		/**
		 * The enum has no static block, so this registration runs only when some caller invokes
		 * it.
		 */
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.MarkerStyle.class, com.belnevo.pelvorix.server.internal.MarkerStyle.Underlying.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			return toUnderlyingValue(obj);
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// A non-Integer argument fails this cast with ClassCastException rather than
			// IllegalArgumentException.
			return getEnumValue(((Integer)obj).intValue());
		}
		private static ObjectResolver resolver = null;
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}
		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new com.belnevo.pelvorix.server.MarkerStyle.Resolver();
			}
			return resolver;
		}
		/**
		 * Linear scan over the constants: 0 gives SOLID, 1 gives HOLLOW, and any other value such
		 * as 2 throws IllegalArgumentException.
		 */
		public static com.belnevo.pelvorix.server.MarkerStyle getEnumValue(int value)
		{
			for (com.belnevo.pelvorix.server.MarkerStyle x : com.belnevo.pelvorix.server.MarkerStyle.values())
			{
				if (x.getUnderlyingValue() == value)
				{
					return x;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Called directly with null this throws NullPointerException, and any other
		 * non-MarkerStyle argument throws ClassCastException.
		 */
		public static int toUnderlyingValue(Object obj)
		{
			return ((com.belnevo.pelvorix.server.MarkerStyle)obj).getUnderlyingValue();
		}
	}
}
