/*
 * Lists axis style flags with their integer bit values. Static helpers convert between a packed
 * int, one constant and an EnumSet of constants.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisStyles
{
	HIDE_TEXT(1),
	NOTIFY(2),
	SHOW_2LEVELS(4),
	SINGLE_LINE(8),
	BREAK_ZERO(32),
	HIDE(64),
	NOT_CLIPPED(128),
	CENTERED(512),
	ROTATE_TEXT(1024),
	LONG_TICK(2048),
	AUTO_SCALE(4096),
	FORCE_ZERO(8192),
	SHOW_ENDS(16384),
	ROUND_STEP(32768),
	IGNORE_LABELS(65536),
	GRID_FRONT(131072),
	INVERTED(262144),
	DETECT_AREA(524288),
	SHOW_INTERMEDIATE_LOG_LABELS(1048576),
	AUTO_MINOR_STEP(2097152),
	AUTO_FIRST_LABEL(4194304),
	AUTO_CENTER(8388608),
	FIX_RIGHT_ALIGNED(16777216),
	AUTO_LABEL_LAYOUT(33554432),
	ALLOW_HALF(67108864),
	HIGHLIGHT_VALUES(134217728),
	LEFT_ALIGNED(268435456),
	DO_NOT_RESET(536870912),
	DEFAULT(250132520);

	private final int underlyingValue;
	AxisStyles(int value)
	{
		underlyingValue = value;
	}
	public static int getUnderlyingValue(com.belnevo.pelvorix.server.AxisStyles value)
	{
		return value.underlyingValue;
	}
	/**
	 * Exact match only: a combination such as 3 matches no constant and throws
	 * IllegalArgumentException, while 250132520 returns DEFAULT.
	 */
	public static com.belnevo.pelvorix.server.AxisStyles getEnumValue(int value)
	{
		com.belnevo.pelvorix.server.AxisStyles[] values = com.belnevo.pelvorix.server.AxisStyles.values();
		for (com.belnevo.pelvorix.server.AxisStyles enumObj : values)
		{
			if (com.belnevo.pelvorix.server.AxisStyles.getUnderlyingValue(enumObj) == value)
				return enumObj;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Takes constants in declaration order; each one whose bits are all still in value is added to
	 * the set, and its bits are removed from value. 5 gives {HIDE_TEXT, SHOW_2LEVELS}. Bits with
	 * no constant, such as 16, are dropped, and DEFAULT is tested last against only the bits the
	 * earlier flags left.
	 */
	public static java.util.EnumSet<com.belnevo.pelvorix.server.AxisStyles> getEnumSetValue(int value)
	{
		com.belnevo.pelvorix.server.AxisStyles[] values = com.belnevo.pelvorix.server.AxisStyles.values();

		Arrays.sort(values);
		java.util.EnumSet<com.belnevo.pelvorix.server.AxisStyles> enumSet = EnumSet.noneOf(com.belnevo.pelvorix.server.AxisStyles.class);
		for (com.belnevo.pelvorix.server.AxisStyles enumObj : values)
		{
			int enumValue = com.belnevo.pelvorix.server.AxisStyles.getUnderlyingValue(enumObj);
			if ((enumValue & value) == enumValue)
			{
				value -= enumValue;
				enumSet.add(enumObj);
			}
		}
		return enumSet;
	}
	/**
	 * ORs the bits together, so {HIDE_TEXT, SHOW_2LEVELS} packs back to 5 and an empty set gives
	 * 0.
	 */
	public static int getUnderlyingValue(java.util.EnumSet<com.belnevo.pelvorix.server.AxisStyles> value)
	{
		int v = 0;
		for (com.belnevo.pelvorix.server.AxisStyles enumObj : value)
		{
			v |= com.belnevo.pelvorix.server.AxisStyles.getUnderlyingValue(enumObj);
		}
		return v;
	}
}
