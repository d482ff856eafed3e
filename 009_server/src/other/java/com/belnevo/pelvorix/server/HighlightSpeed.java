/*
 * Maps the three highlight speeds to the integer codes 1, 5 and 10 and converts between codes,
 * single values and sets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the speed of data point highlighting.
 */
public enum HighlightSpeed {
	/**
	 * FAST - fast highlighting.
	 */
	FAST(1),
	/**
	 * NORMAL - normal highlighting speed.
	 */
	NORMAL(5),
	/**
	 * SLOW - slow highlighting.
	 */
	SLOW(10);

	private final int speedValue;

	private HighlightSpeed(int v) {
		this.speedValue = v;
	}

	public static int getUnderlyingValue(HighlightSpeed e) {
		return e.speedValue;
	}

	/**
	 * Linear scan by code; an unmatched code such as 3 throws IllegalArgumentException.
	 */
	public static HighlightSpeed getEnumValue(int v) {
		for (HighlightSpeed e : HighlightSpeed.values()) {
			if (getUnderlyingValue(e) == v) {
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Takes matching codes greedily in declaration order and removes each from v. For 11, FAST (1)
	 * matches and leaves 10, NORMAL fails because 5 & 10 = 0, and SLOW matches, giving {FAST,
	 * SLOW}.
	 */
	public static EnumSet<HighlightSpeed> getEnumSetValue(int v) {
		HighlightSpeed[] enumValue = values();
		Arrays.sort(enumValue);
		EnumSet<HighlightSpeed> set = EnumSet.noneOf(HighlightSpeed.class);
		for (HighlightSpeed e : enumValue) {
			int ui = getUnderlyingValue(e);
			if ((ui & v) == ui) {
				v -= ui;
				set.add(e);
			}
		}
		return set;
	}

	public static int getUnderlyingValue(EnumSet<HighlightSpeed> set) {
		int v = 0;
		for (HighlightSpeed e : set) {
			v |= getUnderlyingValue(e);
		}
		return v;
	}
}
