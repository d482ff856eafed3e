/*
 * Names three stacking modes with int codes 0, 1 and 2, and converts between a single constant, a
 * set of constants and those codes.
 */
package com.belnevo.pelvorix.desktop;

public enum Stacked
{
	NO(0), 
	NORMAL(1), 
	STACKED_100(2);
	private final int value;

	Stacked(int value)
	{
		this.value = value;
	}

    public static int getUnderlyingValue(Stacked value)
    {
        return value.value;
    }
    
    public static Stacked getEnumValue(int value)
    {
        for (Stacked item : values())
        {
            if (getUnderlyingValue(item) == value)
                return item;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Code 0 always matches. For 2: NO is added, NORMAL is skipped since 1 & 2 is 0, STACKED_100
     * is added, giving {NO, STACKED_100}.
     */
    public static java.util.EnumSet<Stacked> getEnumSetValue(int value)
    {
        int remaining = value;
        
        java.util.EnumSet<Stacked> result = java.util.EnumSet.noneOf(Stacked.class);
        Stacked[] orderedValues = values();
        java.util.Arrays.sort(orderedValues);
        for (Stacked bit : orderedValues)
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
     * ORs the codes together; {NORMAL, STACKED_100} gives 3, which no single constant has, so
     * getEnumValue(3) throws.
     */
    public static int getUnderlyingValue(java.util.EnumSet<Stacked> values)
    {
        int rv = 0;
        for (Stacked bit : values)
        {
            rv |= getUnderlyingValue(bit);
        }
        return rv;
    }

}
