/*
 * Maps border effects to integer codes and back, either singly or as an EnumSet taken from or
 * turned into an int mask.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum BorderEffect
{
	NONE(0),
	RAISED(1),
	LIGHT(2),
	DARK(3),
	OPPOSITE(4),
	SHADOW(5);

	private final int underlyingValue;

	private BorderEffect(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	public static int getUnderlyingValue(BorderEffect value) {
		return value.underlyingValue;
	}

	public static BorderEffect getEnumValue(int underlyingValue) {
		BorderEffect[] values = BorderEffect.values();
		for (BorderEffect value : values) {
			if (getUnderlyingValue(value) == underlyingValue) {
				return value;
			}
		}
		throw new IllegalArgumentException();
	}

	// Collects every value whose bits are all contained in the given mask.
	public static EnumSet<BorderEffect> getEnumSetValue(int underlyingValue) {
		int i;
		BorderEffect[] allValues = BorderEffect.values();
		Arrays.sort(allValues);
		EnumSet<BorderEffect> resultValues = EnumSet.noneOf(BorderEffect.class);
		for (BorderEffect value : allValues) {
			i = getUnderlyingValue(value);
			// Codes are not single bits, so the order of subtraction decides what is kept. Mask 5
			// yields NONE, then RAISED, which leaves 4; LIGHT and DARK are skipped, OPPOSITE
			// leaves 0, and SHADOW is skipped. RAISED takes bit 1 whenever it is set, so DARK and
			// SHADOW never appear in the result.
			if ((i & underlyingValue) == i) {
				underlyingValue -= i;
				resultValues.add(value);
			}
		}
		return resultValues;
	}

	public static int getUnderlyingValue(EnumSet<BorderEffect> set) {
		int result = 0;
		for (BorderEffect value : set) {
			result |= getUnderlyingValue(value);
		}
		return result;
	}
}
