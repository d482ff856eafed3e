/*
 * Pairs each gallery type with an integer code and converts between codes, constants and EnumSets;
 * GlobalAttributes uses it in getGallery and setGallery.
 */
package com.belnevo.pelvorix.server;

public enum Gallery {
	NONE(0),
	LINES(1),
	BAR(2),
	AREA(3),
	SCATTER(4),
	PIE(5),
	STEP(8),
	HIGH_LOW_CLOSE(9),
	RADAR(11),
	/**
	 * POLAR shares code 11 with RADAR, and getEnumValue(11) returns RADAR because it is the first
	 * declared match, so POLAR does not survive a round trip through its code.
	 */
	POLAR(11),
	CUBE(12),
	BUBBLE(15),
	OPEN_HIGH_LOW_CLOSE(16),
	CANDLESTICK(17),
	GANTT(20),
	CURVE(6),
	PARETO(7),
	SURFACE(10),
	DOUGHNUT(13),
	PYRAMID(14),
	CONTOUR(18),
	CURVE_AREA(19),
	RESERVED_29952(29952),
	RESERVED_29953(29953),
	RESERVED_29954(29954),
	RESERVED_29955(29955),
	RESERVED_29956(29956),
	RESERVED_29957(29957),
	RESERVED_29958(29958),
	RESERVED_29959(29959),
	RESERVED_29960(29960),
	RESERVED_29961(29961),
	RESERVED_29962(29962),
	RESERVED_29963(29963),
	RESERVED_29964(29964),
	RESERVED_29965(29965),
	RESERVED_29966(29966),
	RESERVED_29967(29967),
	RESERVED_29968(29968),
	RESERVED_29969(29969),
	RESERVED_29970(29970);

	public static int getUnderlyingValue(Gallery value) {
		return value.underlyingValue;
	}

	public static Gallery getEnumValue(int value) {
		for (Gallery el : Gallery.values()) {
			if (Gallery.getUnderlyingValue(el) == value) {
				return el;
			}
		}
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<Gallery> getEnumSetValue(int value) {
		Gallery[] vals = Gallery.values();
		java.util.Arrays.sort(vals);
		java.util.EnumSet<Gallery> result = java.util.EnumSet.<Gallery>noneOf(Gallery.class);
		for(Gallery el : vals) {
			int iel = Gallery.getUnderlyingValue(el);
			// NONE (0) matches every value. For value 3 the result is NONE, LINES (1, leaving 2)
			// and BAR (2, leaving 0); AREA (3) then fails.
			if ((iel & value) == iel) {
				value -= iel;
				result.add(el);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(java.util.EnumSet<Gallery> set) {
		int result = 0;
		for (Gallery el : set) {
			result |= Gallery.getUnderlyingValue(el);
		}
		return result;
	}

	private final int underlyingValue;

	Gallery(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

}
