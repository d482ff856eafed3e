/*
 * Lists the image placement modes with codes 0 to 4 and converts between constants, int codes and
 * EnumSets.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageMode
{
	STRETCH(0),
	CLIPPED(1),
	TILE(2),
	CENTER(3),
	WATERMARK(4);

  private final int underlyingValue;
  private ImageMode(int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(ImageMode from) {
    return from.underlyingValue;
  }

  public static ImageMode getEnumValue(int from) {
    for (ImageMode item : values()) {
      if (getUnderlyingValue(item) == from) {
        return item;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * For from = 3, the loop adds STRETCH (0 always matches), then CLIPPED (3 becomes 2), then TILE
   * (2 becomes 0). CENTER and WATERMARK then fail against 0, so the result is {STRETCH, CLIPPED,
   * TILE}.
   */
  public static EnumSet<ImageMode> getEnumSetValue(int from) {
    ImageMode[] ar = values();
    Arrays.sort(ar);
    EnumSet<ImageMode> result = EnumSet.noneOf(ImageMode.class);
    for (ImageMode item : ar) {
      int value = getUnderlyingValue(item);
      if ((value & from) == value) {
        from -= value;
        result.add(item);
      }
    }
    return result;
  }

  public static int getUnderlyingValue(EnumSet<ImageMode> from) {
    int result = 0;
    for (ImageMode item : from) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
