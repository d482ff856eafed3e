/*
 * Maps dialog results to native integer codes and back, either singly or as EnumSets.
 */
package com.belnevo;

import java.util.EnumSet;

public enum DialogResult
{
  CANCEL(2),  YES(6),  OK(1);
  
  private final int value;
  
  private DialogResult(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(DialogResult value)
  {
    return value.value;
  }
  
  public static DialogResult getEnumValue(int value)
  {
    for (DialogResult curValue : values()) {
      // Only 1, 2 and 6 map; any other code throws IllegalArgumentException.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<DialogResult> getEnumSetValue(int value)
  {
    EnumSet<DialogResult> values = EnumSet.noneOf(DialogResult.class);
    for (DialogResult curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // Codes overlap bitwise. For example, 6 matches CANCEL (2) and YES (6) but not OK (1),
      // giving {CANCEL, YES}.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<DialogResult> values)
  {
    int retVal = 0;
    for (DialogResult curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
