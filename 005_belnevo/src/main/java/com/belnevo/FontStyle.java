/*
 * Maps font style flags to native bit values and back, either singly or as EnumSets combined with
 * OR.
 */
package com.belnevo;

import java.util.EnumSet;

public enum FontStyle
{
  REGULAR(0),  STRIKEOUT(8),  ITALIC(2),  BOLD(1),  UNDERLINE(4);
  
  private final int value;
  
  private FontStyle(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(FontStyle value)
  {
    return value.value;
  }
  
  public static FontStyle getEnumValue(int value)
  {
    for (FontStyle curValue : values()) {
      // Only exact single values match, so BOLD | ITALIC (3) throws here; combinations go through
      // getEnumSetValue.
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<FontStyle> getEnumSetValue(int value)
  {
    EnumSet<FontStyle> values = EnumSet.noneOf(FontStyle.class);
    for (FontStyle curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // REGULAR (0) never matches. For example, 3 yields {ITALIC, BOLD}.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<FontStyle> values)
  {
    int retVal = 0;
    for (FontStyle curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
