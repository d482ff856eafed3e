/*
 * Ties each page orientation member to a fixed integer and converts in both directions.
 * getEnumValue converts one value and throws IllegalArgumentException for an unknown integer.
 * getEnumSetValue and the EnumSet overload of getUnderlyingValue convert a bit mask.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum PageOrientation
{
  DEFAULT(0),
  
  PORTRAIT(1),
  
  LANDSCAPE(2);
  
  private final int underlyingValue;
  
  private PageOrientation(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(PageOrientation enumVal)
  {
    return enumVal.underlyingValue;
  }
  
  public static PageOrientation getEnumValue(int underlyingValue)
  {
    for (PageOrientation v : values()) {
      if (getUnderlyingValue(v) == underlyingValue) {
        return v;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * A member is taken when all its bits remain in the accumulator, and those bits are then
   * removed. For 2, DEFAULT (0) always passes, PORTRAIT fails (2 & 1 is 0) and LANDSCAPE is taken.
   */
  public static EnumSet<PageOrientation> getEnumSetValue(int underlyingValue)
  {
    PageOrientation[] v = values();
    Arrays.sort(v);
    EnumSet<PageOrientation> result = EnumSet.noneOf(PageOrientation.class);
    int accumulator = underlyingValue;
    for (PageOrientation t : v)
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
   * Combines the members' values with OR, so {PORTRAIT, LANDSCAPE} gives 3 and an empty set gives
   * 0.
   */
  public static int getUnderlyingValue(EnumSet<PageOrientation> enumsetVal)
  {
    int result = 0;
    for (PageOrientation v : enumsetVal) {
      result |= (getUnderlyingValue(v));
    }
    return result;
  }
}
