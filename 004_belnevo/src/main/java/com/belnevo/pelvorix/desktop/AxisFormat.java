/*
 * Maps axis value formats to integer codes and back, singly or as a set; each lookup scans the
 * constants in declaration order.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisFormat {

	NONE(0x0),
	NUMBER(0x1),
	CURRENCY(0x2),
	SCIENTIFIC(0x3),
	PERCENTAGE(0x4),
	DATE(0x5),
	LONG_DATE(0x6),
	TIME(0x7),
	DATE_TIME(0x8);

	private final int underlyingValue;

	AxisFormat(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(AxisFormat value) {
		return value.underlyingValue;
	}

	/**
	 * Linear scan; a code matching no constant, such as 9, throws IllegalArgumentException.
	 */
	public static AxisFormat getEnumValue(int value) {
		for (AxisFormat APIValue : AxisFormat.values()) {
			if (getUnderlyingValue(APIValue) == value) {
				return APIValue;
			}
		}
		throw new IllegalArgumentException();
	}

	// Splits a bit mask into the values whose bits are all set in it.
	public static EnumSet<AxisFormat> getEnumSetValue(int value) {
		AxisFormat[] enumValues = AxisFormat.values();
		// values() already returns declaration order, which is also the enum's natural order, so
		// the sort keeps NONE first.
		Arrays.sort(enumValues);
		EnumSet<AxisFormat> enumset = EnumSet.noneOf(AxisFormat.class);
		for (AxisFormat iterator : enumValues) {
			int enumValue = AxisFormat.getUnderlyingValue(iterator);
			// NONE (code 0) passes for any input; value 0x2 gives NONE, skips NUMBER since 1&2=0,
			// takes CURRENCY and drops value to 0, after which no nonzero code matches, so the
			// result is {NONE, CURRENCY}.
			if ((enumValue & value) == enumValue) {
				value -= enumValue;
				enumset.add(iterator);
			}
		}
		return enumset;
	}

	/**
	 * ORs the codes together; an empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<AxisFormat> set) {
		int value = 0;
		for (AxisFormat iterator : set) {
			value = value | AxisFormat.getUnderlyingValue(iterator);
		}
		return value;
	}

}
