/*
 * Highlight states mapped to integers, including negatives, with the same exact-match, bit-flag
 * decode and OR encode conversions as the other enums here. Only the exact lookup, getEnumValue,
 * yields a single state; the other two treat values as flags.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightState
{
  NEVER(-3),
  ALWAYS(-2),
  NORMAL(0),
  HIGHLIGHTED(1),
  DIMMED(2);
  
  private final int underlyingValue;
  private HighlightState(int paramInt)
  {
    this.underlyingValue = paramInt;
  }
  
  public static int getUnderlyingValue(HighlightState paramHighlightState)
  {
    return paramHighlightState.underlyingValue;
  }
  
  /**
   * An exact match is required; an unknown integer throws IllegalArgumentException.
   */
  public static HighlightState getEnumValue(int paramInt)
  {
    HighlightState[] arrayOfHighlightState = values();
    for (HighlightState localHighlightState : arrayOfHighlightState) {
      if (getUnderlyingValue(localHighlightState) == paramInt) {
        return localHighlightState;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<HighlightState> getEnumSetValue(int paramInt)
  {
    HighlightState[] arrayOfHighlightState = values();
    Arrays.sort(arrayOfHighlightState);
    EnumSet localEnumSet = EnumSet.noneOf(HighlightState.class);
    for (HighlightState localHighlightState : arrayOfHighlightState)
    {
      int i = getUnderlyingValue(localHighlightState);
      // NORMAL's value is 0, so it passes this test for every input, while the negative values
      // need all of their many bits set. For 1: NEVER (-3) fails since 1&-3 is 1, ALWAYS (-2)
      // fails, NORMAL passes, HIGHLIGHTED passes and DIMMED fails, giving {NORMAL, HIGHLIGHTED}.
      if ((paramInt & i) == i)
      {
        paramInt -= i;
        localEnumSet.add(localHighlightState);
      }
    }
    return localEnumSet;
  }
  
  /**
   * ORs the member values together. Including a negative constant sets many bits at once, and an
   * empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<HighlightState> paramEnumSet)
  {
    int i = 0;
    for (HighlightState localHighlightState : paramEnumSet) {
      i |= getUnderlyingValue(localHighlightState);
    }
    return i;
  }
}
