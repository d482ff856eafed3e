/*
 * Maps line join kinds to native integer codes and back, either singly or as EnumSets.
 * CustomLineCap uses it for its stroke join.
 */
package com.belnevo;

import java.util.EnumSet;

public enum LineJoin
{
  MITER(0),  ROUND(2);
  
  private final int value;
  
  private LineJoin(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(LineJoin value)
  {
    return value.value;
  }
  
  public static LineJoin getEnumValue(int value)
  {
    for (LineJoin curValue : values()) {
      // Only 0 and 2 match; other native codes throw IllegalArgumentException.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<LineJoin> getEnumSetValue(int value)
  {
    EnumSet<LineJoin> values = EnumSet.noneOf(LineJoin.class);
    for (LineJoin curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // MITER (0) can never appear in the result, so {MITER} converts to 0, and 0 converts back to
      // an empty set.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<LineJoin> values)
  {
    int retVal = 0;
    for (LineJoin curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
