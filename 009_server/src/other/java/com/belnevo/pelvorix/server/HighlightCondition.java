/*
 * Maps the highlight comparison kinds none, greater-than and less-than to the int codes 0, 1 and
 * 2, and converts single codes and OR-combined sets in both directions with the same scan rules as
 * the other code enums.
 */
package com.belnevo.pelvorix.server;

public enum HighlightCondition
{
	NONE(0),
	GREATER_THAN(1),
	LESS_THAN(2);

	private final int underlyingValue;

	private HighlightCondition(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(HighlightCondition value)
	{
		return value.underlyingValue;
	}

	/**
	 * Returns the first constant with the given code. Any code outside 0 to 2 throws
	 * IllegalArgumentException.
	 */
	public static HighlightCondition getEnumValue(int underlyingValue)
	{
		for (HighlightCondition enumValue : HighlightCondition.values())
		{
			if (getUnderlyingValue(enumValue) == underlyingValue)
				return enumValue;
		}
		throw new IllegalArgumentException();
	}

	public static java.util.EnumSet<HighlightCondition> getEnumSetValue(int underlyingValue)
	{
		HighlightCondition[] values = HighlightCondition.values();
		java.util.Arrays.sort(values);

	    java.util.EnumSet<HighlightCondition> enumSet = java.util.EnumSet.<HighlightCondition>noneOf(HighlightCondition.class);

        for (HighlightCondition enumValue : values)
        {
        	int value = getUnderlyingValue(enumValue);
	        // Example: code 2 adds NONE because 0 always matches, skips GREATER_THAN because 1 & 2
	        // is 0, then adds LESS_THAN, leaving a remainder of 0.
	        if ((value & underlyingValue) == value)
	        {
	            underlyingValue -= value;
	            enumSet.add(enumValue);
	        }
        }

        return enumSet;
	}

	public static int getUnderlyingValue(java.util.EnumSet<HighlightCondition> value)
	{
		int underlyingValue = 0;

	    for (HighlightCondition v : value)
	    {
	        underlyingValue |= getUnderlyingValue(v);
	    }

		return underlyingValue;
	}
}
