package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/** LegendBox Style property values.
**/
public enum LegendBoxStyles
{
	/** Word break in string labels.
	**/
	WORDBREAK(1),
	/** Show menu when user right-click the mouse.
	**/
	SHOW_MENU(4),
	/** Right align the text.
	**/
	RIGHT_ALIGN(16),
	/** Hides label colors.
	**/
	NO_COLOR(32),
	/** Hide icons which are partially outside visible area of legend box.
	**/
	HIDE_PARTIAL(64),
	/**
	 * DEFAULT shares value 4 with SHOW_MENU, so getEnumValue(4) returns SHOW_MENU, the first
	 * declared.
	 */
	DEFAULT(4);

	LegendBoxStyles(int value)
	{
		flagValue = value;
	}

	public static int getUnderlyingValue(LegendBoxStyles value)
	{
		return value.flagValue;
	}

	public static LegendBoxStyles getEnumValue(int value)
	{
		for(LegendBoxStyles enumValue : LegendBoxStyles.values())
			if(getUnderlyingValue(enumValue) == value)
				return enumValue;
		// Thrown when no single flag has exactly this value, for example 5.
		throw new IllegalArgumentException();
	}

	public static EnumSet<LegendBoxStyles> getEnumSetValue(int value)
	{
		LegendBoxStyles[] values = LegendBoxStyles.values();
		// Enums sort in declaration order, so SHOW_MENU is visited before DEFAULT.
		Arrays.sort(values);
		EnumSet<LegendBoxStyles> result = EnumSet.noneOf(LegendBoxStyles.class);
		for(LegendBoxStyles enumValue: values)
		{
			int enumMixedFlagValue = getUnderlyingValue(enumValue);
			if( (enumMixedFlagValue & value) == enumMixedFlagValue)
			{
				// Subtracting matched bits keeps an alias from matching again. With 5, WORDBREAK
				// leaves 4, SHOW_MENU leaves 0, and DEFAULT is not added. Bits with no flag, such
				// as 2, are ignored.
				value -= enumMixedFlagValue;
				result.add(enumValue);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(EnumSet<LegendBoxStyles> values)
	{
		// An empty set yields 0.
		int result = 0;
		for(LegendBoxStyles value : values)
			result |= getUnderlyingValue(value);
		return result;
	}

	private final int flagValue;
}
