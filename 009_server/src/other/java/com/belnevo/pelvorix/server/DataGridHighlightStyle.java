/*
 * Gives each DataGrid highlight style a fixed integer and converts between those integers, single
 * constants and EnumSets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

// Styles used to highlight items in the DataGrid.
public enum DataGridHighlightStyle
{
	NONE(0),
	AUTO(1),
	MARKER(2),
	SERIES(3);

	private final int underlyingValue;

	private DataGridHighlightStyle(int value)
	{
		underlyingValue = value;
	}

	public static int getUnderlyingValue(DataGridHighlightStyle value)
	{
		return value.underlyingValue;
	}

	public static DataGridHighlightStyle getEnumValue(int value)
	{
		// An integer other than 0 through 3 finds no constant and throws IllegalArgumentException.
		for(DataGridHighlightStyle en : DataGridHighlightStyle.values())
		{
			if(getUnderlyingValue(en) == value)
				return en;
		}

		throw new IllegalArgumentException();
	}

	public static EnumSet<DataGridHighlightStyle> getEnumSetValue(int value)
	{
		DataGridHighlightStyle[] enums = DataGridHighlightStyle.values();
		// Enum constants sort by declaration order, so the loop tests NONE, AUTO, MARKER and
		// SERIES in turn. It adds each constant whose bits are all still present in value and
		// subtracts them.
		Arrays.sort(enums);
		EnumSet<DataGridHighlightStyle> res = EnumSet.noneOf(DataGridHighlightStyle.class);

		for(DataGridHighlightStyle en : enums)
		{
			int intVal = getUnderlyingValue(en);

			if((intVal & value) == intVal)
			{
				value -= intVal;
				res.add(en);
			}
		}

		return res;
	}

	public static int getUnderlyingValue(EnumSet<DataGridHighlightStyle> set)
	{
		int res = 0;

		for(DataGridHighlightStyle element : set)
			res |= getUnderlyingValue(element);

		return res;
	}
}
