package com.belnevo.pelvorix.server.galleries;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * {@code ExplodingMode} represents the exploding modes of a Pie gallery.
 * It provides a type safe way to deal with the {@code Pie.ExplodingMode} property.
 * This enumeration contains the exploding mode values: {@link ExplodingMode#NONE NONE},
 * {@link ExplodingMode#ALL ALL}, {@link ExplodingMode#FIRST FIRST}, and {@link ExplodingMode#LAST LAST}.
 * To get the corresponding {@code ExplodingMode} value from its underlying numeric value,
 * use the getEnumValue() method.
 * 
 * @see Pie#setExplodingMode(ExplodingMode)
 * 
 * @see #getUnderlyingValue(ExplodingMode)
 * @see #getEnumValue(int)
 * @see #getEnumSetValue(int)
 */
public enum ExplodingMode
{
	/**
	 * Exploding mode value for no pie slice exploding.
	 * @see Pie#setExplodingMode(ExplodingMode)
	 */
	NONE(0),
	/**
	 * Exploding mode value for all of the pie slices exploding.
	 * @see Pie#setExplodingMode(ExplodingMode)
	 */
	ALL(1),
	/**
	 * Exploding mode value for only the first pie slice exploding.
	 * @see Pie#setExplodingMode(ExplodingMode)
	 */
	FIRST(2),
	/**
	 * Exploding mode value for only the last pie slice exploding.
	 * @see Pie#setExplodingMode(ExplodingMode)
	 */
	LAST(3);

	/**
	 * Values 0 to 3 are consecutive, not separate bits, so LAST (3) equals ALL | FIRST (1 | 2).
	 */
	private final int underlyingValue;

	ExplodingMode(int val) {
		this.underlyingValue = val;
	}

	/**
	 * Get the underlying numeric value corresponding to the specified {@code ExplodingMode}.
	
	 * @param explodingMode The {@code ExplodingMode} to be converted.
	 * @return The {@link Integer} corresponding to the specified {@code ExplodingMode}.
	 */
	public static int getUnderlyingValue(ExplodingMode explodingMode) {
		// A null mode throws NullPointerException here.
		return explodingMode.underlyingValue;
	}

	/**
	 * Get the corresponding {@code ExplodingMode} value from its underlying numeric value.
	 * @param value The {@link Integer} corresponding to an {@code ExplodingMode} value.
	 * @return The {@code ExplodingMode} corresponding to the specified numeric value.
	 */
	public static ExplodingMode getEnumValue(int value) {
		// Linear search over all modes. A value with no matching mode throws
		// IllegalArgumentException.
		ExplodingMode[] array = ExplodingMode.values();
		for(ExplodingMode mode : array) 
			if (getUnderlyingValue(mode) == value)
				return mode;
		throw new IllegalArgumentException();
	}

	/**
	 * Gets the corresponding {@code ExplodingMode} values from a numeric value,
	 * treating the {@link Integer} as a bit field.
	 * @param val The {@link Integer} corresponding to an {@code ExplodingMode} value or bit field.
	 * @return The {@code EnumSet} of flags corresponding to the specified numeric bit field value.
	 */
	public static EnumSet<ExplodingMode> getEnumSetValue(int val) {
		ExplodingMode[] array = ExplodingMode.values();
		// An enum's natural order is declaration order, so modes are tested NONE, ALL, FIRST,
		// LAST.
		Arrays.sort(array);
		EnumSet<ExplodingMode> result = EnumSet.noneOf(ExplodingMode.class);
		for (ExplodingMode mode : array)	
		{
			int value = getUnderlyingValue(mode);
			// NONE (0) always matches. Matched values are subtracted, so earlier modes take bits
			// first: 3 gives NONE, ALL and FIRST, but not LAST.
			if ((value & val) == value)
			{
				val-= value;
				result.add(mode);
			}
		}
		return result;
	}

	/**
	 * Gets the numeric value of a set of {@code ExplodingMode} values, treating
	 * the set as a bit field.
	 * @param value The {@code ExplodingMode} values to be converted.
	 * @return  The numeric value of the {@link Integer} corresponding to the specified {@code ExplodingMode} bit field. 
	 */
	public static int getUnderlyingValue(EnumSet<ExplodingMode> value) {
		// An empty set gives 0. Values are ORed, so {ALL, FIRST} and {LAST} both give 3.
		int result = 0;
		for (ExplodingMode mode:value)
			result |= getUnderlyingValue(mode);
		return result;
	}
}
