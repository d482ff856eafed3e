/*
 * Maps the stripe positions to the ints 0, 1 and 2 and converts between ints, constants and flag
 * sets; getEnumValue throws IllegalArgumentException for any other int.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

public enum StripeType
{
	MIDDLE(0),
	UNDER(1),
	OVER(2);

	private final int value;

	private StripeType(int v)
	{
		value = v;
	}

	public static int getUnderlyingValue(StripeType type)
	{
		return type.value;
	}

	public static StripeType getEnumValue(int i)
	{
		for (StripeType type : values())
		{
			if (getUnderlyingValue(type) == i)
			{
				return type;
			}
		}

		throw new IllegalArgumentException();
	}

	public static EnumSet<StripeType> getEnumSetValue(int i)
	{
		StripeType[] values = values();
		Arrays.sort(values);
		EnumSet<StripeType> set = EnumSet.noneOf(StripeType.class);

		for (StripeType type : values)
		{
			int v = getUnderlyingValue(type);

			// Trace for i = 3: MIDDLE (0) always passes, UNDER (1) passes and leaves 2, then OVER
			// (2) passes. For i = 2, UNDER fails, giving {MIDDLE, OVER}.
			if ((v & i) == v)
			{
				i -= v;
				set.add(type);
			}
		}

		return set;
	}

	public static int getUnderlyingValue(EnumSet<StripeType> set)
	{
		int i = 0;

		for (StripeType type : set)
		{
			i |= getUnderlyingValue(type);
		}

		return i;
	}
}
