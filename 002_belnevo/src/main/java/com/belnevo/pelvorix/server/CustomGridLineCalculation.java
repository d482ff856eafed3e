/*
 * Maps each grid line calculation mode to a fixed integer and converts between the enum and that
 * integer for a bridging layer. The nested Resolver registers this enum with TypeRegistry next to
 * the internal Underlying type. Its getNETObject turns a constant into its int, and getAPIObject
 * finds the constant for an int; both pass null through unchanged. A lazily created singleton
 * Resolver exposes the same two conversions through the ObjectResolver interface.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum CustomGridLineCalculation
{
	NONE(0),
	MEAN(1),
	MEDIAN(2);

	private final int underlyingValue;
	public int getUnderlyingValue()
	{
		return underlyingValue;
	}

	CustomGridLineCalculation(int value)
	{
		underlyingValue = value;
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomGridLineCalculation.class, com.belnevo.pelvorix.server.internal.CustomGridLineCalculation.Underlying.class);
		}
		
		public static Object getNETObject(Object o)
		{
			if (o == null) {
				return null;
			}
			return toUnderlyingValue(o);
		}
		
		public static Object getAPIObject(Object o)
		{
			if (o == null) {
				return null;
			}
			// The argument must be a boxed Integer, since any other type fails the cast; an
			// unmatched number such as 3 makes getEnumValue throw.
			return getEnumValue((Integer)o);
		}
		
		@Override
		public Object getNetObject(Object o)
		{
			return CustomGridLineCalculation.Resolver.getNETObject(o);
		}
		
		@Override
		public Object getApiObject(Object o)
		{
			return CustomGridLineCalculation.Resolver.getAPIObject(o);
		}
		
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if (Resolver.instance == null) {
				Resolver.instance = new Resolver();
			}
			return Resolver.instance;
		}
		
		public static CustomGridLineCalculation getEnumValue(int value)
		{
			// Scans all constants in declaration order, so 2 returns MEDIAN, and a value with no
			// match throws.
			for (CustomGridLineCalculation item: CustomGridLineCalculation.values()) {
				if (item.getUnderlyingValue() == value) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}
		
		public static int toUnderlyingValue(Object o)
		{
			// Casting means anything other than this enum throws ClassCastException.
			return ((CustomGridLineCalculation)o).getUnderlyingValue();
		}
	}
}
