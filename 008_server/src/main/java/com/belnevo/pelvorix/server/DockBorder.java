/*
 * Maps the three border styles to codes 0, 1 and 2 and converts single values and sets to and from
 * those codes.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** Border style around a dockable. */
public enum DockBorder {
    /** No border around the dockable. */
    NONE(0),

    /** Set an external border around the dockable. */
    EXTERNAL(1),

    /** Set an internal border around the dockable. */
    INTERNAL(2);

    private final int underlyingValue;

    DockBorder(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(DockBorder value) {
        return value.underlyingValue;
    }

    /**
     * Looks up an exact code, so 3 throws IllegalArgumentException even though getEnumSetValue
     * accepts it.
     */
    public static DockBorder getEnumValue(int underlyingValue) {
        for (DockBorder value : DockBorder.values())
            if (getUnderlyingValue(value) == underlyingValue)
                return value;
        throw new IllegalArgumentException();
    }

    public static EnumSet<DockBorder> getEnumSetValue(int underlyingValue) {
        DockBorder[] sortedValues = DockBorder.values();
        Arrays.sort(sortedValues);
        EnumSet<DockBorder> result = EnumSet.noneOf(DockBorder.class);
        for (DockBorder value : sortedValues) {
            int sflag = getUnderlyingValue(value);
            // NONE's code is 0, so its test passes for every input and NONE is in every result.
            // For 3, EXTERNAL matches and leaves 2, then INTERNAL matches, giving {NONE, EXTERNAL,
            // INTERNAL}.
            if ((underlyingValue & sflag) == sflag) {
                underlyingValue -= sflag;
                result.add(value);
            }
        }
        return result;
    }

    /**
     * ORs the codes together, so {EXTERNAL, INTERNAL} gives 3 and {NONE} gives 0.
     */
    public static int getUnderlyingValue(EnumSet<DockBorder> values) {
        int result = 0;
        for (DockBorder value : values)
            result |= getUnderlyingValue(value);
        return result;
    }

}
