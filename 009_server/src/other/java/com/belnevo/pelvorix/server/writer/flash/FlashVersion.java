/*
 * Lists the supported Flash versions, each holding an integer player number. Converts between
 * constants, their numbers and bit-combined sets of them; FlashWriter uses getEnumValue and
 * getUnderlyingValue to pass versions to and from its internal writer.
 */
package com.belnevo.pelvorix.server.writer.flash;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Flash version, which defines the features of ActionScript that have been used
 * during generation of Shockwave Flash (SWF) document.
 */
public enum FlashVersion {

	/**
	 * Flash Player 3 specification.
	 */
	V3(3),
	
	/**
	 * Flash Player 4 specification.
	 */
	V4(4),
	
	/**
	 * Flash Player 5 specification.
	 */
	V5(5),
	
	/**
	 * Flash Player 6 specification.
	 */
	V6(6)
	;

    private final int underlyingValue;

    private FlashVersion(int value) {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(FlashVersion valueAPI) {
        return valueAPI.underlyingValue;
    }

    /**
     * Searches the constants in turn for a matching number; a number with no constant, such as 7,
     * throws IllegalArgumentException.
     */
    public static FlashVersion getEnumValue(int value) {
        for (FlashVersion valueAPI : FlashVersion.values()) {
            if (getUnderlyingValue(valueAPI) == value)
                return valueAPI;
        }
        throw new IllegalArgumentException();
    }

    public static EnumSet<FlashVersion> getEnumSetValue(int value) {
        FlashVersion[] valuesAPI = FlashVersion.values();
        // Sorts into declaration order. Each constant whose bits all lie in the remainder is added
        // and subtracted: 7 takes V3 (3, leaving 4), then V4 (4, leaving 0), and yields {V3, V4}.
        Arrays.sort(valuesAPI);
        EnumSet<FlashVersion> enumSetAPI = EnumSet
                .noneOf(FlashVersion.class);
        for (FlashVersion valueAPI : valuesAPI) {
            int underlyingValue = getUnderlyingValue(valueAPI);
            if ((underlyingValue & value) == underlyingValue) {
                value -= underlyingValue;
                enumSetAPI.add(valueAPI);
            }
        }
        return enumSetAPI;
    }

    /**
     * ORs the members' numbers together, so {V3, V4} gives 3|4 = 7, and an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<FlashVersion> enumSetAPI) {
        int value = 0;
        for (FlashVersion valueAPI : enumSetAPI) {
            value |= getUnderlyingValue(valueAPI);
        }
        return value;
    }
}
