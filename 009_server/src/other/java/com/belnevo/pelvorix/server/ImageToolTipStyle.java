package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** A general enumeration type that specifies the tip style of an image. */
public enum ImageToolTipStyle {
	/** The chart has no tips. */
	NONE(0x00000000),
	/** Tips are shown as the image title. */
	AS_TITLE(0x00000001),
	/** Tips are shown with the mouse. */
	WITH_MOUSE(0x00000002);
	private ImageToolTipStyle(int value) {
			m_value = value;
	}
	/**
	 * Only exact matches succeed, so a combined value such as 3 throws IllegalArgumentException.
	 */
	public static ImageToolTipStyle getEnumValue(int value) {
		for (ImageToolTipStyle i : values())
			if (getUnderlyingValue(i) == value)
				return i;
		throw new IllegalArgumentException();
	}
	/**
	 * Constants are tested in ordinal order, and matched bits are subtracted. NONE is 0, so it is
	 * in every result: 3 gives {NONE, AS_TITLE, WITH_MOUSE}. Bits that match no constant are
	 * ignored.
	 */
	public static EnumSet<ImageToolTipStyle> getEnumSetValue(int value) {
		ImageToolTipStyle[] values = values();
		Arrays.sort(values);
		EnumSet<ImageToolTipStyle> set = EnumSet.noneOf(ImageToolTipStyle.class);
		for (ImageToolTipStyle i : values) {
			int i_value = getUnderlyingValue(i);
			if ((i_value & value) == i_value) {
				value -= i_value;
				set.add(i);
			}
		}
		return set;
	}
	public static int getUnderlyingValue(ImageToolTipStyle obj) {
			return obj.m_value;
	}
	public static int getUnderlyingValue(EnumSet<ImageToolTipStyle> set) {
		int value = 0;
		for (ImageToolTipStyle i : set)
			value |= getUnderlyingValue(i);
		return value;
	}
	private final int m_value;
}
