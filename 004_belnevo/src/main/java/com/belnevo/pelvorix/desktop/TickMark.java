/*
 * Names four tick mark styles with int codes 0 to 3, and converts between a single constant, a set
 * of constants and those codes.
 */
package com.belnevo.pelvorix.desktop;

public enum TickMark
{
	NONE(0), 
	OUTSIDE(1), 
	INSIDE(2), 
	CROSS(3);
	private final int value;

	TickMark(int value)
	{
		this.value = value;
	}

    public static int getUnderlyingValue(TickMark value)
    {
        return value.value;
    }
    
    public static TickMark getEnumValue(int value)
    {
        for (TickMark item : values())
        {
            if (getUnderlyingValue(item) == value)
                return item;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Code 0 always matches. For 3: NONE is added, OUTSIDE takes 1 leaving 2, INSIDE takes 2
     * leaving 0, and CROSS is skipped since 3 & 0 is not 3, giving {NONE, OUTSIDE, INSIDE}.
     */
    public static java.util.EnumSet<TickMark> getEnumSetValue(int value)
    {
        int remaining = value;
        
        java.util.EnumSet<TickMark> result = java.util.EnumSet.noneOf(TickMark.class);
        TickMark[] orderedValues = values();
        java.util.Arrays.sort(orderedValues);
        for (TickMark bit : orderedValues)
        {
            int bitValue = getUnderlyingValue(bit);
            if ((bitValue & remaining) == bitValue)
            {
                remaining -= bitValue;
                result.add(bit);
            }
        }
        return result;
    }
    
    /**
     * ORs the codes together; {OUTSIDE, INSIDE} gives 3, the same code as CROSS, so
     * getEnumValue(3) returns CROSS.
     */
    public static int getUnderlyingValue(java.util.EnumSet<TickMark> values)
    {
        int rv = 0;
        for (TickMark bit : values)
        {
            rv |= getUnderlyingValue(bit);
        }
        return rv;
    }

}
