/*
 * Maps two axis positions to integer codes and converts between a code, a single constant and an
 * EnumSet read as bit flags. Because NEAR's code is 0, the bitwise helpers treat it differently
 * from FAR.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisPosition
{
	NEAR(0),
	FAR(2);

	private final int underlyingValue;
	AxisPosition(int value)
	{
		underlyingValue = value;
	}
	public static int getUnderlyingValue(com.belnevo.pelvorix.server.AxisPosition value)
	{
		return value.underlyingValue;
	}
	/**
	 * Linear search by code; any code other than 0 or 2, for example 1, throws
	 * IllegalArgumentException.
	 */
	public static com.belnevo.pelvorix.server.AxisPosition getEnumValue(int value)
	{
		com.belnevo.pelvorix.server.AxisPosition[] values = com.belnevo.pelvorix.server.AxisPosition.values();
		for (com.belnevo.pelvorix.server.AxisPosition enumObj : values)
		{
			if (com.belnevo.pelvorix.server.AxisPosition.getUnderlyingValue(enumObj) == value)
				return enumObj;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Walks the constants in declaration order and adds each one whose bits are all present in
	 * value. NEAR's 0 always matches, so 2 gives {NEAR, FAR} and 0 gives {NEAR}.
	 */
	public static java.util.EnumSet<com.belnevo.pelvorix.server.AxisPosition> getEnumSetValue(int value)
	{
		com.belnevo.pelvorix.server.AxisPosition[] values = com.belnevo.pelvorix.server.AxisPosition.values();

		Arrays.sort(values);
		java.util.EnumSet<com.belnevo.pelvorix.server.AxisPosition> enumSet = EnumSet.noneOf(com.belnevo.pelvorix.server.AxisPosition.class);
		for (com.belnevo.pelvorix.server.AxisPosition enumObj : values)
		{
			int enumValue = com.belnevo.pelvorix.server.AxisPosition.getUnderlyingValue(enumObj);
			if ((enumValue & value) == enumValue)
			{
				value -= enumValue;
				enumSet.add(enumObj);
			}
		}
		return enumSet;
	}
	/**
	 * ORs the codes together, so {NEAR} and an empty set both give 0 and {FAR} gives 2.
	 */
	public static int getUnderlyingValue(java.util.EnumSet<com.belnevo.pelvorix.server.AxisPosition> value)
	{
		int v = 0;
		for (com.belnevo.pelvorix.server.AxisPosition enumObj : value)
		{
			v |= com.belnevo.pelvorix.server.AxisPosition.getUnderlyingValue(enumObj);
		}
		return v;
	}
}
