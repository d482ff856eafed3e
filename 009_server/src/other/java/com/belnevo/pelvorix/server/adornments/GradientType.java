/*
 * Maps each gradient type to the integer code the native adornment layer uses, converting single
 * values both ways and treating sets as bitwise-combined codes.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.Arrays;
import java.util.EnumSet;

// Summary:
// Describes options for gradient position relative to the background rectangle.

public enum GradientType
{
  HORIZONTAL(0),
  VERTICAL(1),
  BACKWARD_DIAGONAL(2),
  FORWARD_DIAGONAL(3),
  RADIAL(4),
  ANGLED(5);

  private final int underlyingValue;

  private GradientType(int value)
  {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(GradientType value)
  {
    return value.underlyingValue;
  }

  public static GradientType getEnumValue(int value)
  {
    for (GradientType i : values())
      if (getUnderlyingValue(i) == value)
        return i;
    // Any code outside 0 to 5 ends here.
    throw new IllegalArgumentException();
  }

  public static EnumSet<GradientType> getEnumSetValue(int value)
  {
    GradientType[] v = values();
    Arrays.sort(v);
    EnumSet<GradientType> set = EnumSet.noneOf(GradientType.class);
    for (GradientType e : v)
    {
      int eval = getUnderlyingValue(e);
      // Each matched code is subtracted from the remainder; for example, 5 yields HORIZONTAL (0
      // always matches), VERTICAL (leaving 4), then RADIAL (leaving 0).
      if ((eval & value) == eval)
      {
        value -= eval;
        set.add(e);
      }
    }
    return set;
  }

  public static int getUnderlyingValue(EnumSet<GradientType> value)
  {
    // An empty set gives 0.
    int evalSum = 0;
    for (GradientType e : value)
      evalSum |= getUnderlyingValue(e);

    return evalSum;
  }
}
