/*
 * Lists the image border styles, each paired with a fixed int code from 0 to 24 in declaration
 * order. Static helpers convert between constants, int codes and EnumSets for exchange with the
 * native layer.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageBorderType
{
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
  private ImageBorderType(int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(ImageBorderType from) {
    return from.underlyingValue;
  }

  /**
   * Linear search over values(). An int outside 0..24 throws IllegalArgumentException.
   */
  public static ImageBorderType getEnumValue(int from) {
    for (ImageBorderType item : values()) {
      if (getUnderlyingValue(item) == from) {
        return item;
      }
    }
    throw new IllegalArgumentException();
  }

  public static EnumSet<ImageBorderType> getEnumSetValue(int from) {
    ImageBorderType[] ar = values();
    // Enums sort by ordinal, so ar stays in declaration order. Each constant whose code bits are
    // all still present in from is added and its code subtracted. EMBED, with code 0, always
    // matches.
    Arrays.sort(ar);
    EnumSet<ImageBorderType> result = EnumSet.noneOf(ImageBorderType.class);
    for (ImageBorderType item : ar) {
      int value = getUnderlyingValue(item);
      if ((value & from) == value) {
        from -= value;
        result.add(item);
      }
    }
    return result;
  }

  public static int getUnderlyingValue(EnumSet<ImageBorderType> from) {
    int result = 0;
    for (ImageBorderType item : from) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
