/*
 * Highlight speed levels, each tied to an integer, with conversions between single constants,
 * integers and EnumSets. getEnumValue needs an exact match. getEnumSetValue decodes an integer as
 * bit flags, and getUnderlyingValue(EnumSet) ORs the values back together.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightSpeed
{
  FAST(1),
  NORMAL(5),
  SLOW(10);
  
  private final int underlyingValue;
  private HighlightSpeed(int paramInt)
  {
    this.underlyingValue = paramInt;
  }
  
  public static int getUnderlyingValue(HighlightSpeed paramHighlightSpeed)
  {
    return paramHighlightSpeed.underlyingValue;
  }
  
  /**
   * Scans all constants and returns the first whose value equals the argument; any other integer
   * throws IllegalArgumentException.
   */
  public static HighlightSpeed getEnumValue(int paramInt)
  {
    HighlightSpeed[] arrayOfHighlightSpeed = values();
    for (HighlightSpeed localHighlightSpeed : arrayOfHighlightSpeed) {
      if (getUnderlyingValue(localHighlightSpeed) == paramInt) {
        return localHighlightSpeed;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<HighlightSpeed> getEnumSetValue(int paramInt)
  {
    HighlightSpeed[] arrayOfHighlightSpeed = values();
    // Enum sorting follows declaration order, so constants are tested as FAST, NORMAL, SLOW.
    Arrays.sort(arrayOfHighlightSpeed);
    EnumSet localEnumSet = EnumSet.noneOf(HighlightSpeed.class);
    for (HighlightSpeed localHighlightSpeed : arrayOfHighlightSpeed)
    {
      int i = getUnderlyingValue(localHighlightSpeed);
      // A constant is taken when all of its bits are present, and those bits are then subtracted
      // from the input. For 11: FAST (1) matches and leaves 10, NORMAL (5) fails since 10&5 is 0,
      // and SLOW (10) matches, giving {FAST, SLOW}.
      if ((paramInt & i) == i)
      {
        paramInt -= i;
        localEnumSet.add(localHighlightSpeed);
      }
    }
    return localEnumSet;
  }
  
  /**
   * ORs every member's value, so an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<HighlightSpeed> paramEnumSet)
  {
    int i = 0;
    for (HighlightSpeed localHighlightSpeed : paramEnumSet) {
      i |= getUnderlyingValue(localHighlightSpeed);
    }
    return i;
  }
}
