/*
 * Maps text alignment kinds to native integer codes and back, either singly or as EnumSets.
 */
package com.belnevo;

import java.util.EnumSet;

public enum StringAlignment
{
  /**
   * The constants are declared out of code order, so values() and EnumSet iteration follow FAR,
   * NEAR, CENTER rather than 0, 1, 2.
   */
  FAR(2),  NEAR(0),  CENTER(1);
  
  private final int value;
  
  private StringAlignment(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(StringAlignment value)
  {
    return value.value;
  }

  // The version-8 wrappers (annotation 006) ask the value itself.
  public int getUnderlyingValue() { return value; }
  
  public static StringAlignment getEnumValue(int value)
  {
    for (StringAlignment curValue : values()) {
      // Only 0, 1 and 2 match; other codes throw.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<StringAlignment> getEnumSetValue(int value)
  {
    EnumSet<StringAlignment> values = EnumSet.noneOf(StringAlignment.class);
    for (StringAlignment curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // NEAR (0) never enters a set. For example, 3 yields {FAR, CENTER}, which converts back to
      // 3.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<StringAlignment> values)
  {
    int retVal = 0;
    for (StringAlignment curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
