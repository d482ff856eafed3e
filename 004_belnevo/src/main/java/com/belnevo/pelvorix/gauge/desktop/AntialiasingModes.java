/*
 * Maps antialiasing modes to the bit values 0, 1 and 2 and converts in both directions, for single
 * values and for EnumSet masks. getEnumSetValue splits a mask into constants, and
 * getUnderlyingValue(EnumSet) ORs a set back into a mask.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum AntialiasingModes {
    NONE(0),
    TEXT(1),
    GRAPHIC(2);
    
    private final int underlyingValue;
    
    private AntialiasingModes(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }
    
    public static int getUnderlyingValue(AntialiasingModes obj) {
        return obj.underlyingValue;
    }
    
    /**
     * Throws IllegalArgumentException when no constant has the given value, for example 3.
     */
    public static AntialiasingModes getEnumValue(int value) {
        for (AntialiasingModes obj : values()) {
            if (getUnderlyingValue(obj) == value) {
                return obj;
            }
        }
        throw new IllegalArgumentException();
    }
    
    public static final EnumSet<AntialiasingModes> ALL = getEnumSetValue(3);
    
    /**
     * Walks the constants in declaration order and keeps each one whose bits all lie in the mask.
     * NONE's 0 passes this test for any input, so NONE is in every result: 3 gives {NONE, TEXT,
     * GRAPHIC}, 2 gives {NONE, GRAPHIC} and 0 gives {NONE}.
     */
    public static EnumSet<AntialiasingModes> getEnumSetValue(int value) {
        AntialiasingModes[] values = values();
        Arrays.sort(values);
        EnumSet<AntialiasingModes> set = EnumSet.noneOf(AntialiasingModes.class);
        for (AntialiasingModes obj : values) {
            int underlyingValue = getUnderlyingValue(obj);
            if ((underlyingValue & value) == underlyingValue) {
                value -= underlyingValue;
                set.add(obj);
            }
        }
        return set;
    }
    
    public static int getUnderlyingValue(EnumSet<AntialiasingModes> set) {
        int value = 0;
        for (AntialiasingModes obj : set) {
            value |= getUnderlyingValue(obj);
        }
        return value;
    }
}
