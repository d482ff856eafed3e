/*
 * Numbers the three digit mapping kinds 1, 2 and 3, with the char literals widening to int, and
 * converts between constants, single ints and bit-flag sets.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum DigitalMappingType
{
  SEVEN_SEGMENTS('\001'),  FOURTEEN_SEGMENTS('\002'),  LED('\003');
  
  private final int underlyingValue;
  
  private DigitalMappingType(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(DigitalMappingType value)
  {
    return value.underlyingValue;
  }
  
  public static DigitalMappingType getEnumValue(int underlyingValue)
  {
    for (DigitalMappingType value : values()) {
      if (getUnderlyingValue(value) == underlyingValue) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Keeps each constant whose bits are all still in the mask, then removes those bits from the
   * mask. For 3, SEVEN_SEGMENTS (1) matches and leaves 2, FOURTEEN_SEGMENTS (2) matches and leaves
   * 0, and LED (3) then fails. An input of 0 yields an empty set.
   */
  public static EnumSet<DigitalMappingType> getEnumSetValue(int underlyingValue)
  {
    DigitalMappingType[] values = values();
    Arrays.sort(values);
    EnumSet<DigitalMappingType> result = EnumSet.noneOf(DigitalMappingType.class);
    for (DigitalMappingType item : values)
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
  
  public static int getUnderlyingValue(EnumSet<DigitalMappingType> value)
  {
    int result = 0;
    for (DigitalMappingType item : value) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
