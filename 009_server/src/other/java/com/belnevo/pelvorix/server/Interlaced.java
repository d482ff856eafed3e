/*
 * Interlaced pairs each constant with an int code, maps a code back to a constant, and converts
 * between OR-ed codes and EnumSets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** Specifies the interlacing mode of an image. */
public enum Interlaced {
	/** No interlacing. */
	NONE(0x00000000),
	/** Horizontal interlacing. */
	HORIZONTAL(0x00000001),
	/** Vertical interlacing. */
	VERTICAL(0x00000002);
	private Interlaced(int value) {
			m_value = value;
	}
	/**
	 * A linear search over the constants; a code that matches none, for example 3, throws.
	 */
	public static Interlaced getEnumValue(int value) {
		for (Interlaced i : values())
			if (getUnderlyingValue(i) == value)
				return i;
		throw new IllegalArgumentException();
	}
	/**
	 * Example for value 3, walking in ordinal order: NONE (0) always passes, HORIZONTAL (1) passes
	 * and leaves 2, VERTICAL (2) passes and leaves 0, giving all three constants.
	 */
	public static EnumSet<Interlaced> getEnumSetValue(int value) {
		Interlaced[] values = values();
		Arrays.sort(values);
		EnumSet<Interlaced> set = EnumSet.noneOf(Interlaced.class);
		for (Interlaced i : values) {
			int i_value = getUnderlyingValue(i);
			if ((i_value & value) == i_value) {
				value -= i_value;
				set.add(i);
			}
		}
		return set;
	}
	public static int getUnderlyingValue(Interlaced obj) {
			return obj.m_value;
	}
	public static int getUnderlyingValue(EnumSet<Interlaced> set) {
		int value = 0;
		for (Interlaced i : set)
			value |= getUnderlyingValue(i);
		return value;
	}
	private final int m_value;
}
