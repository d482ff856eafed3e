/*
 * Defines the bit flags of a RandomData style and converts between an EnumSet of them and the int
 * that the native side stores. combineFlags ORs a set into an int, and
 * Resolver.fromUnderlyingValue splits an int back into a set.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum RandomDataStyles
{
	NONE(0),
	XVALUES(1),
	FROM_VALUES(2),
	NEGATIVE_VALUES(4),
	LABELS(8),
	DISABLED(16);
	
	private final int underlyingValue;
	public int getUnderlyingValue()
	{
		return underlyingValue;
	}
	
	public static int combineFlags(EnumSet<RandomDataStyles> values)
	{
		// Each constant owns a distinct bit, so OR-ing them gives their sum. For example,
		// {XVALUES, LABELS} gives 1 | 8 = 9, and an empty set gives 0.
		int result = 0;
		Iterator<RandomDataStyles> iter = values.iterator();
		while (iter.hasNext())
		{
			RandomDataStyles value = iter.next();
			result |= value.getUnderlyingValue();
		}
		return result;
	}
	
	
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolver = null;
		
		public static void init()
		{
			TypeRegistry.register(RandomDataStyles.class, com.belnevo.pelvorix.server.internal.RandomDataStyles.Underlying.class);
		}
		
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			return RandomDataStyles.Resolver.toNetFlags(obj);
		}
		
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			// The cast requires a boxed Integer.
			return RandomDataStyles.Resolver.fromUnderlyingValue((Integer)obj);
		}
		
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
		
		public static EnumSet<RandomDataStyles> fromUnderlyingValue(int value)
		{
			// values() returns a new array, so sorting it (by declaration order) leaves nothing
			// else changed. A constant is added when all of its bits are set, so NONE, which has
			// no bits, always matches. For 9 the result is {NONE, XVALUES, LABELS}, and value
			// drops to 0. Bits with no constant, such as 32, are ignored.
			RandomDataStyles[] values = RandomDataStyles.values();
			Arrays.sort(values);
			EnumSet<RandomDataStyles> result = EnumSet.noneOf(RandomDataStyles.class);
			for (RandomDataStyles inst : values)
			{
				int underlyingValue = inst.getUnderlyingValue();
				if ((underlyingValue & value) == underlyingValue)
				{
					value -= underlyingValue;
					result.add(inst);
				}
			}
			return result;
		}
		
		public static int toNetFlags(Object values)
		{
			// The cast is unchecked, so any object that is not an EnumSet fails with
			// ClassCastException.
			return RandomDataStyles.combineFlags((EnumSet<RandomDataStyles>)values);
		}
		

	}
	

	
	private RandomDataStyles(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
}
