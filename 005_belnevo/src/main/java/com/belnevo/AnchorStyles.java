/*
 * Maps anchor flags to their native bit values and back, either as single constants or as EnumSets
 * combined by bitwise OR.
 */
package com.belnevo;

import java.util.EnumSet;

public enum AnchorStyles
{
  TOP(1),  BOTTOM(2),  LEFT(4),  RIGHT(8),  NONE(0);
  
  private final int value;
  
  private AnchorStyles(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(AnchorStyles value)
  {
    return value.value;
  }
  
  public static AnchorStyles getEnumValue(int value)
  {
    for (AnchorStyles curValue : values()) {
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<AnchorStyles> getEnumSetValue(int value)
  {
    EnumSet<AnchorStyles> values = EnumSet.noneOf(AnchorStyles.class);
    for (AnchorStyles curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // Zero bits never match, so NONE is never added. For example, 5 gives {TOP, LEFT}.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<AnchorStyles> values)
  {
    int retVal = 0;
    for (AnchorStyles curValue : values) {
      // An empty set gives 0, the same value as NONE.
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
