/*
 * Maps gradient fill kinds to integer codes and back, either one constant at a time or as a set
 * combined by bitwise OR.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Specifies types of gradient fills.
 */
public enum GradientType
{
    HORIZONTAL(0),
    VERTICAL(1),
    BACKWARD_DIAGONAL(2),
    FORWARD_DIAGONAL(3),
    RADIAL(4),
    ANGLED(5);

    private final int value;

    GradientType(int value) { this.value = value; }

    public static int getUnderlyingValue(GradientType e)
    {
        return e.value;
    }

    /**
     * Searches every constant in turn; a code that matches none, such as 6, throws
     * IllegalArgumentException.
     */
    public static GradientType getEnumValue(int v)
    {
        for (GradientType e : GradientType.values())
            if (getUnderlyingValue(e) == v) return e;
        throw new IllegalArgumentException();
    }

    /**
     * Adds each constant whose bits are all set in v and subtracts those bits. With v = 3:
     * HORIZONTAL (0) always matches, VERTICAL (1) leaves 2, BACKWARD_DIAGONAL (2) leaves 0, and
     * FORWARD_DIAGONAL (3) no longer matches.
     */
    public static EnumSet<GradientType> getEnumSetValue(int v)
    {
        GradientType [] all = GradientType.values();
        // Sorting enums uses declaration order, which here is ascending code order, so lower codes
        // claim their bits first.
        Arrays.sort(all);
        EnumSet<GradientType> result = EnumSet.<GradientType>noneOf(GradientType.class);
        for (GradientType e : all)
        {
            int e_value = getUnderlyingValue(e);
            if ((e_value & v) == e_value)
            {
                v -= e_value;
                result.add(e);
            }
        }
        return result;
    }

    /**
     * ORs every member's code, so an empty set gives 0, and {VERTICAL, BACKWARD_DIAGONAL} gives 3.
     */
    public static int getUnderlyingValue(EnumSet<GradientType> v)
    {
        int result = 0;
        Iterator<GradientType> iterator = v.iterator();
        while (iterator.hasNext())
        {
            result |= getUnderlyingValue(iterator.next());
        }
        return result;
    }
}
