/*
 * Maps each layout target to the integer code the internal layer uses and back, for single values
 * and for sets.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum LayoutTarget
{
  ANCHOR_POINT(1), 
  
  BORDER(2);
  
  private final int underlyingValue;
  
  private LayoutTarget(int value)
  {
    this.underlyingValue = value;
  }
  
  public static int getUnderlyingValue(LayoutTarget enumValue)
  {
    return enumValue.underlyingValue;
  }
  
  /**
   * Linear search over both constants; 0 or any other unknown code throws
   * IllegalArgumentException.
   */
  public static LayoutTarget getEnumValue(int value)
  {
    for (LayoutTarget enumValue : values()) {
      if (getUnderlyingValue(enumValue) == value) {
        return enumValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * With codes 1 and 2, a value of 3 yields both constants and 2 yields only BORDER; 0 or 4 yields
   * an empty set, because bits that match no constant are ignored.
   */
  public static EnumSet<LayoutTarget> getEnumSetValue(int value)
  {
    LayoutTarget[] values = values();
    Arrays.sort(values);
    // bits already matched are removed so later flags are tested against the remainder
    int scannedValue = value;
    EnumSet<LayoutTarget> enumSet = EnumSet.noneOf(LayoutTarget.class);
    for (LayoutTarget enumValue : values) {
      int checkValue = getUnderlyingValue(enumValue);
      if ((checkValue & scannedValue) == checkValue) {
        scannedValue -= checkValue;enumSet.add(enumValue);
      }
    }
    return enumSet;
  }
  
  /**
   * ORs the codes together, so a set with both targets gives 3 and an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<LayoutTarget> set)
  {
    int value = 0;
    for (LayoutTarget enumValue : set) {
      value |= getUnderlyingValue(enumValue);
    }
    return value;
  }
}
