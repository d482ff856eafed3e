/*
 * Gives the page orientations the codes 0 to 2 and translates between those constants and the
 * integer codes of the internal PageOrientation.Underlying type. Resolver.init registers the pair
 * with TypeRegistry. The static getNETObject and getAPIObject do the conversion, and the instance
 * methods forward to them so the shared resolver from getResolver can be passed around as an
 * ObjectResolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum PageOrientation
{
	DEFAULT(0),
	PORTRAIT(1),
	LANDSCAPE(2);

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	private final int underlyingValue;
	private PageOrientation(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.PageOrientation.class, com.belnevo.pelvorix.server.internal.PageOrientation.Underlying.class);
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
			// The input must be a boxed Integer; 2 maps to LANDSCAPE, while a code outside 0 to 2
			// makes getEnumValue throw IllegalArgumentException.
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
				resolver = new com.belnevo.pelvorix.server.PageOrientation.Resolver();
			}
			return resolver;
		}
		public static com.belnevo.pelvorix.server.PageOrientation getEnumValue(int value)
		{
			for (com.belnevo.pelvorix.server.PageOrientation x : com.belnevo.pelvorix.server.PageOrientation.values())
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
			return ((com.belnevo.pelvorix.server.PageOrientation)obj).getUnderlyingValue();
		}
	}
}
