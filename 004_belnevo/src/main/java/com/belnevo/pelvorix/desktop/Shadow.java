/*
 * Names three shadow modes with int codes 0, 1 and 2, and converts between a single constant, a
 * set of constants and those codes.
 */
package com.belnevo.pelvorix.desktop;

public enum Shadow
{
	NONE(0), 
	FIXED(1), 
	REALISTIC(2);
	private final int value;

	Shadow(int value)
	{
		this.value = value;
	}

    public static int getUnderlyingValue(Shadow value)
    {
        return value.value;
    }
    
    public static Shadow getEnumValue(int value)
    {
        for (Shadow item : values())
        {
            if (getUnderlyingValue(item) == value)
                return item;
        }
        // An int matching no code, such as 5, has no constant.
        throw new IllegalArgumentException();
    }
    
    /**
     * Walks constants in ordinal order, taking each whose bits are all still set. For 3: NONE (0)
     * always matches, FIXED takes 1 leaving 2, REALISTIC takes 2, giving all three.
     */
    public static java.util.EnumSet<Shadow> getEnumSetValue(int value)
    {
        int remaining = value;
        
        java.util.EnumSet<Shadow> result = java.util.EnumSet.noneOf(Shadow.class);
        Shadow[] orderedValues = values();
        java.util.Arrays.sort(orderedValues);
        for (Shadow bit : orderedValues)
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
    
    public static int getUnderlyingValue(java.util.EnumSet<Shadow> values)
    {
        int rv = 0;
        for (Shadow bit : values)
        {
            rv |= getUnderlyingValue(bit);
        }
        return rv;
    }

}
