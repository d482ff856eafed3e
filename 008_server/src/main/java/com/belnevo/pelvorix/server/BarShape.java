/*
 * Maps each bar shape to its integer code and back. getEnumSetValue and the EnumSet overload of
 * getUnderlyingValue treat the codes as bit flags, combined with OR.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The bar shape.
 */
public enum BarShape {
	/** The rectangular shape. */
	RECTANGLE(0x0),
	/** The cylinder shape. */
	CYLINDER(0x1),
	/** The cone shape. */
	CONE(0x2),
	/** The pyramidal shape. */
	PYRAMID(0x3);
	
	private final int underlyingValue;
	BarShape(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue(BarShape value) {
		return value.underlyingValue;
	}
	
	public static BarShape getEnumValue(int underlyingValue) {
		for(BarShape item : BarShape.values())
			if (getUnderlyingValue(item) == underlyingValue)
				return item;
		throw new IllegalArgumentException();
	}
	
	/**
	 * Walks shapes in declaration order, taking each whose bits are all present and subtracting
	 * them; for 3, RECTANGLE (0) is always taken, CYLINDER leaves 2, CONE leaves 0, PYRAMID is
	 * skipped.
	 */
	public static EnumSet<BarShape> getEnumSetValue(int underlyingValue) {
		BarShape[] values = BarShape.values();
		Arrays.sort(values);
		EnumSet<BarShape> result = EnumSet.noneOf(BarShape.class);
		for(int i = 0; i < values.length; i++) {
			BarShape z = values[i];
			int bits = getUnderlyingValue(z);			
			// All bits of this value are set
			if (((bits & underlyingValue) == bits)) {
				underlyingValue -= bits;
				result.add(z);
			}
		}
		return result;
	}	

	
	public static int getUnderlyingValue(EnumSet<BarShape> value) {
		int result = 0;
		for(BarShape z : value)
			result |= getUnderlyingValue(z);
		return result;
	}
	
}
