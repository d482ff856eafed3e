/*
 * Pairs each fill mode with an integer code and converts in both directions, for single values and
 * for sets folded into one integer with bitwise OR.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum FillMode
{
    /**
     * Series are drawn as is
     */
    SOLID(0),

    /**
     * Series assume specified MonochromeColor
     */
    MONOCHROME(1),

    /**
     * Series are drawn using specified patterns
     */
    PATTERN(2),

    /**
     * Series are drawn using specified gradient
     */
    GRADIENT(3);

    private final int underlying;
    FillMode(int underlying)
    {
        this.underlying = underlying;
    }

    public static int getUnderlyingValue(FillMode instance)
    {
        return instance.underlying;
    }

    /**
     * Scans every constant for an exact code match; any code other than 0 to 3 throws
     * IllegalArgumentException.
     */
    public static FillMode getEnumValue(int underlying)
    {
        for (FillMode elem: values())
            if (getUnderlyingValue(elem) == underlying)
                return elem;
        throw new IllegalArgumentException();
    }

    public static EnumSet<FillMode> getEnumSetValue(int underlying)
    {
        FillMode[] values = values();
        // Sorting puts the copy in declaration order, so codes are tested from 0 upward.
        Arrays.sort(values);
        EnumSet<FillMode> result = EnumSet.noneOf(FillMode.class);
        for (FillMode elem: values) {
            int value = getUnderlyingValue(elem);
            // A constant is added when all its bits are still left. SOLID, with code 0, is added
            // for every input. For example, 3 gives SOLID, then MONOCHROME (leaving 2), then
            // PATTERN (leaving 0), and GRADIENT does not match.
            if ((value & underlying) == value) {
                underlying -= value;
                result.add(elem);
            }
        }

        return result;
    }

    public static int getUnderlyingValue(EnumSet<FillMode> set)
    {
        // For example, {PATTERN, GRADIENT} gives 2 | 3 = 3, and an empty set gives 0.
        int result = 0;
        for (FillMode elem: set)
            result |= getUnderlyingValue(elem);
        return result;
    }
}
