package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The AxesStyle enumeration.
 */
public enum AxesStyle {
    /**
     * No axes.
     */
    NONE(0),
    /**
     * Draws the axes with a frame that forms a box around the 3D chart.
     */
    FRAME_3D(1),
    /**
     * Draws the axes as a 3D equivalent of 2D Chart axes meaning the axes intersect at zero of their respective scales.
     */
    MATH(2),
    /**
     * Draws the axes with a floor plate that forms a bottom of the 3D chart.
     */
    FLAT_FRAME(3);

    /**
     * The underlying value.
     */
    private final int underlyingValue;

    private AxesStyle(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Gets underlying value of the enumeration value.
     * @param value The value.
     * @return The underlying value.
     */
    public static int getUnderlyingValue(AxesStyle value) {
        return value.underlyingValue;
    }

    /**
     * Gets enumeration value by the underlying value.
     * @param value The underlying value.
     * @return The enumeration value.
     */
    public static AxesStyle getEnumValue(int value) {
        // Values are consecutive from 0 to 3, and any other int throws IllegalArgumentException.
        AxesStyle[] e = values();
        for(AxesStyle t : e) {
            if (AxesStyle.getUnderlyingValue(t) == value) {
                return t;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Gets the enumeration value as "AND" of the enumeration elements by an underlying value.
     * @param value The underlying value.
     * @return The "AND" of the enumeration elements as the enumeration set.
     */
    public static EnumSet<AxesStyle> getEnumSetValue(int value) {
        AxesStyle[] e1 = values();
        Arrays.sort(e1);
        EnumSet<AxesStyle> set = EnumSet.noneOf(AxesStyle.class);
        for(AxesStyle t : e1) {
            int underlyingValue = AxesStyle.getUnderlyingValue(t);
            // NONE has the value 0, so it matches every input and is in every returned set.
            // Members are 0 to 3 rather than single bits, so earlier members claim shared bits
            // first: 3 gives NONE, FRAME_3D and MATH.
            if ((underlyingValue & value) == underlyingValue) {
                value -= underlyingValue;
                set.add(t);
            }
        }
        return set;
    }

    /**
     * Gets "OR" of the enumeration elements.
     * @param set The enumeration set.
     * @return "OR" of the enumeration elements.
     */
    public static int getUnderlyingValue(EnumSet<AxesStyle> set) {
        // An empty set gives 0, the same as NONE. FRAME_3D with MATH gives 3, the same as
        // FLAT_FRAME.
        int res = 0;
        for(AxesStyle t : set) {
            res |= getUnderlyingValue(t);
        }
        return res;
    }

}
