package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightCondition {

	/**
	Item is not highlit.
	*/
	NONE(0),

	/**
	The value of an item is greater than the specified one.
	*/
	GREATER_THAN(1),

	/**
	The value of an item is less than the specified one.
	*/
	LESS_THAN(2),
	;

    private final int underlyingValue;

    private HighlightCondition(int value) {
        this.underlyingValue = value;
    }

	public static int getUnderlyingValue(HighlightCondition value) {
		return value.underlyingValue;
	}

	/**
	 * Unknown values, anything other than 0, 1 or 2, throw IllegalArgumentException.
	 */
	public static HighlightCondition getEnumValue(int value) {
		for (HighlightCondition v: values()) if (getUnderlyingValue(v) == value) return v;
		throw new IllegalArgumentException();
	}

	public static EnumSet<HighlightCondition> getEnumSetValue(int value) {
		HighlightCondition[] values = values();
		// values() returns a fresh array, so sorting it into declaration order leaves the enum
		// untouched.
		Arrays.sort(values);
		EnumSet<HighlightCondition> result = EnumSet.noneOf(HighlightCondition.class);
		for (HighlightCondition v: values) {
	        int val = getUnderlyingValue(v);
			// NONE is 0 and so always matches; 3 yields NONE, GREATER_THAN and LESS_THAN.
			if ((val & value) == val) {
				value -= val;
				result.add(v);
			}
		}
	    return result;
	}

	public static int getUnderlyingValue(EnumSet<HighlightCondition> value) { 
		int result = 0;
		for (HighlightCondition v: value) result |= getUnderlyingValue(v);
		return result;
	}

}
