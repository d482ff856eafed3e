/*
 * Maps random-data style flags to single-bit int values and converts single values and EnumSets to
 * and from the int masks that RandomData hands to its inner object.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum RandomDataStyles {
    NONE(0),
    XVALUES(1),
    FROM_VALUES(2),
    NEGATIVE_VALUES(4),
    LABELS(8),
    DISABLED(16);

    private final int underlyingValue;

    RandomDataStyles(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(RandomDataStyles enumValue) {
        return enumValue.underlyingValue;
    }

    /**
     * Needs an exact match, so a combined mask such as 3 finds no constant and throws
     * IllegalArgumentException.
     */
    public static RandomDataStyles getEnumValue(int underlyingValue) {
        for (RandomDataStyles value : values()) {
            if (getUnderlyingValue(value) == underlyingValue) {
                return value;
            }
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<RandomDataStyles> getEnumSetValue(int underlyingValue) {
        RandomDataStyles[] enumValues = values();
        // values() returns a fresh array already in declaration order, so sorting by ordinal keeps
        // the order 0, 1, 2, 4, 8, 16.
        Arrays.sort(enumValues);

        EnumSet<RandomDataStyles> enumSet = EnumSet.noneOf(RandomDataStyles.class);
        for (RandomDataStyles enumValue : enumValues) {
            int underlyingValueTemp = getUnderlyingValue(enumValue);

            if ((underlyingValueTemp & underlyingValue) == underlyingValueTemp) {
                // Subtracting the matched bit leaves only unclaimed bits for later constants; bits
                // matching no constant, such as 32, never produce a member.
                underlyingValue -= underlyingValueTemp;
                enumSet.add(enumValue);
            }
        }

        return enumSet;
    }

    public static int getUnderlyingValue(EnumSet<RandomDataStyles> enumSetValue) {
        int underlyingValue = 0;

        for (RandomDataStyles value : enumSetValue) {
            underlyingValue |= getUnderlyingValue(value);
        }

        return underlyingValue;
    }
}
