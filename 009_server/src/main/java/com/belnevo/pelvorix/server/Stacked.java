/*
 * Names three stacking modes with fixed ints and converts between a constant and its int, and
 * between an EnumSet and the OR of its members' ints.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum Stacked {
	NO(0), NORMAL(1), STACKED_100(2);

	public static int getUnderlyingValue(Stacked stacked) {
		return stacked.value;
	}

	/**
	 * Linear search over the constants; an int with no match, e.g. 3, throws
	 * IllegalArgumentException.
	 */
	public static Stacked getEnumValue(int value) {
		for (Stacked stacked : Stacked.values()) {
			if (Stacked.getUnderlyingValue(stacked) == value) return stacked;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Any constant whose bits all lie in value is added, so NO, having 0, always is; e.g. 1 gives
	 * NO and NORMAL, and 2 gives NO and STACKED_100.
	 */
	public static EnumSet<Stacked> getEnumSetValue(int value) {
		Stacked[] values = Stacked.values();
		Arrays.sort(values);
		EnumSet<Stacked> result = EnumSet.noneOf(Stacked.class);
		for (Stacked stacked : values) {
			int underlyingValue = Stacked.getUnderlyingValue(stacked);
			if ((underlyingValue & value) == underlyingValue) {
				result.add(stacked);
				value -= underlyingValue;
			}
		}
		return result;
	}

	/**
	 * ORs the members' ints; NORMAL with STACKED_100 gives 3, and an empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<Stacked> set) {
		int value = 0;
		for (Stacked stacked : set) {
			value |= Stacked.getUnderlyingValue(stacked);
		}
		return value;
	}

	private Stacked(int value) {
		this.value = value;
	}

	private final int value;
}
