package com.belnevo.pelvorix.server.writer.svg;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * SvgContentPosition specifies a position of the output svg relative to the main tag.
 */
public enum SvgContentPosition {

	/**
	 * The actions occurs directly before the main tag is opened.
	 */
	BEFORE_OPEN_MAIN_TAG(0),

	/**
	 * The actions occurs directly after the main tag is opened.
	 */
	AFTER_OPEN_MAIN_TAG(1),

	/**
	 * The actions occurs directly before the main tag is closed.
	 */
	BEFORE_CLOSE_MAIN_TAG(2),

	/**
	 * The actions occurs directly after the main tag is closed.
	 */
	AFTER_CLOSE_MAIN_TAG(3),

	/**
	 * Occurs inside the main tag.
	 */
	INSIDE_MAIN_TAG(4);

	/**
	 * This is the position number exchanged with the inner event args, from 0 to 4.
	 */
	private final int underlyingValue;

	private SvgContentPosition(int value) {
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(SvgContentPosition valueAPI) {
		return valueAPI.underlyingValue;
	}

	/**
	 * Throws IllegalArgumentException when no constant has exactly the given number.
	 */
	public static SvgContentPosition getEnumValue(int value) {
		for (SvgContentPosition valueAPI : SvgContentPosition
				.values()) {
			if (getUnderlyingValue(valueAPI) == value)
				return valueAPI;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Because x & 0 is always 0, BEFORE_OPEN_MAIN_TAG is always included. For example, 3 gives
	 * {BEFORE_OPEN_MAIN_TAG, AFTER_OPEN_MAIN_TAG, BEFORE_CLOSE_MAIN_TAG}, with 1 and then 2 taken
	 * from 3.
	 */
	public static EnumSet<SvgContentPosition> getEnumSetValue(
			int value) {
		SvgContentPosition[] valuesAPI = SvgContentPosition
				.values();
		Arrays.sort(valuesAPI);
		EnumSet<SvgContentPosition> enumSetAPI = EnumSet
				.noneOf(SvgContentPosition.class);
		for (SvgContentPosition valueAPI : valuesAPI) {
			int underlyingValue = getUnderlyingValue(valueAPI);
			if ((underlyingValue & value) == underlyingValue) {
				value -= underlyingValue;
				enumSetAPI.add(valueAPI);
			}
		}
		return enumSetAPI;
	}

	/**
	 * ORs the numbers together, so BEFORE_OPEN_MAIN_TAG adds nothing and {AFTER_OPEN_MAIN_TAG,
	 * BEFORE_CLOSE_MAIN_TAG} gives 3.
	 */
	public static int getUnderlyingValue(
			EnumSet<SvgContentPosition> enumSetAPI) {
		int value = 0;
		for (SvgContentPosition valueAPI : enumSetAPI) {
			value |= getUnderlyingValue(valueAPI);
		}
		return value;
	}
}
