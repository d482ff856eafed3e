/*
 * Maps the three image modes to the int codes 0, 1 and 2, and converts between a code, a constant
 * and an EnumSet by scanning and masking the codes.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum AnnImageMode {
	ORIGINAL(0x0),
	STRETCH(0x1),
	TILE(0x2);
	
	AnnImageMode(int value) {
		this.value = value;
	}
	
	public static int getUnderlyingValue(AnnImageMode value) {
		return ((AnnImageMode)value).value;
	}
	
	/**
	 * Only 0, 1 and 2 resolve to a constant; any other code throws IllegalArgumentException.
	 */
	public static AnnImageMode getEnumValue(int value) {
		for (AnnImageMode element : AnnImageMode.values())
		    if (AnnImageMode.getUnderlyingValue(element) == value)
		        return element;
		throw new IllegalArgumentException();
	}
	
	/**
	 * ORIGINAL's code is 0, which passes the mask test for any input, so it is in every returned
	 * set. For 2, STRETCH (1) fails the test and TILE (2) passes, giving {ORIGINAL, TILE}.
	 */
	public static EnumSet<AnnImageMode> getEnumSetValue(int value) {
			AnnImageMode[] source = AnnImageMode.values();
			Arrays.sort(source);
			EnumSet<AnnImageMode> target = EnumSet.noneOf(AnnImageMode.class);
			for (AnnImageMode x : source) {
				int val = AnnImageMode.getUnderlyingValue(x);
				if ((val & value) == val) {
					value -= val;
					target.add(x);
				}
			}
			return target;
		}
	
	public static int getUnderlyingValue(EnumSet<AnnImageMode> value) {
		int result = 0;
		for (AnnImageMode elem : value) {
			int underlyingElem = AnnImageMode.getUnderlyingValue(elem);
			result |= underlyingElem;
		}
		return result;
	}
	
	// region private
	@SuppressWarnings("unused")
	private final int value;
	// endregion private
}
