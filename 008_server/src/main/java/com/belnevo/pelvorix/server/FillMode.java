/*
 * Pairs each fill mode with an integer code and converts codes to constants or EnumSets and back.
 */
package com.belnevo.pelvorix.server;

public enum FillMode {
	SOLID(0),
	MONOCHROME(1),
	PATTERN(2),
	GRADIENT(3);

	public static int getUnderlyingValue(FillMode value) {
		return value.underlyingValue;
	}

	public static FillMode getEnumValue(int value) {
		for (FillMode el : FillMode.values()) {
			if (FillMode.getUnderlyingValue(el) == value) {
				return el;
			}
		}
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<FillMode> getEnumSetValue(int value) {
		FillMode[] vals = FillMode.values();
		java.util.Arrays.sort(vals);
		java.util.EnumSet<FillMode> result = java.util.EnumSet.<FillMode>noneOf(FillMode.class);
		for(FillMode el : vals) {
			int iel = FillMode.getUnderlyingValue(el);
			// SOLID's code 0 always matches. For value 3, SOLID is added, MONOCHROME (1) leaves 2,
			// PATTERN (2) leaves 0, and GRADIENT (3) then fails.
			if ((iel & value) == iel) {
				value -= iel;
				result.add(el);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(java.util.EnumSet<FillMode> set) {
		int result = 0;
		for (FillMode el : set) {
			result |= FillMode.getUnderlyingValue(el);
		}
		return result;
	}

	private final int underlyingValue;

	FillMode(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

}
