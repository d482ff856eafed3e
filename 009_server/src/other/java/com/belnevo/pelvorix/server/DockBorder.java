/*
 * Border styles NONE, EXTERNAL and INTERNAL mapped to the ints 0, 1 and 2 stored by the wrapped
 * element, with lookup from an int and conversions to and from sets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockBorder {
    NONE(0), EXTERNAL(1), INTERNAL(2);
    private final int underlyingValue;

    private DockBorder(final int _underlyingValue) {
        this.underlyingValue = _underlyingValue;
    }

    public static int getUnderlyingValue(final DockBorder _t) {
        return _t.underlyingValue;
    }

    /**
     * Searches the constants linearly, so any int other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static DockBorder getEnumValue(final int _underlyingValue) {
        for (DockBorder _type : values()) {
            if (getUnderlyingValue(_type) == _underlyingValue) {
                return _type;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * NONE matches every input because its value is 0. For 3, EXTERNAL takes 1 and INTERNAL takes
     * 2, so the set holds all three constants, while 4 yields only NONE.
     */
    public static EnumSet<DockBorder> getEnumSetValue(final int _underlyingValue) {
        DockBorder[] _types = DockBorder.values();
        Arrays.sort(_types);
        EnumSet<DockBorder> _set = EnumSet.noneOf(DockBorder.class);
        int _value = _underlyingValue;
        for (DockBorder _type : _types) {
            int _typeValue = getUnderlyingValue(_type);
            if ((_typeValue & _value) == _typeValue) {
                _value -= _typeValue;
                _set.add(_type);
            }
        }
        return _set;
    }

    public static int getUnderlyingValue(final EnumSet<DockBorder> _types) {
        int _value = 0;
        for (DockBorder _type : _types) {
            _value |= getUnderlyingValue(_type);
        }
        return _value;
    }}
