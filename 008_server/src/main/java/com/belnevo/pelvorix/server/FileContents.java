/*
 * Pairs each file-contents constant with an integer code and converts between a code, a single
 * constant and an EnumSet; the set methods treat codes as bit masks, splitting them by bits and
 * joining them with OR.
 */
package com.belnevo.pelvorix.server;

public enum FileContents {
	GENERAL(1),
	FONTS(2),
	SCALE(4),
	TITLES(8),
	COLORS_AND_STYLES(16),
	SERIES_ATTRIBUTES(32),
	PER_POINT_ATTRIBUTES(64),
	TEXT(128),
	DATA(512),
	DOCKABLE_BARS(1024),
	EXTENSIONS(2048),
	PRINTER_INFO(4096),
	PICTURES(8192),
	AXIS_SECTIONS(16384),
	CUSTOM_GRIDLINES(32768),
	LICENSE(65536),
	INTERNET(131072),
	SCROLL_ZOOM_INFO(262144),
	DATA_BIND(524288),
	ALL(1048575),
	REUSE_EXTENSIONS(1048576),
	TITLES_TEXT(2097152),
	CUSTOM_GRIDLINES_TEXT(4194304),
	TEMPLATE(1109051),
	DEFAULT(2097151);

	public static int getUnderlyingValue(FileContents value) {
		return value.underlyingValue;
	}

	public static FileContents getEnumValue(int value) {
		for (FileContents el : FileContents.values()) {
			if (FileContents.getUnderlyingValue(el) == value) {
				return el;
			}
		}
		throw new java.lang.IllegalArgumentException();
	}

	public static java.util.EnumSet<FileContents> getEnumSetValue(int value) {
		FileContents[] vals = FileContents.values();
		java.util.Arrays.sort(vals);
		java.util.EnumSet<FileContents> result = java.util.EnumSet.<FileContents>noneOf(FileContents.class);
		for(FileContents el : vals) {
			int iel = FileContents.getUnderlyingValue(el);
			// A constant is taken when all of its bits are still present in value, and those bits
			// are then subtracted. For value 3, GENERAL (1) matches and leaves 2, FONTS (2)
			// matches and leaves 0, and no later constant with a nonzero code can match.
			if ((iel & value) == iel) {
				value -= iel;
				result.add(el);
			}
		}
		return result;
	}

	public static int getUnderlyingValue(java.util.EnumSet<FileContents> set) {
		int result = 0;
		for (FileContents el : set) {
			result |= FileContents.getUnderlyingValue(el);
		}
		return result;
	}

	private final int underlyingValue;

	FileContents(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}

}
