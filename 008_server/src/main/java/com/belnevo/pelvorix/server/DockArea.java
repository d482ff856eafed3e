/*
 * Names the four docking sides, gives each a code from 0 to 3, and converts single values and sets
 * to and from those codes.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** Area of docking for Dock operation. */
public enum DockArea{

    /** Dock DockableBar to the left. */
    LEFT(0),

    /** Dock DockableBar to the top. */
    TOP(1),

    /** Dock DockableBar to the right. */
    RIGHT(2),

    /** Dock DockableBar to the bottom. */
    BOTTOM(3);

    private final int underlyingValue;

    DockArea(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(DockArea value) {
        return value.underlyingValue;
    }

    /**
     * Searches the constants in order; a code outside 0 to 3, such as 4, throws
     * IllegalArgumentException.
     */
    public static DockArea getEnumValue(int underlyingValue) {
        for (DockArea value : DockArea.values())
            if (getUnderlyingValue(value) == underlyingValue)
                return value;
        throw new IllegalArgumentException();
    }

    public static EnumSet<DockArea> getEnumSetValue(int underlyingValue) {
        DockArea[] sortedValues = DockArea.values();
        Arrays.sort(sortedValues);
        EnumSet<DockArea> result = EnumSet.noneOf(DockArea.class);
        for (DockArea value : sortedValues) {
            int sflag = getUnderlyingValue(value);
            // Matching uses equality rather than a bit test, so at most one constant is added. For
            // 2, LEFT and TOP fail, RIGHT matches and leaves 0, and BOTTOM then fails, giving
            // {RIGHT}. A code such as 7 gives an empty set.
            if (underlyingValue == sflag) {
                underlyingValue -= sflag;
                result.add(value);
            }
        }
        return result;
    }

    /**
     * ORs the codes together, so an empty set and {LEFT} both give 0.
     */
    public static int getUnderlyingValue(EnumSet<DockArea> values) {
        int result = 0;
        for (DockArea value : values)
            result |= getUnderlyingValue(value);
        return result;
    }

}
