/*
 * Maps bar shapes to integer codes and back, either one value at a time or as an EnumSet read from
 * or written to an int mask.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarShape
{
	RECTANGLE(0),
	CYLINDER(1),
	CONE(2),
	PYRAMID(3);

	private final int underlyingValue;

	private BarShape(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(BarShape value) {
		return value.underlyingValue;
	}

	public static BarShape getEnumValue(int underlyingValue) {
		BarShape[] values = BarShape.values();
		for (BarShape value : values) {
			if (getUnderlyingValue(value) == underlyingValue) {
				return value;
			}
		}
		throw new IllegalArgumentException();
	}

	// Collects every value whose bits are all contained in the given mask.
	public static EnumSet<BarShape> getEnumSetValue(int underlyingValue) {
		int i;
		BarShape[] allValues = BarShape.values();
		// Sorting uses declaration order, so the mask is tested against 0, 1, 2 and 3 in turn. For
		// mask 3, RECTANGLE matches (0 & 3 = 0), CYLINDER matches and leaves 2, CONE matches and
		// leaves 0, and PYRAMID is skipped, giving {RECTANGLE, CYLINDER, CONE}.
		Arrays.sort(allValues);
		EnumSet<BarShape> resultValues = EnumSet.noneOf(BarShape.class);
		for (BarShape value : allValues) {
			i = getUnderlyingValue(value);
			if ((i & underlyingValue) == i) {
				underlyingValue -= i;
				resultValues.add(value);
			}
		}
		return resultValues;
	}

	/**
	 * Codes are ORed, so {CYLINDER, CONE} and {PYRAMID} both give 3, and RECTANGLE adds nothing.
	 */
	public static int getUnderlyingValue(EnumSet<BarShape> set) {
		int result = 0;
		for (BarShape value : set) {
			result |= getUnderlyingValue(value);
		}
		return result;
	}
}
