/*
 * Maps twelve border styles to the integers 0 to 11 and converts between those integers, single
 * constants and EnumSets.
 */
package com.belnevo.pelvorix.desktop.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum SimpleBorderType
{
  NONE(0), COLOR(1), DARK(2), LIGHT(3), SUNKEN_OUTER(4), SUNKEN_INNER(5), RAISED_OUTER(6), RAISED_INNER(7), RAISED(8), ETCHED(9), 
  BUMP(10), SUNKEN(11);

  private final int Value;

  private SimpleBorderType(int value) {
    this.Value = value; }

  public static int getUnderlyingValue(SimpleBorderType value) {
    return value.Value; }

  public static SimpleBorderType getEnumValue(int value) {
    for (SimpleBorderType enumValue : values())
      if (getUnderlyingValue(enumValue) == value)
        return enumValue;
    // Thrown for any integer with no constant, such as 12.
    throw new IllegalArgumentException();
  }

  public static EnumSet<SimpleBorderType> getEnumSetValue(int value)
  {
    SimpleBorderType[] values = values();
    Arrays.sort(values);
    EnumSet enumSet = EnumSet.noneOf(SimpleBorderType.class);
    for (SimpleBorderType enumValue : values)
    {
      int underlyingValue = getUnderlyingValue(enumValue);
      // For 5, the scan adds NONE (0 always matches), then COLOR leaving 4, then SUNKEN_OUTER
      // leaving 0; DARK, LIGHT and SUNKEN_INNER fail.
      if ((value & underlyingValue) == underlyingValue)
      {
        value -= underlyingValue;
        enumSet.add(enumValue);
      }
    }

    return (EnumSet<SimpleBorderType>)enumSet;
  }

  public static int getUnderlyingValue(EnumSet<SimpleBorderType> values) {
    int underlyingValue = 0;
    for (SimpleBorderType enumValue : values)
      underlyingValue |= getUnderlyingValue(enumValue);
    return underlyingValue;
  }
}
