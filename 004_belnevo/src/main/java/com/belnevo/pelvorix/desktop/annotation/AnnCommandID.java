/*
 * Gives each annotation command a name and an int code in the 0x6500–0x6600 range, and converts
 * both ways: a code to a constant, a constant to a code, and bit masks to and from an EnumSet.
 * Lookups scan values() in declaration order, so where two constants share a code the earlier one
 * wins.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum AnnCommandID {
	FIRST_COMMAND(0x6500),
	RESERVED(0x65ff),
	LAST_COMMAND(0x6600),
	SELECTOR(0x6500),
	NEW_RECTANGLE(0x6501),
	NEW_CIRCLE(0x6502),
	NEW_ARROW(0x6503),
	NEW_ARC(0x6504),
	NEW_PICTURE(0x6505),
	NEW_TEXT(0x6506),
	NEW_BALLOON(0x6507),
	NEW_POLYGON(0x6508),
	FILL_COLOR(0x6509),
	BORDER_COLOR(0x650a),
	CUT(0x650b),
	COPY(0x650c),
	PASTE(0x650d),
	BRING_TO_FRONT(0x650e),
	SEND_TO_BACK(0x650f),
	GROUP(0x6510),
	UNGROUP(0x6511),
	FLIP_VERTICAL(0x6512),
	FLIP_HORIZONTAL(0x6513),
	ROTATE_RIGHT(0x6514),
	ROTATE_LEFT(0x6515),
	ATTACH(0x6516),
	DETACH(0x6517),
	ATTACH_CENTER(0x6518),
	ATTACH_ELASTIC(0x6519),
	LOCK(0x651a),
	DELETE(0x651b),
	OBJECT(0x651c),
	BORDER_WIDTH(0x651d),
	BORDER_STYLE(0x651e),
	CHANGE_FONT(0x651f),
	LOAD_PICTURE(0x6520);
	
	AnnCommandID(int value) {
		this.value = value;
	}
	
	public static int getUnderlyingValue(AnnCommandID value) {
		return ((AnnCommandID)value).value;
	}
	
	/**
	 * FIRST_COMMAND and SELECTOR share 0x6500, so getEnumValue(0x6500) returns FIRST_COMMAND. A
	 * code with no constant throws IllegalArgumentException.
	 */
	public static AnnCommandID getEnumValue(int value) {
		for (AnnCommandID element : AnnCommandID.values())
		    if (AnnCommandID.getUnderlyingValue(element) == value)
		        return element;
		throw new IllegalArgumentException();
	}
	
	/**
	 * Walks the constants in declaration order, which is an enum's natural order. It takes each
	 * constant whose bits are all still set in value and subtracts them. Because the codes overlap
	 * bitwise, order decides the result: 0x6501 first matches FIRST_COMMAND (0x6500), leaving 1,
	 * which no later code covers, so the result is {FIRST_COMMAND}.
	 */
	public static EnumSet<AnnCommandID> getEnumSetValue(int value) {
			AnnCommandID[] source = AnnCommandID.values();
			Arrays.sort(source);
			EnumSet<AnnCommandID> target = EnumSet.noneOf(AnnCommandID.class);
			for (AnnCommandID x : source) {
				int val = AnnCommandID.getUnderlyingValue(x);
				if ((val & value) == val) {
					value -= val;
					target.add(x);
				}
			}
			return target;
		}
	
	/**
	 * ORs the codes together, so an empty set gives 0. The set {NEW_RECTANGLE, NEW_CIRCLE} gives
	 * 0x6501|0x6502 = 0x6503, which is NEW_ARROW's code.
	 */
	public static int getUnderlyingValue(EnumSet<AnnCommandID> value) {
		int result = 0;
		for (AnnCommandID elem : value) {
			int underlyingElem = AnnCommandID.getUnderlyingValue(elem);
			result |= underlyingElem;
		}
		return result;
	}
	
	// region private
	@SuppressWarnings("unused")
	private final int value;
	// endregion private
}
