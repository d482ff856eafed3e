/*
 * Maps the two text description orders to the int codes that the internal text writer stores,
 * converting single values and bit-flag sets in both directions.
 */
package com.belnevo.pelvorix.server.writer.accessibility;

import java.util.Arrays;
import java.util.EnumSet;

public enum TextOrder {
    BY_SERIES(1), BY_POINTS(2);

    private final int underlyingValue;

    TextOrder(int value) {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(TextOrder value) {
        return value.underlyingValue;
    }

    public static TextOrder getEnumValue(int value) {
        for (TextOrder enumValue : values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Tests each constant's code against the bits not yet claimed: 3 gives both constants, 1 gives
     * only BY_SERIES, and 0 gives an empty set. Bits such as 4 are left over without error.
     */
    public static EnumSet<TextOrder> getEnumSetValue(int value) {
        TextOrder[] values = values();
        Arrays.sort(values);
        int remainingValue = value;
        EnumSet<TextOrder> result = EnumSet.noneOf(TextOrder.class);
        for (TextOrder enumValue : values) {
            int underlyingValue = getUnderlyingValue(enumValue);
            if ((underlyingValue & remainingValue) == underlyingValue) {
                remainingValue -= underlyingValue;
                result.add(enumValue);
            }
        }
        return result;
    }

    /**
     * ORs the codes together, so {BY_SERIES, BY_POINTS} encodes to 3 and an empty set encodes to
     * 0.
     */
    public static int getUnderlyingValue(EnumSet<TextOrder> value) {
        int result = 0;
        for (TextOrder enumValue : value) {
            result |= getUnderlyingValue(enumValue);
        }
        return result;
    }
}
