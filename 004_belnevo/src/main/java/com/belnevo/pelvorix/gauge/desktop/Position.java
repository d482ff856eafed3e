/*
 * Enum of four positions, each with a fixed int code, with lookups between codes, single constants
 * and EnumSets treated as bit masks.
 */
package com.belnevo.pelvorix.gauge.desktop;

public enum Position
{
    TOP(0),
    BOTTOM(1),
    CENTER(2),
    CUSTOM(3);


    private final int underlyingValue;
    private Position(int underlyingValue)
    {
        this.underlyingValue = underlyingValue;
    }


    public static int getUnderlyingValue(Position r)
    {
        return r.underlyingValue;
    }


    /**
     * A code outside 0 to 3 throws IllegalArgumentException.
     */
    public static Position getEnumValue(int underlyingValue)
    {
        for (Position r : values())
        {
            int currentUnderlyingValue = Position.getUnderlyingValue(r);
            if (currentUnderlyingValue == underlyingValue)
            {
                return r;
            }
        }
        throw new IllegalArgumentException();
    }


    /**
     * A constant joins the set when all its bits remain in the mask, and those bits are then
     * removed. For 3: TOP (0) always matches, BOTTOM takes 1 and leaves 2, CENTER takes 2, and
     * CUSTOM no longer matches, giving TOP, BOTTOM and CENTER.
     */
    public static java.util.EnumSet<Position> getEnumSetValue(int underlyingValue)
    {
        Position[] allValues = values();
        java.util.Arrays.sort(allValues);

        java.util.EnumSet<Position> value = java.util.EnumSet.noneOf(Position.class);
        for (Position r : allValues)
        {
            int currentUnderlyingValue = Position.getUnderlyingValue(r);
            if ((currentUnderlyingValue & underlyingValue) == currentUnderlyingValue)
            {
                underlyingValue -= currentUnderlyingValue;
                value.add(r);
            }
        }
        return value;
    }


    public static int getUnderlyingValue(java.util.EnumSet<Position> values)
    {
        int value = 0;
        for (Position item : values)
        {
            value |= Position.getUnderlyingValue(item);
        }
        return value;
    }

}
