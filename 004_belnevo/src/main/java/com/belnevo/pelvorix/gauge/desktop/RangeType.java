/*
 * Converts range kinds to and from their int codes, either one at a time or as a bit-flag EnumSet.
 */
package com.belnevo.pelvorix.gauge.desktop;

public enum RangeType
{
	/**
	Not a range
	*/
	NONE(0),
	/**
	Section range
	*/
	SECTION(1),
	/**
	Strip range
	*/
	STRIP(2);

	private final int underlyingValue;

	private RangeType(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(RangeType enumValue)
	{
		return enumValue.underlyingValue;
	}

	public static RangeType getEnumValue(int netValue)
	{
		for (RangeType item : RangeType.values())
		{
			if (getUnderlyingValue(item) == netValue)
			{
				return item;
			}
		}
		// Any code with no matching constant, such as 3, ends here.
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<RangeType> getEnumSetValue(int netValue)
	{
		RangeType[] values = RangeType.values();
		java.util.Arrays.sort(values);
		int bitset = netValue;
		java.util.EnumSet<RangeType> set = java.util.EnumSet.noneOf(RangeType.class);

		for (RangeType item : values)
		{
			int value = getUnderlyingValue(item);
			// NONE has value 0, so it always passes this test and is always in the set; for 3 the
			// result is NONE, SECTION and STRIP.
			if ((value & bitset) == value)
			{
				bitset -= value;
				set.add(item);
			}
		}
		return set;
	}

	public static int getUnderlyingValue(java.util.EnumSet<RangeType> set)
	{
		int netValue = 0;
		for (RangeType item : set)
		{
			// An empty set yields 0.
			netValue |= getUnderlyingValue(item);
		}
		return netValue;
	}
}
