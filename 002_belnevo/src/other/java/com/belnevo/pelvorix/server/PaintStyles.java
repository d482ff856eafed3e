/*
 * Represents paint style bit flags and converts an EnumSet of them to and from one int bit mask.
 * Each constant carries a single power-of-two bit except NONE, which is 0. toFlags ORs the members
 * of a set together, and Resolver.fromFlags splits a mask back into constants. Resolver registers
 * the pair with TypeRegistry, and its getNETObject and getAPIObject use these two methods.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintStyles
{
	NONE(0),
	BACKGROUND(2),
	BORDER(16),
	METAFILE(256),
	PRINT(4096);
	
	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	private final int underlyingValue;
	private PaintStyles(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	/**
	 * An empty set gives 0; {BACKGROUND, PRINT} gives 2 | 4096 = 4098.
	 */
	public static int toFlags(EnumSet<com.belnevo.pelvorix.server.PaintStyles> values)
	{
		int flags;
		flags = 0;
		for (com.belnevo.pelvorix.server.PaintStyles v : values)
		{
			flags |= v.getUnderlyingValue();
		}
		return flags;
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.PaintStyles.class, com.belnevo.pelvorix.server.internal.PaintStyles.Underlying.class);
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
			return fromFlags(((Integer)obj).intValue());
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
				resolver = new com.belnevo.pelvorix.server.PaintStyles.Resolver();
			}
			return resolver;
		}
		public static EnumSet<com.belnevo.pelvorix.server.PaintStyles> fromFlags(int value)
		{
			com.belnevo.pelvorix.server.PaintStyles[] values;
			values = com.belnevo.pelvorix.server.PaintStyles.values();
			// Enums sort by declaration order, which here is also ascending value order. Because
			// NONE is 0 its test passes for any mask, so NONE is in every result; for 18 the loop
			// adds NONE, then BACKGROUND (leaving 16), then BORDER. Bits matching no constant,
			// such as 1, are dropped.
			Arrays.sort(values);
			EnumSet<com.belnevo.pelvorix.server.PaintStyles> result;
			result = EnumSet.noneOf(com.belnevo.pelvorix.server.PaintStyles.class);
			for (com.belnevo.pelvorix.server.PaintStyles v : values)
			{
				int underlyingValue;
				underlyingValue = v.getUnderlyingValue();
				if ((underlyingValue & value) == underlyingValue)
				{
					value -= underlyingValue;
					result.add(v);
				}
			}
			return result;
		}
		@SuppressWarnings("unchecked")
		public static int toUnderlyingValue(Object obj)
		{
			return com.belnevo.pelvorix.server.PaintStyles.toFlags((EnumSet<com.belnevo.pelvorix.server.PaintStyles>)obj);
		}
	}
}
