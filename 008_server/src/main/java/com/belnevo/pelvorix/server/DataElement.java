package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Along with the data array, specifies the array element index.
 */
public enum DataElement {
	/**
	 * The YValue.
	 */
	YVALUE(0),
	/**
	 * The XValue.
	 */
	XVALUE(1),
	/**
	 * Underlying value 2.
	 */
	INI_VALUE(2);

	private final int value;

	private DataElement(int v) {
		value = v;
	}

	/**
	 * @return the underlying int value of the specified enumeration value
	 */
	public static int getUnderlyingValue(DataElement value) {
		return value.value;
	}

	/**
	 * @return the enumeration value of the specified underlying int value
	 */
	public static DataElement getEnumValue(int underlying) {
		for (DataElement value : values())
			if (getUnderlyingValue(value) == underlying)
				return value;
		// Underlying values that match no constant throw IllegalArgumentException.
		throw new IllegalArgumentException();
	}

	/**
	 * @return the enumeration values of the specified underlying int value
	 */
	public static EnumSet<DataElement> getEnumSetValue(int underlying) {
		// Constants are tested in ordinal order, and each matched mask is subtracted. For
		// underlying 3: YVALUE (mask 0) matches, XVALUE (1) matches leaving 2, and INI_VALUE (2)
		// matches leaving 0.
		DataElement[] v = DataElement.values();
		Arrays.sort(v);
		EnumSet<DataElement> result = EnumSet.noneOf(DataElement.class);
		for (DataElement d : v) {
			int mask = getUnderlyingValue(d);
			if ((mask & underlying) == mask) {
				underlying -= mask;
				result.add(d);
			}
		}
		return result;
	}

	/**
	 * @return the underlying int value of the specified enumeration values
	 */
	public static int getUnderlyingValue(EnumSet<DataElement> values) {
		// Masks are OR-ed together, so {XVALUE, INI_VALUE} gives 1 | 2 = 3; YVALUE adds nothing.
		int result = 0;
		for (DataElement value : values)
			result |= getUnderlyingValue(value);
		return result;
	}
}
