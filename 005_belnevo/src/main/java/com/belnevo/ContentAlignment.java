/*
 * Maps alignment constants to native bit values, one bit per cell of a three-by-three grid. It
 * converts single values and EnumSets in both directions.
 */
package com.belnevo;

import java.util.EnumSet;

public enum ContentAlignment
{
  /**
   * The top row uses bits 1, 2 and 4, the middle row 16, 32 and 64, and the bottom row 256, 512
   * and 1024.
   */
  TOP_LEFT(1),  TOP_CENTER(2),  TOP_RIGHT(4),  BOTTOM_LEFT(256),  
  BOTTOM_CENTER(512),  BOTTOM_RIGHT(1024),  MIDDLE_LEFT(16),  MIDDLE_CENTER(32),  
  MIDDLE_RIGHT(64);
  
  private final int value;
  
  private ContentAlignment(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(ContentAlignment value)
  {
    return value.value;
  }
  
  public static ContentAlignment getEnumValue(int value)
  {
    for (ContentAlignment curValue : values()) {
      // Only a single constant's exact value matches, so a combined value such as 3 throws.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<ContentAlignment> getEnumSetValue(int value)
  {
    EnumSet<ContentAlignment> values = EnumSet.noneOf(ContentAlignment.class);
    for (ContentAlignment curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // For example, 17 (1 | 16) yields {TOP_LEFT, MIDDLE_LEFT}.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<ContentAlignment> values)
  {
    int retVal = 0;
    for (ContentAlignment curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
