/*
 * Lists the image placement modes with integer codes 0 to 4 and converts between constants, codes
 * and sets of constants, the same way ImageBorderType does.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.EnumSet;

public enum ImageMode {
	STRETCH(0),
	CLIPPED(1),
	TILE(2),
	CENTER(3),
	WATERMARK(4);

	private final int underlyingValue;

	ImageMode(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue( ImageMode value ) {
		return value.underlyingValue;
	}

	public static ImageMode getEnumValue( int value ) {
		ImageMode[] values = ImageMode.values();
		for (ImageMode enumValue : values) {
			if (getUnderlyingValue(enumValue) == value) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * For 5 this adds STRETCH, whose code 0 always matches, then CLIPPED leaving 4, skips TILE and
	 * CENTER, then adds WATERMARK leaving 0, so the set holds three constants.
	 */
	public static EnumSet<ImageMode> getEnumSetValue( int value ) {
		ImageMode[] values = ImageMode.values();
		java.util.Arrays.sort( values );
		EnumSet<ImageMode> set = EnumSet.noneOf( ImageMode.class );
		for ( ImageMode enumValue: values ) {
			int newValue = getUnderlyingValue( enumValue );
			if ( (newValue & value) == newValue ) {
				value = value - newValue;
				set.add( enumValue );
			}
		}
		return set;
	}

	/**
	 * ORs the codes together, so {CLIPPED, TILE} gives 3, the same as CENTER alone.
	 */
	public static int getUnderlyingValue( EnumSet<ImageMode> set ) {
		int result = 0;
		for ( ImageMode enumValue: set ) {
			result = result | getUnderlyingValue( enumValue );
		}
		return result;
	}
}
