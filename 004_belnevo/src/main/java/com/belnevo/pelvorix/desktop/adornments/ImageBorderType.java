/*
 * Maps each border style constant to a fixed integer from 0 to 24 and converts between those
 * integers, single constants and EnumSets, matching values by a linear scan.
 */
package com.belnevo.pelvorix.desktop.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageBorderType
{
  EMBED(0), EMBOSS(1), ARCH(2), ARCH_THICK(3), ARCH_STROKE(4), ARCH_STROKE_THICK(5), SOLID(6), SOLID_RIVET(7), SOLID_LINES(8), SOLID_LINES_RIVET(9), 
  OPEN(10), OPEN_RIVET(11), OPEN_LINES(12), OPEN_LINES_RIVET(13), COLONIAL(14), SLIDE(15), ROUNDED(16), ROUNDED_CAPTION(17), ROUNDED_SHADOW(18), ROUNDED_CAPTION_SHADOW(19), 
  AQUA(20), BUTTERFLY(21), GEL(22), MUSEUM(23), PULSAR(24);

  private final int Value;

  private ImageBorderType(int value) {
    this.Value = value; }

  public static int getUnderlyingValue(ImageBorderType value) {
    return value.Value; }

  public static ImageBorderType getEnumValue(int value) {
    for (ImageBorderType enumValue : values())
      if (getUnderlyingValue(enumValue) == value)
        return enumValue;
    // Reached when no constant has the given integer, for example 25 or -1.
    throw new IllegalArgumentException();
  }

  public static EnumSet<ImageBorderType> getEnumSetValue(int value)
  {
    ImageBorderType[] values = values();
    Arrays.sort(values);
    EnumSet enumSet = EnumSet.noneOf(ImageBorderType.class);
    for (ImageBorderType enumValue : values)
    {
      int underlyingValue = getUnderlyingValue(enumValue);
      // Constants are visited in ordinal order and matched bits are subtracted. For 3, this
      // collects EMBED (0 always matches), then EMBOSS leaving 2, then ARCH leaving 0, so
      // ARCH_THICK is not added.
      if ((value & underlyingValue) == underlyingValue)
      {
        value -= underlyingValue;
        enumSet.add(enumValue);
      }
    }

    return (EnumSet<ImageBorderType>)enumSet;
  }

  public static int getUnderlyingValue(EnumSet<ImageBorderType> values) {
    int underlyingValue = 0;
    for (ImageBorderType enumValue : values)
      underlyingValue |= getUnderlyingValue(enumValue);
    return underlyingValue;
  }
}
