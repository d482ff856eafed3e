/*
 * Maps each constant to the integer code the internal side uses, and back. getNETObject yields
 * that code; getAPIObject unboxes an Integer and scans values() for the constant carrying it.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum OpenHighLowClose
{
	/**
	 * The codes follow declaration order, LOW 0 through HIGH 3, not the order the type's name
	 * lists them in.
	 */
	LOW(0),
	OPEN(1),
	CLOSE(2),
	HIGH(3);

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	private final int underlyingValue;
	private OpenHighLowClose(int underlyingValue)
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
			TypeRegistry.register(com.belnevo.pelvorix.server.OpenHighLowClose.class, com.belnevo.pelvorix.server.internal.OpenHighLowClose.Underlying.class);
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
			// A non-Integer argument fails this cast with ClassCastException.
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
				resolver = new com.belnevo.pelvorix.server.OpenHighLowClose.Resolver();
			}
			return resolver;
		}
		/**
		 * Linear scan: 3 gives HIGH, 1 gives OPEN, and a code outside 0 to 3 throws
		 * IllegalArgumentException.
		 */
		public static com.belnevo.pelvorix.server.OpenHighLowClose getEnumValue(int value)
		{
			for (com.belnevo.pelvorix.server.OpenHighLowClose x : com.belnevo.pelvorix.server.OpenHighLowClose.values())
			{
				if (x.getUnderlyingValue() == value)
				{
					return x;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Called directly with null this throws NullPointerException; any other wrong type throws
		 * ClassCastException.
		 */
		public static int toUnderlyingValue(Object obj)
		{
			return ((com.belnevo.pelvorix.server.OpenHighLowClose)obj).getUnderlyingValue();
		}
	}
}
