/*
 * Maps fill types to the integers the internal strip uses, either singly or as bit sets.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum StripFillType
{
	SOLID(0),
	GRADIENT(1),
	PATTERN(2);
	
	private final int underlyingValue;
	
	StripFillType(int value)
	{
		this.underlyingValue = value;
	}
	
	public static int getUnderlyingValue(StripFillType value)
	{
		return value.underlyingValue;
	}
	
	public static StripFillType getEnumValue(int value)
	{
		for (StripFillType item : StripFillType.values())
		{
			if (getUnderlyingValue(item) == value)
				return item;
		}
		
		throw new IllegalArgumentException();
	}
	
	/**
	 * Sorting keeps declaration order. SOLID's value 0 always matches, so input 3 gives {SOLID,
	 * GRADIENT, PATTERN}, input 2 gives {SOLID, PATTERN}, and bits above 2 are ignored.
	 */
	public static EnumSet<StripFillType> getEnumSetValue(int value)
	{
		StripFillType[] array = StripFillType.values();
		Arrays.sort(array);
		EnumSet<StripFillType> result = EnumSet.noneOf(StripFillType.class);
		for (StripFillType item : array)
		{
			int val = getUnderlyingValue(item);
			if ((val & value) == val)
			{
				value -= val;
				result.add(item);
			}
		}
		
		return result;
	}
	
	/**
	 * ORs the members together, so {GRADIENT, PATTERN} gives 3 and an empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<StripFillType> value)
	{
		int result = 0;
        Iterator<StripFillType> iterator = value.iterator();
        while (iterator.hasNext())
        {
            result |= getUnderlyingValue(iterator.next());
        }
        
        return result;
	}
}
