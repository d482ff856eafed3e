package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxesStyle 
{
	/**  No axes style */
	NONE(0),
	/**  3D frame */
	FRAME_3D(0x0001),
	/**  Math-style axes */
	MATH(0x0002),
	/**  Flat frame */
	FLAT_FRAME(0x0003);


	/**
	 * Gets underlying enum value.
	 * 
	 * @param value the enum value
	 * @return underlying value
	 */
	public static int getUnderlyingValue(AxesStyle value)
	{
		return value.underlyingValue;
	}

	/**
	 * Gets enum value for underlying value.
	 * 
	 * @param value the underlying value
	 * @return enum value
	 */
	public static AxesStyle getEnumValue(int value)
	{
		// Exact match only: 3 maps to FLAT_FRAME here, unlike getEnumSetValue.
		for (AxesStyle e : values())
		{
			if (getUnderlyingValue(e) ==  value)
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Gets EnumSet value for underlying value.
	 * 
	 * @param value the underlying value
	 * @return enum set value
	 */
	public static EnumSet<AxesStyle> getEnumSetValue(int value)
	{
		AxesStyle[] values = values();
		// NONE is 0, so it always passes the mask test and is in every result. FRAME_3D and MATH
		// remove their bits before FLAT_FRAME is tested, so 3 gives NONE, FRAME_3D and MATH.
		Arrays.sort(values);
		EnumSet<AxesStyle> result = EnumSet.noneOf(AxesStyle.class);
		for (AxesStyle e : values)
		{
			int element = getUnderlyingValue(e);
			if ((element & value) == element)
			{
				value = value - element;
				result.add(e);
			}
		}
		return result;
	}

	/**
	 * Gets underlying value for EnumSet value.
	 * 
	 * @param value the enum set
	 * @return underlying value
	 */
	public static int getUnderlyingValue(EnumSet<AxesStyle> value)
	{
		int result = 0;
		java.util.Iterator<AxesStyle> it = value.iterator();
		while (it.hasNext())
		{
			result |= getUnderlyingValue(it.next());
		}
		return result;
	}


	private AxesStyle(int value)
	{
		underlyingValue = value;
	}

	private final int underlyingValue;
}
