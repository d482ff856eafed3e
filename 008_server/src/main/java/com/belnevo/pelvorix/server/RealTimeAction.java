/*
 * Maps the real-time data action, append or insert, to the int codes 0 and 1, and converts single
 * values and sets to and from those ints.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum RealTimeAction {
    APPEND(0),
    INSERT(1);

    private final int underlyingValue;

    RealTimeAction(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(RealTimeAction enumValue) {
        return enumValue.underlyingValue;
    }

    /**
     * Any int other than 0 or 1 finds no constant and throws IllegalArgumentException.
     */
    public static RealTimeAction getEnumValue(int underlyingValue) {
        for (RealTimeAction value : values()) {
            if (getUnderlyingValue(value) == underlyingValue) {
                return value;
            }
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<RealTimeAction> getEnumSetValue(int underlyingValue) {
        RealTimeAction[] enumValues = values();
        Arrays.sort(enumValues);

        EnumSet<RealTimeAction> enumSet = EnumSet.noneOf(RealTimeAction.class);
        for (RealTimeAction enumValue : enumValues) {
            int underlyingValueTemp = getUnderlyingValue(enumValue);

            // APPEND has value 0 and passes this test for every input; a mask of 1 yields APPEND
            // and INSERT, and a mask of 0 yields only APPEND.
            if ((underlyingValueTemp & underlyingValue) == underlyingValueTemp) {
                underlyingValue -= underlyingValueTemp;
                enumSet.add(enumValue);
            }
        }

        return enumSet;
    }

    public static int getUnderlyingValue(EnumSet<RealTimeAction> enumSetValue) {
        int underlyingValue = 0;

        for (RealTimeAction value : enumSetValue) {
            // ORing the codes means {INSERT} and {APPEND, INSERT} both give 1, and an empty set
            // gives 0.
            underlyingValue |= getUnderlyingValue(value);
        }

        return underlyingValue;
    }
}
