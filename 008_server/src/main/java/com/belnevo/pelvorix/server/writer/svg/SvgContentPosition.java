/*
 * Enumerates content positions, each tied to an int code from 0 to 4, and converts between codes,
 * single constants and EnumSet masks.
 */
package com.belnevo.pelvorix.server.writer.svg;

import java.util.Arrays;
import java.util.EnumSet;

public enum SvgContentPosition {

	BEFORE_OPEN_MAIN_TAG(0),
	AFTER_OPEN_MAIN_TAG(1),
	BEFORE_CLOSE_MAIN_TAG(2),
	AFTER_CLOSE_MAIN_TAG(3),
	INSIDE_MAIN_TAG(4),
	;

	private final int value;

	private SvgContentPosition(int v) {
		this.value = v;
	}

	public static int getUnderlyingValue(SvgContentPosition val) {
		return val.value;
	}

	/**
	 * Linear search over the codes; an int with no matching constant throws
	 * IllegalArgumentException.
	 */
	public static SvgContentPosition getEnumValue(int val) {
		for (SvgContentPosition item : SvgContentPosition.values())
		{
			if (SvgContentPosition.getUnderlyingValue(item) == val)
			{
				return item;
			}
		}
		throw new IllegalArgumentException();
	}
	public static EnumSet<SvgContentPosition> getEnumSetValue(int val) {

		SvgContentPosition[] values = SvgContentPosition.values();
		Arrays.sort(values);

		int accum = val;
		EnumSet<SvgContentPosition> result = EnumSet.noneOf(SvgContentPosition.class);
		for (SvgContentPosition item : values)
		{
			int memberVal = SvgContentPosition.getUnderlyingValue(item);
			// A member is taken when all its bits are still set in accum, and code 0 always
			// passes, so BEFORE_OPEN_MAIN_TAG is in every result. For val 3: 0 is taken, 1 leaves
			// 2, 2 leaves 0, then 3 and 4 fail.
			if ((memberVal & accum) == memberVal)
			{
				accum -= memberVal;
				result.add(item);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(EnumSet<SvgContentPosition> values) {
		int result = 0;
		for (SvgContentPosition item : values)
		{
			// ORs the codes; AFTER_OPEN_MAIN_TAG with BEFORE_CLOSE_MAIN_TAG gives 3.
			result |= SvgContentPosition.getUnderlyingValue(item);
		}
		return result;
	}
}
