/*
 * Names the low, close and high slots and converts them to and from the int codes 0, 1 and 2,
 * singly by exact lookup or as a set by testing each code's bits against an int.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighLowClose {

	/**
	Low value.
	*/
	LOW(0),

	/**
	Close value.
	*/
	CLOSE(1),

	/**
	High value.
	*/
	HIGH(2),
	;

    private final int underlyingValue;

    private HighLowClose(int value) {
        this.underlyingValue = value;
    }

	public static int getUnderlyingValue(HighLowClose value) {
		return value.underlyingValue;
	}

	public static HighLowClose getEnumValue(int value) {
		for (HighLowClose v: values()) if (getUnderlyingValue(v) == value) return v;
		throw new IllegalArgumentException();
	}

	public static EnumSet<HighLowClose> getEnumSetValue(int value) {
		HighLowClose[] values = values();
		Arrays.sort(values);
		EnumSet<HighLowClose> result = EnumSet.noneOf(HighLowClose.class);
		for (HighLowClose v: values) {
	        int val = getUnderlyingValue(v);
			// A code is taken when all its bits remain in value, then removed. For 3 this gives
			// LOW (0 matches any value), then CLOSE leaving 2, then HIGH leaving 0.
			if ((val & value) == val) {
				value -= val;
				result.add(v);
			}
		}
	    return result;
	}

	public static int getUnderlyingValue(EnumSet<HighLowClose> value) { 
		int result = 0;
		for (HighLowClose v: value) result |= getUnderlyingValue(v);
		return result;
	}

}
