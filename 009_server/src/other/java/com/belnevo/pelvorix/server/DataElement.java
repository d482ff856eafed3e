/*
 * Gives each data point element a fixed integer and converts between those integers, single
 * constants and EnumSets for passing values to and from the internal layer.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

// Elements that make up a data point.
public enum DataElement
{
	YVALUE(0),
	XVALUE(1),
	INI_VALUE(2);

	private final int underlyingValue;

	private DataElement(int value)
	{
		underlyingValue = value;
	}

	public static int getUnderlyingValue(DataElement value)
	{
		return value.underlyingValue;
	}

	public static DataElement getEnumValue(int value)
	{
		// This is a linear search over the constants; an integer matching none of 0, 1 or 2 throws
		// IllegalArgumentException.
		for(DataElement en : DataElement.values())
		{
			if(getUnderlyingValue(en) == value)
				return en;
		}

		throw new IllegalArgumentException();
	}

	public static EnumSet<DataElement> getEnumSetValue(int value)
	{
		DataElement[] enums = DataElement.values();
		Arrays.sort(enums);
		EnumSet<DataElement> res = EnumSet.noneOf(DataElement.class);

		for(DataElement en : enums)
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

	public static int getUnderlyingValue(EnumSet<DataElement> set)
	{
		// The result is the bitwise OR of the members' values; an empty set gives 0.
		int res = 0;

		for(DataElement element : set)
			res |= getUnderlyingValue(element);

		return res;
	}
}
