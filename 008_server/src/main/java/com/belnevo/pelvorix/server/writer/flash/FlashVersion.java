/*
 * Maps Flash format versions to their version numbers as ints, with lookups for single values and
 * a flag-style set conversion.
 */
package com.belnevo.pelvorix.server.writer.flash;

import java.util.Arrays;
import java.util.EnumSet;

/**
 *  Defines the different versions of Flash file format.
 */
public enum FlashVersion {
	V3(3), V4(4), V5(5), V6(6);

    private final int underlyingValue;

    FlashVersion(int value) {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(FlashVersion value) {
        return value.underlyingValue;
    }

    /**
     * Matches the exact number, so 5 yields V5, while 2 or 7 throws IllegalArgumentException.
     */
    public static FlashVersion getEnumValue(int value) {
        for (FlashVersion enumValue : values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * The codes are not separate bits, so the mask test can match overlapping values. For 7, V3
     * matches (3 & 7 = 3, remaining 4), then V4 matches (remaining 0), while V5 and V6 fail,
     * giving {V3, V4}.
     */
    public static EnumSet<FlashVersion> getEnumSetValue(int value) {
        FlashVersion[] values = values();
        Arrays.sort(values);
        int remainingValue = value;
        EnumSet<FlashVersion> result = EnumSet.noneOf(FlashVersion.class);
        for (FlashVersion enumValue : values) {
            int underlyingValue = getUnderlyingValue(enumValue);
            if ((underlyingValue & remainingValue) == underlyingValue) {
                remainingValue -= underlyingValue;
                result.add(enumValue);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<FlashVersion> value) {
        int result = 0;
        for (FlashVersion enumValue : value) {
            result |= getUnderlyingValue(enumValue);
        }
        return result;
    }
}
