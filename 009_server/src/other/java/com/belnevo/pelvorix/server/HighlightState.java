package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Determines the highlight state of the given data point.
 */
public enum HighlightState {
	/**
	 * The data point should never be highlighted.
	 */
	NEVER(-3),
	ALWAYS(-2),
	NORMAL(0),
	/**
	 * The data point should be highlighted.
	 */
	HIGHLIGHTED(1),
	/**
	 * The data point should be dimmed.
	 */
	DIMMED(2);

	private final int stateValue;

	private HighlightState(int v) {
		this.stateValue = v;
	}

	public static int getUnderlyingValue(HighlightState e) {
		return e.stateValue;
	}

	public static HighlightState getEnumValue(int v) {
		for (HighlightState e : HighlightState.values()) {
			if (getUnderlyingValue(e) == v) {
				return e;
			}
		}
		// Only the exact values listed above map back. Any other int throws.
		throw new IllegalArgumentException();
	}

	/**
	 * Constants are tested in declaration order, and each match removes its bits from v before the
	 * next test.
	 */
	public static EnumSet<HighlightState> getEnumSetValue(int v) {
		HighlightState[] enumValue = values();
		Arrays.sort(enumValue);
		EnumSet<HighlightState> set = EnumSet.noneOf(HighlightState.class);
		for (HighlightState e : enumValue) {
			int ui = getUnderlyingValue(e);
			if ((ui & v) == ui) {
				v -= ui;
				set.add(e);
			}
		}
		return set;
	}

	/**
	 * ORs the values together. An empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<HighlightState> set) {
		int v = 0;
		for (HighlightState e : set) {
			v |= getUnderlyingValue(e);
		}
		return v;
	}
}
