/*
 * Maps dash styles to native integer codes and back, also as EnumSets built by bit overlap.
 */
package com.belnevo;

import java.util.EnumSet;

public enum DashStyle
{
  SOLID(0),  DASH(1),  DOT(2),  DASH_DOT(3),  DASH_DOT_DOT(4),  CUSTOM(5);
  
  private final int value;
  
  private DashStyle(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(DashStyle value)
  {
    return value.value;
  }
  
  public static DashStyle getEnumValue(int value)
  {
    for (DashStyle curValue : values()) {
      // Codes outside 0 to 5 throw.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<DashStyle> getEnumSetValue(int value)
  {
    EnumSet<DashStyle> values = EnumSet.noneOf(DashStyle.class);
    for (DashStyle curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // The codes are sequential rather than single bits, so overlap pulls in extra constants. For
      // example, 3 yields {DASH, DOT, DASH_DOT, CUSTOM}, because 5 & 3 is 1. SOLID (0) never
      // matches.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<DashStyle> values)
  {
    int retVal = 0;
    for (DashStyle curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
