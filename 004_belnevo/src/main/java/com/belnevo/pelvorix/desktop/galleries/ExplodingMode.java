/*
 * Public enum of exploding modes, each tied to a fixed int that Pie passes to and from the
 * internal exploding-mode type.
 */
package com.belnevo.pelvorix.desktop.galleries;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExplodingMode
{
	NONE(0),		
	ALL(1),		
	FIRST(2),		
	LAST(3);

    /**
     * The int that Pie sends to and reads from the internal exploding-mode object.
     */
    private final int underlyingValue;

    ExplodingMode(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue (ExplodingMode enumValue) {
        return enumValue.underlyingValue;
    }

    /**
     * Searches the constants in declaration order for a matching value, so 2 gives FIRST; an int
     * with no matching constant throws IllegalArgumentException.
     */
    public static ExplodingMode getEnumValue (int value) {
        for (ExplodingMode enumValue : ExplodingMode.values())
            if (getUnderlyingValue(enumValue) == value)
                return enumValue;
        throw new IllegalArgumentException();
    }
    /**
     * Goes through the constants in ordinal order, adding each one whose bits are all set in value
     * and then subtracting those bits from value.
     */
    public static EnumSet<ExplodingMode> getEnumSetValue (int value) {
        ExplodingMode[] values = ExplodingMode.values();
        Arrays.sort(values);
        EnumSet<ExplodingMode> result = EnumSet.noneOf(ExplodingMode.class);
        for (ExplodingMode enumValue : values) {
            int enumUnderlyingValue = getUnderlyingValue(enumValue);
            if ((enumUnderlyingValue & value) == enumUnderlyingValue) {
                value -= enumUnderlyingValue;
                result.add(enumValue);
            }
        }
        return result;
    }
    /**
     * ORs the values of the set's members together; an empty set gives 0.
     */
    public static int getUnderlyingValue (EnumSet<ExplodingMode> enumSet) {
        int result = 0;
        for (ExplodingMode enumValue : enumSet) {
            result |= getUnderlyingValue(enumValue);
        }
        return result;
    }

}
