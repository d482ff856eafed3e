package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum CustomGridLineStyles
{
  /**
   * Each constant is a single bit, or 0, so a set of styles combines by OR.
   */
  NONE(0),  HIDE_TEXT(1),  HIDE(2),  BACK_ONLY(8),  COLOR_TEXT(16),  HIDE_LINE(32),  OUTSIDE_TEXT(64),  SHOW_VALUE(128);
  

  private final int value;
  

  private CustomGridLineStyles(int val)
  {
    value = val;
  }
  


  public static int getUnderlyingValue(CustomGridLineStyles val)
  {
    return val.value;
  }
  

  /**
   * Only single declared values match. A combined mask such as 17 throws IllegalArgumentException.
   */
  public static CustomGridLineStyles getEnumValue(int val)
  {
    for (CustomGridLineStyles e : values()) {
      if (getUnderlyingValue(e) == val) {
        return e;
      }
    }
    throw new IllegalArgumentException();
  }
  

  // Decomposes a bit mask into the set of flags it contains.
  public static EnumSet<CustomGridLineStyles> getEnumSetValue(int val)
  {
    CustomGridLineStyles[] values_ = values();
    // Enums sort by declaration order, which here is ascending value.
    Arrays.sort(values_);
    EnumSet<CustomGridLineStyles> flags = EnumSet.noneOf(CustomGridLineStyles.class);
    for (CustomGridLineStyles e : values_) {
      int value = getUnderlyingValue(e);
      // NONE (0) passes only for 0. For example, 136 gives {BACK_ONLY, SHOW_VALUE}. Bits with
      // no constant, such as 4, are dropped.
      if (value == 0 ? val == 0 : (value & val) == value) {
        val -= value;
        flags.add(e);
      }
    }
    return flags;
  }
  


  public static int getUnderlyingValue(EnumSet<CustomGridLineStyles> vals)
  {
    // An empty set gives 0, and {HIDE_TEXT, COLOR_TEXT} gives 1 | 16 = 17.
    int val = 0;
    
    for (CustomGridLineStyles e : vals)
      val |= getUnderlyingValue(e);
    return val;
  }
}
