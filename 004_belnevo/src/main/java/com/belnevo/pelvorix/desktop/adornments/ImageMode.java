/*
 * Maps the five image drawing modes to the integers 0 to 4 and converts between those integers,
 * single constants and EnumSets.
 */
package com.belnevo.pelvorix.desktop.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageMode
{
  STRETCH(0), CLIPPED(1), TILE(2), CENTER(3), WATERMARK(4);

  private final int Value;

  private ImageMode(int value) {
    this.Value = value; }

  public static int getUnderlyingValue(ImageMode value) {
    return value.Value; }

  public static ImageMode getEnumValue(int value) {
    for (ImageMode enumValue : values())
      if (getUnderlyingValue(enumValue) == value)
        return enumValue;
    // Thrown for any integer outside 0 to 4.
    throw new IllegalArgumentException();
  }

  public static EnumSet<ImageMode> getEnumSetValue(int value)
  {
    ImageMode[] values = values();
    Arrays.sort(values);
    EnumSet enumSet = EnumSet.noneOf(ImageMode.class);
    for (ImageMode enumValue : values)
    {
      int underlyingValue = getUnderlyingValue(enumValue);
      // For 6, the sorted scan adds STRETCH (0 always matches); CLIPPED fails on 6&1, TILE matches
      // leaving 4, CENTER fails, and WATERMARK matches leaving 0.
      if ((value & underlyingValue) == underlyingValue)
      {
        value -= underlyingValue;
        enumSet.add(enumValue);
      }
    }

    return (EnumSet<ImageMode>)enumSet;
  }

  public static int getUnderlyingValue(EnumSet<ImageMode> values) {
    int underlyingValue = 0;
    for (ImageMode enumValue : values)
      underlyingValue |= getUnderlyingValue(enumValue);
    // An empty set gives 0.
    return underlyingValue;
  }
}
