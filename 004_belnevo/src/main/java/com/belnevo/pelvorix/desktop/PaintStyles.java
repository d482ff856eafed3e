/*
 * Gives each paint style member a single-bit integer, apart from NONE at 0, so styles can be
 * combined into one mask and split back into an EnumSet. getEnumValue accepts only the exact value
 * of one member.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintStyles
{
  NONE(0),
  
  BACKGROUND(2),
  
  BORDER(16),
  
  METAFILE(256),
  
  PRINT(4096);
  
  private final int underlyingValue;
  
  private PaintStyles(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(PaintStyles enumVal)
  {
    return enumVal.underlyingValue;
  }
  
  public static PaintStyles getEnumValue(int underlyingValue)
  {
    for (PaintStyles v : values()) {
      if (getUnderlyingValue(v) == underlyingValue) {
        return v;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Bits of the mask that belong to no member are ignored. For 19, NONE always passes, BACKGROUND
   * takes 2 (leaving 17) and BORDER takes 16 (leaving 1). METAFILE and PRINT then fail against the
   * leftover 1, which is dropped.
   */
  public static EnumSet<PaintStyles> getEnumSetValue(int underlyingValue)
  {
    PaintStyles[] v = values();
    Arrays.sort(v);
    EnumSet<PaintStyles> result = EnumSet.noneOf(PaintStyles.class);
    int accumulator = underlyingValue;
    for (PaintStyles t : v)
    {
      int u = getUnderlyingValue(t);
      if ((accumulator & u) == u)
      {
        accumulator -= u;
        result.add(t);
      }
    }
    return result;
  }
  
  /**
   * Combines the values with OR, so {BACKGROUND, PRINT} gives 4098 and an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<PaintStyles> enumsetVal)
  {
    int result = 0;
    for (PaintStyles v : enumsetVal) {
      result |= (getUnderlyingValue(v));
    }
    return result;
  }
}
