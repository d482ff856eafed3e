/*
 * Gives each shadow effect an integer code (0, 1 or 2) and converts in both directions. The
 * methods convert single values by lookup and whole sets by treating the integer as a bit mask.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum ShadowEffect
{
	NONE(0),
	PLAIN(1),
	REALISTIC(2);
	private final int underlyingValue;

	private ShadowEffect(int aUnderlyingValue) {
		this.underlyingValue = aUnderlyingValue;
	}

	public static int getUnderlyingValue(ShadowEffect anEnumValue) {
		return anEnumValue.underlyingValue;
	}

	/**
	 * Linear search over all constants; 2 yields REALISTIC, and any code without a constant throws
	 * IllegalArgumentException.
	 */
	public static ShadowEffect getEnumValue(int anUnderlyingValue) {
		ShadowEffect[] src = values();
		for (int i = 0; i < src.length; i++) {
			if (getUnderlyingValue(src[i]) == anUnderlyingValue)
				return src[i];
		}
		throw new IllegalArgumentException();
	}

	/**
	 * A constant is added when all of its bits are in the remaining mask, and those bits are then
	 * subtracted. NONE has code 0, which always matches, so NONE is in every result. For example,
	 * 3 gives NONE, then PLAIN (remaining 2), then REALISTIC; 2 gives NONE and REALISTIC.
	 */
	public static EnumSet<ShadowEffect> getEnumSetValue(int anUnderlyingSet) {
		ShadowEffect[] source = values();
		Arrays.sort(source);
		EnumSet result = EnumSet.noneOf(ShadowEffect.class);
		for (int i = 0; i < source.length; i++) {
			int underlyingValue = getUnderlyingValue(source[i]);
			if ((anUnderlyingSet & underlyingValue) == underlyingValue) {
				anUnderlyingSet -= underlyingValue;
				result.add(source[i]);
			}
		}
		return result;
	}

	/**
	 * ORs the codes of the members together; NONE adds nothing, and an empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<ShadowEffect> anEnumSetValue) {
		int underlyingValue = 0;
		for (ShadowEffect element : anEnumSetValue) {
			underlyingValue |= getUnderlyingValue(element);
		}
		return underlyingValue;
	}
}
