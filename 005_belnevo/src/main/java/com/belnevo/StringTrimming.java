/*
 * Maps the single trimming kind to its native code and back, with the same set conversions as the
 * other enums.
 */
package com.belnevo;

import java.util.EnumSet;

public enum StringTrimming
{
  NONE(0);
  
  private final int value;
  
  private StringTrimming(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(StringTrimming value)
  {
    return value.value;
  }
  
  public static StringTrimming getEnumValue(int value)
  {
    for (StringTrimming curValue : values()) {
      // Only 0 maps, to NONE; any other code throws IllegalArgumentException.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<StringTrimming> getEnumSetValue(int value)
  {
    EnumSet<StringTrimming> values = EnumSet.noneOf(StringTrimming.class);
    for (StringTrimming curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // NONE's code is 0, and 0 & value is always 0, so the returned set is empty for every input.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<StringTrimming> values)
  {
    int retVal = 0;
    for (StringTrimming curValue : values) {
      // Returns 0 for any set, whether empty or holding NONE.
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
