/*
 * Maps highlight states to int codes, with NEVER and ALWAYS on negative codes and NORMAL,
 * HIGHLIGHTED and DIMMED on 0, 1 and 2. Single values are converted exactly and sets bitwise.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightState {

	NEVER(-3),

	ALWAYS(-2),

	NORMAL(0),

	HIGHLIGHTED(1),

	DIMMED(2),
	;

    private final int underlyingValue;

    private HighlightState(int value) {
        this.underlyingValue = value;
    }

	public static int getUnderlyingValue(HighlightState value) {
		return value.underlyingValue;
	}

	/**
	 * Lookup is exact, so -2 yields ALWAYS and any unlisted code throws.
	 */
	public static HighlightState getEnumValue(int value) {
		for (HighlightState v: values()) if (getUnderlyingValue(v) == value) return v;
		throw new IllegalArgumentException();
	}

	public static EnumSet<HighlightState> getEnumSetValue(int value) {
		HighlightState[] values = values();
		Arrays.sort(values);
		EnumSet<HighlightState> result = EnumSet.noneOf(HighlightState.class);
		for (HighlightState v: values) {
	        int val = getUnderlyingValue(v);
			if ((val & value) == val) {
				value -= val;
				result.add(v);
			}
		}
	    return result;
	}

	/**
	 * Combining HIGHLIGHTED and DIMMED gives 1 | 2 = 3.
	 */
	public static int getUnderlyingValue(EnumSet<HighlightState> value) { 
		int result = 0;
		for (HighlightState v: value) result |= getUnderlyingValue(v);
		return result;
	}

}
