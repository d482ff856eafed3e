/*
 * Maps each label orientation to the integer code the internal layer uses and back, for single
 * values and for sets.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum LabelOrientation
{
  HORIZONTAL(0), 
  
  TANGENT(1), 
  
  PERPENDICULAR(2);
  
  private final int underlyingValue;
  
  private LabelOrientation(int value)
  {
    this.underlyingValue = value;
  }
  
  public static int getUnderlyingValue(LabelOrientation enumValue)
  {
    return enumValue.underlyingValue;
  }
  
  /**
   * Linear search over the three constants; an unknown code such as 5 throws
   * IllegalArgumentException.
   */
  public static LabelOrientation getEnumValue(int value)
  {
    for (LabelOrientation enumValue : values()) {
      if (getUnderlyingValue(enumValue) == value) {
        return enumValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Sorting puts the constants in declaration order. Because HORIZONTAL has code 0, its test
   * always passes, so it is in every result: a value of 3 yields all three constants, and a value
   * of 2 yields HORIZONTAL and PERPENDICULAR.
   */
  public static EnumSet<LabelOrientation> getEnumSetValue(int value)
  {
    LabelOrientation[] values = values();
    Arrays.sort(values);
    // bits already matched are removed so later flags are tested against the remainder
    int scannedValue = value;
    EnumSet<LabelOrientation> enumSet = EnumSet.noneOf(LabelOrientation.class);
    for (LabelOrientation enumValue : values) {
      int checkValue = getUnderlyingValue(enumValue);
      if ((checkValue & scannedValue) == checkValue) {
        scannedValue -= checkValue;enumSet.add(enumValue);
      }
    }
    return enumSet;
  }
  
  /**
   * ORs the codes together, so an empty set gives 0, the same as a set holding only HORIZONTAL.
   */
  public static int getUnderlyingValue(EnumSet<LabelOrientation> set)
  {
    int value = 0;
    for (LabelOrientation enumValue : set) {
      value |= getUnderlyingValue(enumValue);
    }
    return value;
  }
}
