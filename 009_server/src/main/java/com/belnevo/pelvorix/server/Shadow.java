/*
 * Names three shadow modes, each tied to a fixed int, and converts between a constant and its int,
 * and between an EnumSet and an int whose bits are ORed together.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum Shadow {
	NONE(0), FIXED(1), REALISTIC(2);

	public static int getUnderlyingValue(Shadow shadow) {
		return shadow.value;
	}

	public static Shadow getEnumValue(int value) {
		for (Shadow shadow : Shadow.values()) {
			if (Shadow.getUnderlyingValue(shadow) == value) return shadow;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Collects every constant whose bits are all set in value, so NONE, having 0, is always
	 * included; e.g. 3 gives NONE, FIXED and REALISTIC, and 2 gives NONE and REALISTIC.
	 */
	public static EnumSet<Shadow> getEnumSetValue(int value) {
		Shadow[] values = Shadow.values();
		// Sorting orders the constants by declaration order.
		Arrays.sort(values);
		EnumSet<Shadow> result = EnumSet.noneOf(Shadow.class);
		for (Shadow shadow : values) {
			int underlyingValue = Shadow.getUnderlyingValue(shadow);
			if ((underlyingValue & value) == underlyingValue) {
				result.add(shadow);
				value -= underlyingValue;
			}
		}
		return result;
	}

	/**
	 * ORs the values, e.g. FIXED and REALISTIC give 3; an empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<Shadow> set) {
		int value = 0;
		for (Shadow shadow : set) {
			value |= Shadow.getUnderlyingValue(shadow);
		}
		return value;
	}

	private Shadow(int value) {
		this.value = value;
	}

	private final int value;
}
