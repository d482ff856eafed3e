/*
 * Maps the fast, normal and slow highlight speeds to the int codes 1, 5 and 10 that the internal
 * attributes store, with single value lookups and set conversions.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
Defines highlighting speed.
*/
public enum HighlightSpeed {

	/**
	Specifies the fast highlighting speed.
	*/
	FAST(1),

	/**
	Specifies the normal highlighting speed.
	*/
	NORMAL(5),

	/**
	Specifies the slow highlighting speed.
	*/
	SLOW(10),
	;

    private final int underlyingValue;

    private HighlightSpeed(int value) {
        this.underlyingValue = value;
    }

	public static int getUnderlyingValue(HighlightSpeed value) {
		return value.underlyingValue;
	}

	/**
	 * Matches codes exactly: 5 gives NORMAL, while an unlisted code such as 3 throws
	 * IllegalArgumentException.
	 */
	public static HighlightSpeed getEnumValue(int value) {
		for (HighlightSpeed v: values()) if (getUnderlyingValue(v) == value) return v;
		throw new IllegalArgumentException();
	}

	public static EnumSet<HighlightSpeed> getEnumSetValue(int value) {
		HighlightSpeed[] values = values();
		// values() returns a fresh array on each call, so sorting it by ordinal leaves other
		// callers unaffected.
		Arrays.sort(values);
		EnumSet<HighlightSpeed> result = EnumSet.noneOf(HighlightSpeed.class);
		for (HighlightSpeed v: values) {
	        int val = getUnderlyingValue(v);
			if ((val & value) == val) {
				value -= val;
				result.add(v);
			}
		}
	    return result;
	}

	/**
	 * ORs together the codes of the set's members. An empty set yields 0.
	 */
	public static int getUnderlyingValue(EnumSet<HighlightSpeed> value) { 
		int result = 0;
		for (HighlightSpeed v: value) result |= getUnderlyingValue(v);
		return result;
	}

}
