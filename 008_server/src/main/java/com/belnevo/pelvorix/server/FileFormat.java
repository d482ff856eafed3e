/*
 * Pairs each file format with an integer code; getEnumValue looks up a code by exact match and
 * throws IllegalArgumentException for an unknown one.
 */
package com.belnevo.pelvorix.server;

public enum FileFormat {
	BINARY(0),
	BINARY_TEMPLATE(1),
	XML(2),
	TEXT(3),
	BITMAP(4),
	METAFILE(5),
	JPEG(6),
	PNG(7),
	EXTERNAL(8);

	public static int getUnderlyingValue(FileFormat value) {
		return value.underlyingValue;
	}

	public static FileFormat getEnumValue(int value) {
		for (FileFormat el : FileFormat.values()) {
			if (FileFormat.getUnderlyingValue(el) == value) {
				return el;
			}
		}
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<FileFormat> getEnumSetValue(int value) {
		FileFormat[] vals = FileFormat.values();
		java.util.Arrays.sort(vals);
		java.util.EnumSet<FileFormat> result = java.util.EnumSet.<FileFormat>noneOf(FileFormat.class);
		for(FileFormat el : vals) {
			int iel = FileFormat.getUnderlyingValue(el);
			// BINARY has code 0, so it passes this test for any value. For value 3, BINARY is
			// added, BINARY_TEMPLATE (1) leaves 2, XML (2) leaves 0, and TEXT (3) no longer fits.
			if ((iel & value) == iel) {
				value -= iel;
				result.add(el);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(java.util.EnumSet<FileFormat> set) {
		int result = 0;
		for (FileFormat el : set) {
			result |= FileFormat.getUnderlyingValue(el);
		}
		return result;
	}

	private final int underlyingValue;

	FileFormat(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

	/** This format's code (the version-8 callers ask the constant itself). */
	public int getUnderlyingValue() {
		return underlyingValue;
	}

}
