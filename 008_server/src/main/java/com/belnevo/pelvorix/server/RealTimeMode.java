/*
 * Maps the real-time display mode, scroll or loop, to the int codes 0 and 1, and converts single
 * values and sets to and from those ints.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum RealTimeMode {
    SCROLL(0),
    LOOP(1);

    private final int underlyingValue;

    RealTimeMode(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(RealTimeMode enumValue) {
        return enumValue.underlyingValue;
    }

    /**
     * Any int other than 0 or 1 finds no constant and throws IllegalArgumentException.
     */
    public static RealTimeMode getEnumValue(int underlyingValue) {
        for (RealTimeMode value : values()) {
            if (getUnderlyingValue(value) == underlyingValue) {
                return value;
            }
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<RealTimeMode> getEnumSetValue(int underlyingValue) {
        RealTimeMode[] enumValues = values();
        Arrays.sort(enumValues);

        EnumSet<RealTimeMode> enumSet = EnumSet.noneOf(RealTimeMode.class);
        for (RealTimeMode enumValue : enumValues) {
            int underlyingValueTemp = getUnderlyingValue(enumValue);

            // SCROLL has value 0 and passes this test for every input; a mask of 1 yields SCROLL
            // and LOOP, and a mask of 0 yields only SCROLL.
            if ((underlyingValueTemp & underlyingValue) == underlyingValueTemp) {
                underlyingValue -= underlyingValueTemp;
                enumSet.add(enumValue);
            }
        }

        return enumSet;
    }

    public static int getUnderlyingValue(EnumSet<RealTimeMode> enumSetValue) {
        int underlyingValue = 0;

        for (RealTimeMode value : enumSetValue) {
            // ORing the codes means {LOOP} and {SCROLL, LOOP} both give 1, and an empty set gives
            // 0.
            underlyingValue |= getUnderlyingValue(value);
        }

        return underlyingValue;
    }
}
