/*
 * Pairs each field usage with an integer code: getEnumValue finds a constant by exact code and
 * throws IllegalArgumentException if there is none, and the EnumSet methods treat the codes as bit
 * flags.
 */
package com.belnevo.pelvorix.server;

public enum FieldUsage {
	DEFAULT(0),
	LABEL(1),
	VALUE(2),
	XVALUE(3),
	FROM_VALUE(5),
	KEY_LABEL(4),
	COLUMN_HEADING(6),
	ROW_HEADING(7),
	NOT_USED(8);

	public static int getUnderlyingValue(FieldUsage value) {
		return value.underlyingValue;
	}

	public static FieldUsage getEnumValue(int value) {
		for (FieldUsage el : FieldUsage.values()) {
			if (FieldUsage.getUnderlyingValue(el) == value) {
				return el;
			}
		}
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<FieldUsage> getEnumSetValue(int value) {
		FieldUsage[] vals = FieldUsage.values();
		java.util.Arrays.sort(vals);
		java.util.EnumSet<FieldUsage> result = java.util.EnumSet.<FieldUsage>noneOf(FieldUsage.class);
		for(FieldUsage el : vals) {
			int iel = FieldUsage.getUnderlyingValue(el);
			// Constants are tested in declaration order, which Arrays.sort keeps for enums, and
			// DEFAULT with code 0 always matches. For value 3, DEFAULT is added, LABEL (1) matches
			// and leaves 2, VALUE (2) matches and leaves 0, and XVALUE (3) then fails.
			if ((iel & value) == iel) {
				value -= iel;
				result.add(el);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(java.util.EnumSet<FieldUsage> set) {
		int result = 0;
		for (FieldUsage el : set) {
			result |= FieldUsage.getUnderlyingValue(el);
		}
		return result;
	}

	private final int underlyingValue;

	FieldUsage(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

}
