/*
 * Flag values for reading a data source, each a power of two except NONE, which is 0, and DEFAULT,
 * which shares 4096 with REWIND_BEFORE_READING. Static helpers convert between single constants,
 * sets and raw ints.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataSourceStyles {
    KEEP_SCALE(8), TRANSPOSE(16), USE_BLOB_TEXT(32), KEEP_SERIES_LEGEND(64), KEEP_LABELS(128), READ_XVALUES(512),
    READ_YFROM_VALUES(1024), DATES_AS_LABELS(2048), REWIND_BEFORE_READING(4096), NONE(0), DEFAULT(4096);
    private final int underlyingValue;

    private DataSourceStyles(final int _underlyingValue) {
        this.underlyingValue = _underlyingValue;
    }

    public static int getUnderlyingValue(final DataSourceStyles _t) {
        return _t.underlyingValue;
    }

    /**
     * Returns the first constant in declaration order with the given value, so 4096 yields
     * REWIND_BEFORE_READING and never DEFAULT. A value with no match throws
     * IllegalArgumentException.
     */
    public static DataSourceStyles getEnumValue(final int _underlyingValue) {
        for (DataSourceStyles _type : values()) {
            if (getUnderlyingValue(_type) == _underlyingValue) {
                return _type;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * For 4104 (4096+8), KEEP_SCALE takes 8 and REWIND_BEFORE_READING takes 4096. NONE is also
     * added, because 0 matches every input, and DEFAULT is skipped because its bit was already
     * subtracted. Bits without a constant, such as 256, are dropped.
     */
    public static EnumSet<DataSourceStyles> getEnumSetValue(final int _underlyingValue) {
        DataSourceStyles[] _types = DataSourceStyles.values();
        Arrays.sort(_types);
        EnumSet<DataSourceStyles> _set = EnumSet.noneOf(DataSourceStyles.class);
        int _value = _underlyingValue;
        for (DataSourceStyles _type : _types) {
            int _typeValue = getUnderlyingValue(_type);
            if ((_typeValue & _value) == _typeValue) {
                _value -= _typeValue;
                _set.add(_type);
            }
        }
        return _set;
    }

    public static int getUnderlyingValue(final EnumSet<DataSourceStyles> _types) {
        int _value = 0;
        for (DataSourceStyles _type : _types) {
            _value |= getUnderlyingValue(_type);
        }
        return _value;
    }}
