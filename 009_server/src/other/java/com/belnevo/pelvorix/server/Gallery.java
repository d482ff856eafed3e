/*
 * Maps each chart gallery constant to a fixed int code and back. getEnumValue scans values() for
 * the first constant with a given code, and the EnumSet pair packs a set into one int by OR and
 * unpacks an int by testing codes in declaration order.
 */
package com.belnevo.pelvorix.server;

public enum Gallery
{
	NONE(0),
	LINES(1),
	BAR(2),
	AREA(3),
	SCATTER(4),
	PIE(5),
	STEP(8),
	HIGH_LOW_CLOSE(9),
	RADAR(11),
	POLAR(11),
	CUBE(12),
	BUBBLE(15),
	OPEN_HIGH_LOW_CLOSE(16),
	CANDLESTICK(17),
	GANTT(20),
	CURVE(6),
	PARETO(7),
	SURFACE(10),
	DOUGHNUT(13),
	PYRAMID(14),
	CONTOUR(18),
	CURVE_AREA(19),
	VALUE_29952(29952),
	VALUE_29953(29953),
	VALUE_29954(29954),
	VALUE_29955(29955),
	VALUE_29956(29956),
	VALUE_29957(29957),
	VALUE_29958(29958),
	VALUE_29959(29959),
	VALUE_29960(29960),
	VALUE_29961(29961),
	VALUE_29962(29962),
	VALUE_29963(29963),
	VALUE_29964(29964),
	VALUE_29965(29965),
	VALUE_29966(29966),
	VALUE_29967(29967),
	VALUE_29968(29968),
	VALUE_29969(29969),
	VALUE_29970(29970);

	private final int underlyingValue;

	private Gallery(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(Gallery value)
	{
		return value.underlyingValue;
	}

	/**
	 * The scan runs in declaration order. A code that no constant carries, such as 21, throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static Gallery getEnumValue(int underlyingValue)
	{
		for (Gallery enumValue : Gallery.values())
		{
			if (getUnderlyingValue(enumValue) == underlyingValue)
				return enumValue;
		}
		throw new IllegalArgumentException();
	}

	public static java.util.EnumSet<Gallery> getEnumSetValue(int underlyingValue)
	{
		Gallery[] values = Gallery.values();
		// Enums sort by ordinal, so this array stays in declaration order, not numeric order;
		// CURVE (6) is tested after GANTT (20).
		java.util.Arrays.sort(values);

	    java.util.EnumSet<Gallery> enumSet = java.util.EnumSet.<Gallery>noneOf(Gallery.class);

        for (Gallery enumValue : values)
        {
        	int value = getUnderlyingValue(enumValue);
	        // A constant matches when all its bits are still in the remainder, and NONE's code 0
	        // always matches. Example: 3 adds NONE, then LINES leaves 2, then BAR leaves 0, so
	        // AREA (3) no longer matches and the result is {NONE, LINES, BAR}.
	        if ((value & underlyingValue) == value)
	        {
	            underlyingValue -= value;
	            enumSet.add(enumValue);
	        }
        }

        return enumSet;
	}

	public static int getUnderlyingValue(java.util.EnumSet<Gallery> value)
	{
		int underlyingValue = 0;

	    for (Gallery v : value)
	    {
	        underlyingValue |= getUnderlyingValue(v);
	    }

		return underlyingValue;
	}
}
