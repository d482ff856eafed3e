/*
 * Maps the near and far axis positions to integer codes 0 and 2 and back, singly or as a combined
 * set.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisPosition {

	NEAR(0x0),
	FAR(0x2);

	private final int underlyingValue;

	AxisPosition(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(AxisPosition value) {
		return value.underlyingValue;
	}

	/**
	 * Only codes 0 and 2 match; any other, such as 1, throws IllegalArgumentException.
	 */
	public static AxisPosition getEnumValue(int value) {
		for (AxisPosition APIValue : AxisPosition.values()) {
			if (getUnderlyingValue(APIValue) == value) {
				return APIValue;
			}
		}
		throw new IllegalArgumentException();
	}

	// Splits a bit mask into the values whose bits are all set in it.
	public static EnumSet<AxisPosition> getEnumSetValue(int value) {
		AxisPosition[] enumValues = AxisPosition.values();
		Arrays.sort(enumValues);
		EnumSet<AxisPosition> enumset = EnumSet.noneOf(AxisPosition.class);
		for (AxisPosition iterator : enumValues) {
			int enumValue = AxisPosition.getUnderlyingValue(iterator);
			// NEAR has code 0 and so is added for every input: 0x2 gives {NEAR, FAR} and 0x0 gives
			// {NEAR}.
			if ((enumValue & value) == enumValue) {
				value -= enumValue;
				enumset.add(iterator);
			}
		}
		return enumset;
	}

	/**
	 * ORs the codes; {NEAR} and the empty set both give 0.
	 */
	public static int getUnderlyingValue(EnumSet<AxisPosition> set) {
		int value = 0;
		for (AxisPosition iterator : set) {
			value = value | AxisPosition.getUnderlyingValue(iterator);
		}
		return value;
	}

}
