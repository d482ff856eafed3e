/*
 * Maps line cap kinds to native integer codes and back, either singly or as EnumSets.
 */
package com.belnevo;

import java.util.EnumSet;

public enum LineCap
{
  FLAT(0),  TRIANGLE(3),  NO_ANCHOR(16);
  
  private final int value;
  
  private LineCap(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(LineCap value)
  {
    return value.value;
  }
  
  public static LineCap getEnumValue(int value)
  {
    for (LineCap curValue : values()) {
      // Only 0, 3 and 16 match, so CustomLineCap.getBaseCap throws on any other native code.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<LineCap> getEnumSetValue(int value)
  {
    EnumSet<LineCap> values = EnumSet.noneOf(LineCap.class);
    for (LineCap curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // FLAT (0) never enters a set. For example, 19 yields {TRIANGLE, NO_ANCHOR}, and 1 yields
      // {TRIANGLE} because 3 & 1 is 1.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<LineCap> values)
  {
    int retVal = 0;
    for (LineCap curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
