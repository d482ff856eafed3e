/*
 * Maps chart-text output modes to the int codes that the internal writer uses, with conversions
 * for single values and for bit-flag sets.
 */
package com.belnevo.pelvorix.server.writer.accessibility;

import java.util.Arrays;
import java.util.EnumSet;

public enum OutputMode {
    INLINE(0), LINK(1), ALT(2);

    private final int underlyingValue;

    OutputMode(int value) {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(OutputMode value) {
        return value.underlyingValue;
    }

    /**
     * Does a linear search over the constants; for example 2 yields ALT, and 5 throws
     * IllegalArgumentException.
     */
    public static OutputMode getEnumValue(int value) {
        for (OutputMode enumValue : values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Decodes flags in ordinal order and subtracts each matched code. Because INLINE is 0, it
     * matches every input: 3 gives INLINE, then LINK (remaining 2), then ALT (remaining 0).
     */
    public static EnumSet<OutputMode> getEnumSetValue(int value) {
        OutputMode[] values = values();
        Arrays.sort(values);
        int remainingValue = value;
        EnumSet<OutputMode> result = EnumSet.noneOf(OutputMode.class);
        for (OutputMode enumValue : values) {
            int underlyingValue = getUnderlyingValue(enumValue);
            if ((underlyingValue & remainingValue) == underlyingValue) {
                remainingValue -= underlyingValue;
                result.add(enumValue);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<OutputMode> value) {
        int result = 0;
        for (OutputMode enumValue : value) {
            result |= getUnderlyingValue(enumValue);
        }
        return result;
    }
}
