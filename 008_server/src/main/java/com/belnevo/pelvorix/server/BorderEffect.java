package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The border effect.
 */
public enum BorderEffect {
	/** No effect. */
	NONE(0x0),
	/** Raised. */
	RAISED(0x1),
	/** The highlight on 3D line. */
	LIGHT(0x2),
	/** The dark side on 3D line. */
	DARK(0x3),
	/** Opposite. */
	OPPOSITE(0x4),
	/** The drop shadow effect. */
	SHADOW(0x5);
	
	private final int underlyingValue;
	BorderEffect(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue(BorderEffect value) {
		return value.underlyingValue;
	}
	
	/**
	 * Linear lookup; a value that matches no constant throws IllegalArgumentException.
	 */
	public static BorderEffect getEnumValue(int underlyingValue) {
		for(BorderEffect item : BorderEffect.values())
			if (getUnderlyingValue(item) == underlyingValue)
				return item;
		throw new IllegalArgumentException();
	}
	
	/**
	 * Reads the value as flags in ordinal order, subtracting each match. For example, 5 yields
	 * NONE, RAISED and OPPOSITE (1 + 4), and not SHADOW.
	 */
	public static EnumSet<BorderEffect> getEnumSetValue(int underlyingValue) {
		BorderEffect[] values = BorderEffect.values();
		Arrays.sort(values);
		EnumSet<BorderEffect> result = EnumSet.noneOf(BorderEffect.class);
		for(int i = 0; i < values.length; i++) {
			BorderEffect z = values[i];
			int bits = getUnderlyingValue(z);			
			// All bits of this value are set
			if (((bits & underlyingValue) == bits)) {
				underlyingValue -= bits;
				result.add(z);
			}
		}
		return result;
	}	

	
	/**
	 * ORs the values, so {RAISED, LIGHT} gives 3, which getEnumValue reads as DARK.
	 */
	public static int getUnderlyingValue(EnumSet<BorderEffect> value) {
		int result = 0;
		for(BorderEffect z : value)
			result |= getUnderlyingValue(z);
		return result;
	}
	
}
