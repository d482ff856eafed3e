/*
 * Gives each marker shape a fixed integer code, from NONE at 0 to TEMPLATE at 13, and converts
 * between this enum and the code form used by the internal MarkerShape.Underlying type. The nested
 * Resolver registers that pair with TypeRegistry. Its static getNETObject and getAPIObject turn a
 * constant into its code and a boxed Integer back into a constant, and its instance methods
 * forward to them.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum MarkerShape
{
	NONE(0),
	RECT(1),
	CIRCLE(2),
	TRIANGLE(3),
	DIAMOND(4),
	MARBLE(5),
	HORIZONTAL_LINE(6),
	VERTICAL_LINE(7),
	CROSS(8),
	INVERTED_TRIANGLE(9),
	X(10),
	PICTURE(11),
	MANY(12),
	TEMPLATE(13);

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	private final int underlyingValue;
	private MarkerShape(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.MarkerShape.class, com.belnevo.pelvorix.server.internal.MarkerShape.Underlying.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// The result is the code as a boxed Integer; the cast in toUnderlyingValue throws
			// ClassCastException for anything but a MarkerShape.
			return toUnderlyingValue(obj);
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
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
				resolver = new com.belnevo.pelvorix.server.MarkerShape.Resolver();
			}
			return resolver;
		}
		/**
		 * Scans the constants in declaration order for a matching code, so 8 gives CROSS; a code
		 * with no constant, such as 14, ends in IllegalArgumentException.
		 */
		public static com.belnevo.pelvorix.server.MarkerShape getEnumValue(int value)
		{
			for (com.belnevo.pelvorix.server.MarkerShape x : com.belnevo.pelvorix.server.MarkerShape.values())
			{
				if (x.getUnderlyingValue() == value)
				{
					return x;
				}
			}
			throw new IllegalArgumentException();
		}
		public static int toUnderlyingValue(Object obj)
		{
			return ((com.belnevo.pelvorix.server.MarkerShape)obj).getUnderlyingValue();
		}
	}
}
