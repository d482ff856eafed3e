/*
 * Numbers the two filler origin modes 0 and 1 and converts between constants, ints and flag sets.
 * Filler decodes its internal origin with getEnumValue, which throws for any value other than
 * these two.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FillerOrigin
{
  ORIGIN_AT_MIN('\000'),  CUSTOM_ORIGIN('\001');
  
  private final int underlyingValue;
  
  private FillerOrigin(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(FillerOrigin value)
  {
    return value.underlyingValue;
  }
  
  public static FillerOrigin getEnumValue(int underlyingValue)
  {
    for (FillerOrigin value : values()) {
      if (getUnderlyingValue(value) == underlyingValue) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * ORIGIN_AT_MIN is 0 and so is always included. CUSTOM_ORIGIN is added only when bit 0 of the
   * input is set, so 1 gives both and 0 gives ORIGIN_AT_MIN alone.
   */
  public static EnumSet<FillerOrigin> getEnumSetValue(int underlyingValue)
  {
    FillerOrigin[] values = values();
    Arrays.sort(values);
    EnumSet<FillerOrigin> result = EnumSet.noneOf(FillerOrigin.class);
    for (FillerOrigin item : values)
    {
      int value = getUnderlyingValue(item);
      if ((value & underlyingValue) == value)
      {
        underlyingValue -= value;
        result.add(item);
      }
    }
    return result;
  }
  
  public static int getUnderlyingValue(EnumSet<FillerOrigin> value)
  {
    int result = 0;
    for (FillerOrigin item : value) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
