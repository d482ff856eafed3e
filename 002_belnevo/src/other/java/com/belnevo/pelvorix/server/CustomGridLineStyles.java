package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

import java.util.Arrays;
import java.util.EnumSet;

/*
 Defines the additional styles of custom grid lines.
*/
public enum CustomGridLineStyles
{
	/*
	 Nothing toggled.
	*/
	NONE(0),
	/*
	 Grid line text is not visible.
	*/
	HIDE_TEXT(1),
	/*
	 Grid line element is not visible.
	*/
	HIDE(2),
	/*
	 Back only.
	*/
	BACK_ONLY(8),
	/*
	 Grid line text color matches the line color.
	*/
	COLOR_TEXT(16),
	/*
	 Grid line is not visible.
	*/
	HIDE_LINE(32),
	/*
	 The grid line text is visible at the outside side of a chart.
	*/
	OUTSIDE_TEXT(64),
	/*
	 The grid line's value is visible in text.
	*/
	SHOW_VALUE(128),
	/*
	 Whether a line is adjustable using the mouse pointer.
	*/
	ADJUSTABLE(256);

	private final int underlyingValue;
	public int getUnderlyingValue()
	{
		return underlyingValue;
	}


	/**
	 * An empty set gives 0, and null throws NullPointerException. NONE adds nothing. For example,
	 * {HIDE_TEXT, COLOR_TEXT} gives 1 | 16 = 17.
	 */
	public static int toBitmask(EnumSet<CustomGridLineStyles> en)
	{
		int bitmask = 0;
		for (CustomGridLineStyles item: en) {
			bitmask |= item.getUnderlyingValue();
		}
		return bitmask;
	}

	CustomGridLineStyles(int value)
	{
		underlyingValue = value;
	}
	
	public static class Resolver implements TypeResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomGridLineStyles.class, com.belnevo.pelvorix.server.internal.CustomGridLineStyles.Underlying.class);
		}
		
		public static Object getNETObject(Object o)
		{
			if (o == null) {
				return null;
			}
			return toBitmaskObject(o);
		}
		
		public static Object getAPIObject(Object o)
		{
			if (o == null) {
				return null;
			}
			// Expects an Integer mask. Any other non-null type throws ClassCastException.
			return fromBitmask((Integer)o);
		}
		
		@Override
		public Object getNetObject(Object o)
		{
			return CustomGridLineStyles.Resolver.getNETObject(o);
		}
		
		@Override
		public Object getApiObject(Object o)
		{
			return CustomGridLineStyles.Resolver.getAPIObject(o);
		}
		
		private static TypeResolver instance = null;
		public static TypeResolver getResolver()
		{
			if (Resolver.instance == null) {
				Resolver.instance = new Resolver();
			}
			return Resolver.instance;
		}
		
		public static EnumSet<CustomGridLineStyles> fromBitmask(int bitmask)
		{
			CustomGridLineStyles[] vals = CustomGridLineStyles.values();
			// Enums sort by ordinal, so the loop visits constants in declaration order, which here
			// is ascending by value.
			Arrays.sort(vals);
			EnumSet<CustomGridLineStyles> en = EnumSet.noneOf(CustomGridLineStyles.class);
			for (CustomGridLineStyles item: vals) {
				int val = item.getUnderlyingValue();
				// A constant is added when all its bits are set. NONE is 0 and passes for every
				// mask, so it is always in the result. For example, 19 gives NONE, HIDE_TEXT, HIDE
				// and COLOR_TEXT. Bit 4 matches no constant and is dropped.
				if ((val & bitmask) == val) {
					// Clears the matched bits. Every constant here is a single distinct bit, so
					// this does not change later matches.
					bitmask -= val;
					en.add(item);
				}
			}
			return en;
		}
		
		@SuppressWarnings("unchecked")
		public static int toBitmaskObject(Object o)
		{
			return CustomGridLineStyles.toBitmask((EnumSet<CustomGridLineStyles>)o);
		}
	}
}
