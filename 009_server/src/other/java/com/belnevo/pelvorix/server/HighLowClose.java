/*
 * Maps the low, close and high selectors to the int codes 0, 1 and 2, and converts single codes
 * and OR-combined sets in both directions.
 */
package com.belnevo.pelvorix.server;

public enum HighLowClose
{
	LOW(0),
	CLOSE(1),
	HIGH(2);

	private final int underlyingValue;

	private HighLowClose(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(HighLowClose value)
	{
		return value.underlyingValue;
	}

	public static HighLowClose getEnumValue(int underlyingValue)
	{
		for (HighLowClose enumValue : HighLowClose.values())
		{
			if (getUnderlyingValue(enumValue) == underlyingValue)
				return enumValue;
		}
		throw new IllegalArgumentException();
	}

	public static java.util.EnumSet<HighLowClose> getEnumSetValue(int underlyingValue)
	{
		HighLowClose[] values = HighLowClose.values();
		java.util.Arrays.sort(values);

	    java.util.EnumSet<HighLowClose> enumSet = java.util.EnumSet.<HighLowClose>noneOf(HighLowClose.class);

        for (HighLowClose enumValue : values)
        {
        	int value = getUnderlyingValue(enumValue);
	        // LOW's code 0 always matches. Example: 3 adds LOW, then CLOSE leaves 2, then HIGH
	        // leaves 0, giving {LOW, CLOSE, HIGH}, which getUnderlyingValue(set) turns back into
	        // 0|1|2 = 3.
	        if ((value & underlyingValue) == value)
	        {
	            underlyingValue -= value;
	            enumSet.add(enumValue);
	        }
        }

        return enumSet;
	}

	public static int getUnderlyingValue(java.util.EnumSet<HighLowClose> value)
	{
		// An empty set gives 0, and a null set throws NullPointerException.
		int underlyingValue = 0;

	    for (HighLowClose v : value)
	    {
	        underlyingValue |= getUnderlyingValue(v);
	    }

		return underlyingValue;
	}
}
