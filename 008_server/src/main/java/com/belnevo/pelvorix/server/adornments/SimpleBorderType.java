/*
 * Lists the simple border styles with the integer codes 0 to 11 passed to the internal border, and
 * converts between constants, codes and sets of constants.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.EnumSet;

public enum SimpleBorderType {
	/**
	 * No border
	 */
	NONE(0),
	/**
	 * Use Color
	 */
	COLOR(1),
	/**
	 * Dark color border.
	 */
	DARK(2),
	/**
	 * Light color border.
	 */
	LIGHT(3),
	SUNKEN_OUTER(4),
	SUNKEN_INNER(5),
	RAISED_OUTER(6),
	RAISED_INNER(7),
	RAISED(8),
	ETCHED(9),
	BUMP(10),
	SUNKEN(11);

	private final int underlyingValue;

	SimpleBorderType(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue( SimpleBorderType value ) {
		return value.underlyingValue;
	}

	public static SimpleBorderType getEnumValue( int value ) {
		SimpleBorderType[] values = SimpleBorderType.values();
		for (SimpleBorderType enumValue : values) {
			if (getUnderlyingValue(enumValue) == value) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Takes the constants in declaration order, keeping each one whose code bits remain set and
	 * subtracting its code: for 6, NONE always matches, then DARK leaves 4, then SUNKEN_OUTER
	 * leaves 0, giving {NONE, DARK, SUNKEN_OUTER}.
	 */
	public static EnumSet<SimpleBorderType> getEnumSetValue( int value ) {
		SimpleBorderType[] values = SimpleBorderType.values();
		java.util.Arrays.sort( values );
		EnumSet<SimpleBorderType> set = EnumSet.noneOf( SimpleBorderType.class );
		for ( SimpleBorderType enumValue: values ) {
			int newValue = getUnderlyingValue( enumValue );
			if ( (newValue & value) == newValue ) {
				value = value - newValue;
				set.add( enumValue );
			}
		}
		return set;
	}

	/**
	 * ORs the codes together, so {COLOR, DARK} gives 3, equal to LIGHT's code.
	 */
	public static int getUnderlyingValue( EnumSet<SimpleBorderType> set ) {
		int result = 0;
		for ( SimpleBorderType enumValue: set ) {
			result = result | getUnderlyingValue( enumValue );
		}
		return result;
	}
}
