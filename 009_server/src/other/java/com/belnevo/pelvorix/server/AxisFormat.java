/*
 * Lists the axis value formats with fixed int codes and converts between those codes, single
 * constants and EnumSets. getEnumSetValue and getUnderlyingValue treat the codes as bit flags,
 * ORing a set into one int and splitting an int back into a set.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisFormat
{
	NONE(0),
	NUMBER(1),
	CURRENCY(2),
	SCIENTIFIC(3),
	PERCENTAGE(4),
	DATE(5),
	LONG_DATE(6),
	TIME(7),
	DATE_TIME(8);
	private AxisFormat(int value)
	{
		this.value = value;
	}
	public static int getUnderlyingValue(AxisFormat value)
	{
		return value.value;
	}
	public static AxisFormat getEnumValue(int value)
	{
		// Linear scan returning the first constant whose code matches. A code such as 9 that no
		// constant uses throws IllegalArgumentException.
		for (AxisFormat val : AxisFormat.values())
		{
			if (getUnderlyingValue(val) == value) return val;
		}
		throw new IllegalArgumentException();
	}
	// Collects every constant whose bits are all contained in the given value
	public static EnumSet<AxisFormat> getEnumSetValue(int value)
	{
		AxisFormat[] values = values();
		// Enums sort by declaration order, so the scan runs from NONE upward.
		Arrays.sort(values);
		EnumSet<AxisFormat> set = EnumSet.noneOf(AxisFormat.class);
		for (AxisFormat val : values)
		{
			int valueUnd = getUnderlyingValue(val);
			// NONE has code 0, so it always passes this test and is always in the result. For 5:
			// NONE is added, NUMBER leaves 4, CURRENCY and SCIENTIFIC fail, and PERCENTAGE brings
			// value to 0, giving {NONE, NUMBER, PERCENTAGE}.
			if ((valueUnd & value) == valueUnd)
			{
				value -= valueUnd;
				set.add(val);
			}
		}
		return set;
	}
	public static int getUnderlyingValue(EnumSet<AxisFormat> value)
	{
		// An empty set gives 0. For example, {NUMBER, PERCENTAGE} gives 1 | 4 = 5.
		int result = 0;
		for (AxisFormat it : value)
		{
			result |= getUnderlyingValue(it);
		}
		return result;
	}
	private final int value;
}
