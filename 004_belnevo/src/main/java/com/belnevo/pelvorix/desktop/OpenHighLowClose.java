/*
 * Maps each open, high, low and close member to a fixed integer and back. getEnumValue matches one
 * exact integer. getEnumSetValue splits an integer mask into an EnumSet, and the EnumSet overload
 * of getUnderlyingValue rebuilds the mask with bitwise OR.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum OpenHighLowClose
{
  LOW(0),
  
  OPEN(1),
  
  CLOSE(2),
  
  HIGH(3);
  
  private final int underlyingValue;
  
  private OpenHighLowClose(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(OpenHighLowClose enumVal)
  {
    return enumVal.underlyingValue;
  }
  
  public static OpenHighLowClose getEnumValue(int underlyingValue)
  {
    for (OpenHighLowClose v : values()) {
      if (getUnderlyingValue(v) == underlyingValue) {
        return v;
      }
    }
    // Reached only when no member has exactly this value, for example 4.
    throw new IllegalArgumentException();
  }
  
  /**
   * Walks the members in declaration order and takes each one whose bits are all still set in the
   * accumulator, then removes those bits; for 3 it takes LOW (0 always passes), OPEN (1, leaving
   * 2) and CLOSE (2, leaving 0), and skips HIGH (0 & 3 is 0).
   */
  public static EnumSet<OpenHighLowClose> getEnumSetValue(int underlyingValue)
  {
    OpenHighLowClose[] v = values();
    Arrays.sort(v);
    EnumSet<OpenHighLowClose> result = EnumSet.noneOf(OpenHighLowClose.class);
    int accumulator = underlyingValue;
    for (OpenHighLowClose t : v)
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
  
  public static int getUnderlyingValue(EnumSet<OpenHighLowClose> enumsetVal)
  {
    int result = 0;
    for (OpenHighLowClose v : enumsetVal) {
      result |= (getUnderlyingValue(v));
    }
    return result;
  }
}
