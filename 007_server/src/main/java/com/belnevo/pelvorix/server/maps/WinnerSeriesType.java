/*
 * Two-valued choice between a minimum and a maximum winner series, each tied to an integer code,
 * with helpers that convert between the enum, its code, and bit-flag sets of it.
 */
package com.belnevo.pelvorix.server.maps;

import java.util.Arrays;
import java.util.EnumSet;

public enum WinnerSeriesType  
{
	MIN(0),
	MAX(1);
	
	private WinnerSeriesType(int value) { this.value = value; }

	private final int value;
	
	public static int getUnderlyingValue(WinnerSeriesType value) { return value.value; }
	
	public static WinnerSeriesType getEnumValue(int value)
	{
	    for (WinnerSeriesType item : values())
	        if (getUnderlyingValue(item) == value)
	            return item;
	
	    // Any code other than 0 or 1 throws IllegalArgumentException.
	    throw new IllegalArgumentException();
	}
	
	public static EnumSet<WinnerSeriesType> getEnumSetValue(int value)
	{
	    final WinnerSeriesType[] allValues = values();
	    // values() returns a new array, so sorting it into declaration order leaves the enum
	    // itself untouched.
	    Arrays.sort(allValues);
	
	    final EnumSet<WinnerSeriesType> enumValue = EnumSet.noneOf(WinnerSeriesType.class);
	
	    for (final WinnerSeriesType item : allValues)
	    {
	        final int itemValue = getUnderlyingValue(item);
	        // MIN has code 0, and 0 & value is always 0, so MIN is added to every result: value 1
	        // gives {MIN, MAX}, and value 0 gives {MIN}.
	        if ((itemValue & value) == itemValue)
	        {
	            value -= itemValue;
	            enumValue.add(item);
	        }
	    }
	
	    return enumValue;
	}
	
	public static int getUnderlyingValue(EnumSet<WinnerSeriesType> value)
	{
	    int rv = 0;
	
	    // Codes are OR-ed together, so {MIN, MAX} gives 0 | 1 = 1, the same as {MAX} alone, and an
	    // empty set gives 0.
	    for (final WinnerSeriesType item : value)
	        rv |= getUnderlyingValue(item);
	
	    return rv;
	}
}
