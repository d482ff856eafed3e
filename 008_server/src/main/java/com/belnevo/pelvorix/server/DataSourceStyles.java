package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** Represents styles that affect the data loading process. */
public enum DataSourceStyles {
    /** The scale is kept. */
    KEEP_SCALE(0x8),

    /** Can transpose values. */
    TRANSPOSE(0x10),

    /** Uses blob text. */
    USE_BLOB_TEXT(0x20),

    /** Keep series legend (Chart). */
    KEEP_SERIES_LEGEND(0x40),

    /** Keep labels (Chart). */
    KEEP_LABELS(0x80),

    /** Read x values when available. */
    READ_XVALUES(0x200),

    /** Read from values when available. */
    READ_YFROM_VALUES(0x400),

    /** Dates are applied as labels. */
    DATES_AS_LABELS(0x800),

    /** Rewind the source before reading. */
    REWIND_BEFORE_READING(0x1000),

    /** No style selected. */
    NONE(0),

    /**
     * Shares 0x1000 with REWIND_BEFORE_READING. getEnumValue(0x1000) returns
     * REWIND_BEFORE_READING, and decoding never yields DEFAULT, because the earlier constant has
     * already subtracted that bit.
     */
    DEFAULT(0x1000);

    private final int underlyingValue;

    private DataSourceStyles(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(DataSourceStyles value) {
        return value.underlyingValue;
    }

    public static DataSourceStyles getEnumValue(int underlyingValue) {
        for (DataSourceStyles value : DataSourceStyles.values())
            if (getUnderlyingValue(value) == underlyingValue)
                return value;
        // Any code that matches no constant throws IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    public static EnumSet<DataSourceStyles> getEnumSetValue(int underlyingValue) {
        DataSourceStyles[] sortedValues = DataSourceStyles.values();
        // Constants are visited in declaration order. Example: 0x18 decodes to KEEP_SCALE, then
        // TRANSPOSE, leaving 0.
        Arrays.sort(sortedValues);
        EnumSet<DataSourceStyles> result = EnumSet.noneOf(DataSourceStyles.class);
        for (DataSourceStyles value : sortedValues) {
            int sflag = getUnderlyingValue(value);
            if ((underlyingValue & sflag) == sflag) {
                underlyingValue -= sflag;
                result.add(value);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<DataSourceStyles> values) {
        // Flags are OR-ed, so an empty set gives 0 and {KEEP_SCALE, TRANSPOSE} gives 0x18.
        int result = 0;
        for (DataSourceStyles value : values)
            result |= getUnderlyingValue(value);
        return result;
    }

}
