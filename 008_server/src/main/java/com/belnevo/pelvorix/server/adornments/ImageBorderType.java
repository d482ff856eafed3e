/*
 * Lists the image border styles with the integer codes 0 to 24 used by the internal border object,
 * and converts between constants, codes and sets of constants.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.EnumSet;

public enum ImageBorderType {
	EMBED(0),	
	EMBOSS(1),
	ARCH(2),	
	ARCH_THICK(3),	
	ARCH_STROKE(4),	
	ARCH_STROKE_THICK(5),	
	SOLID(6),	
	SOLID_RIVET(7),	
	SOLID_LINES(8),		
	SOLID_LINES_RIVET(9),	
	OPEN(10),	
	OPEN_RIVET(11),	
	OPEN_LINES(12),	
	OPEN_LINES_RIVET(13),	
	COLONIAL(14),	
	SLIDE(15),	
	ROUNDED(16),	
	ROUNDED_CAPTION(17),	
	ROUNDED_SHADOW(18),
	ROUNDED_CAPTION_SHADOW(19),
	AQUA(20),
	BUTTERFLY(21),
	GEL(22),
	MUSEUM(23),
	PULSAR(24);

	private final int underlyingValue;

	ImageBorderType(int underlyingValue) {
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue( ImageBorderType value ) {
		return value.underlyingValue;
	}

	/**
	 * Searches linearly; a code with no constant, such as 25, throws IllegalArgumentException.
	 */
	public static ImageBorderType getEnumValue( int value ) {
		ImageBorderType[] values = ImageBorderType.values();
		for (ImageBorderType enumValue : values) {
			if (getUnderlyingValue(enumValue) == value) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Walks the constants in declaration order, adding each one whose code bits are all set in
	 * what remains and subtracting its code; for 3 it adds EMBED (code 0 always matches), then
	 * EMBOSS leaving 2, then ARCH leaving 0, giving {EMBED, EMBOSS, ARCH}.
	 */
	public static EnumSet<ImageBorderType> getEnumSetValue( int value ) {
		ImageBorderType[] values = ImageBorderType.values();
		java.util.Arrays.sort( values );
		EnumSet<ImageBorderType> set = EnumSet.noneOf( ImageBorderType.class );
		for ( ImageBorderType enumValue: values ) {
			int newValue = getUnderlyingValue( enumValue );
			if ( (newValue & value) == newValue ) {
				value = value - newValue;
				set.add( enumValue );
			}
		}
		return set;
	}

	public static int getUnderlyingValue( EnumSet<ImageBorderType> set ) {
		int result = 0;
		for ( ImageBorderType enumValue: set ) {
			result = result | getUnderlyingValue( enumValue );
		}
		return result;
	}
}
