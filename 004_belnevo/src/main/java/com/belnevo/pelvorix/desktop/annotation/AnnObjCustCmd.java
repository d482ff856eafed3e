/*
 * Gives the single custom object command RIGHT_CLICK the code 0, and converts between that code,
 * the constant and an EnumSet.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum AnnObjCustCmd {
	RIGHT_CLICK(0x0);
	
	AnnObjCustCmd(int value) {
		this.value = value;
	}
	
	public static int getUnderlyingValue(AnnObjCustCmd value) {
		return ((AnnObjCustCmd)value).value;
	}
	
	/**
	 * Only 0 resolves to a constant; any other code throws IllegalArgumentException.
	 */
	public static AnnObjCustCmd getEnumValue(int value) {
		for (AnnObjCustCmd element : AnnObjCustCmd.values())
		    if (AnnObjCustCmd.getUnderlyingValue(element) == value)
		        return element;
		throw new IllegalArgumentException();
	}
	
	/**
	 * Because 0 masked with any input is 0, this returns {RIGHT_CLICK} whatever value is passed.
	 */
	public static EnumSet<AnnObjCustCmd> getEnumSetValue(int value) {
			AnnObjCustCmd[] source = AnnObjCustCmd.values();
			Arrays.sort(source);
			EnumSet<AnnObjCustCmd> target = EnumSet.noneOf(AnnObjCustCmd.class);
			for (AnnObjCustCmd x : source) {
				int val = AnnObjCustCmd.getUnderlyingValue(x);
				if ((val & value) == val) {
					value -= val;
					target.add(x);
				}
			}
			return target;
		}
	
	/**
	 * The result is 0 for any set, whether it is empty or holds RIGHT_CLICK.
	 */
	public static int getUnderlyingValue(EnumSet<AnnObjCustCmd> value) {
		int result = 0;
		for (AnnObjCustCmd elem : value) {
			int underlyingElem = AnnObjCustCmd.getUnderlyingValue(elem);
			result |= underlyingElem;
		}
		return result;
	}
	
	// region private
	@SuppressWarnings("unused")
	private final int value;
	// endregion private
}
