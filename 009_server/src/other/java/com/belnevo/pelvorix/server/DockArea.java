/*
 * Dock sides mapped to the ints 0 to 3 used by the wrapped element, with conversions between
 * constants, sets and raw ints.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockArea {
    LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);
    private final int underlyingValue;

    private DockArea(final int _underlyingValue) {
        this.underlyingValue = _underlyingValue;
    }

    public static int getUnderlyingValue(final DockArea _t) {
        return _t.underlyingValue;
    }

    public static DockArea getEnumValue(final int _underlyingValue) {
        for (DockArea _type : values()) {
            if (getUnderlyingValue(_type) == _underlyingValue) {
                return _type;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies bit-mask matching to sequential values. For 3, LEFT (0) always matches, TOP takes 1,
     * RIGHT takes the remaining 2, and BOTTOM finds nothing left, giving LEFT, TOP and RIGHT.
     */
    public static EnumSet<DockArea> getEnumSetValue(final int _underlyingValue) {
        DockArea[] _types = DockArea.values();
        Arrays.sort(_types);
        EnumSet<DockArea> _set = EnumSet.noneOf(DockArea.class);
        int _value = _underlyingValue;
        for (DockArea _type : _types) {
            int _typeValue = getUnderlyingValue(_type);
            if ((_typeValue & _value) == _typeValue) {
                _value -= _typeValue;
                _set.add(_type);
            }
        }
        return _set;
    }

    /**
     * ORs the values together, so a set of TOP and RIGHT gives 3, the same int as BOTTOM alone; an
     * empty set gives 0.
     */
    public static int getUnderlyingValue(final EnumSet<DockArea> _types) {
        int _value = 0;
        for (DockArea _type : _types) {
            _value |= getUnderlyingValue(_type);
        }
        return _value;
    }}
