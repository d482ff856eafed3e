package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

/** Data grid highlight style. */
public enum DataGridHighlightStyle {
    /** No highlight enabled. */
    NONE(0),

    /** The highlight style is chosen automatically. */
    AUTO(1),

    /** Highlight enabled for markers only. */
    MARKER(2),

    /** Highlight enabled for the entire series. */
    SERIES(3);

    /**
     * Integer code exchanged with the internal library for each style.
     */
    private final int underlyingValue;

    DataGridHighlightStyle(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(DataGridHighlightStyle value) {
        return value.underlyingValue;
    }

    public static DataGridHighlightStyle getEnumValue(int underlyingValue) {
        for (DataGridHighlightStyle value : DataGridHighlightStyle.values())
            if (getUnderlyingValue(value) == underlyingValue)
                return value;
        // Only codes 0 through 3 are valid; anything else throws IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    public static EnumSet<DataGridHighlightStyle> getEnumSetValue(int underlyingValue) {
        DataGridHighlightStyle[] sortedValues = DataGridHighlightStyle.values();
        // Constants are tested in reverse of the order listed, so larger codes are tried first, and each
        // match subtracts its code from what remains.
        Arrays.sort(sortedValues, Collections.reverseOrder());
        EnumSet<DataGridHighlightStyle> result = EnumSet.noneOf(DataGridHighlightStyle.class);
        for (DataGridHighlightStyle value : sortedValues) {
            int sflag = getUnderlyingValue(value);
            if (sflag == 0 ? result.isEmpty() && underlyingValue == 0 : (underlyingValue & sflag) == sflag) {
                underlyingValue -= sflag;
                result.add(value);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<DataGridHighlightStyle> values) {
        // Codes are OR-ed together; an empty set gives 0.
        int result = 0;
        for (DataGridHighlightStyle value : values)
            result |= getUnderlyingValue(value);
        return result;
    }
}
