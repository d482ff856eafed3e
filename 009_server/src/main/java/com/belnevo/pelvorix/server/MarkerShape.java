/*
 * Gives marker shapes fixed integer codes and converts between constants, single codes and
 * combined codes held in an EnumSet.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum MarkerShape
{
  NONE(0), 
  RECT(1), 
  CIRCLE(2), 
  TRIANGLE(3), 
  DIAMOND(4), 
  MARBLE(5), 
  HORIZONTAL_LINE(6), 
  VERTICAL_LINE(7), 
  CROSS(8), 
  INVERTED_TRIANGLE(9), 
  X(10), 
  PICTURE(11), 
  MANY(12);

  private final int underlyingValue;

  private MarkerShape(int paramInt)
  {
    this.underlyingValue = paramInt;
  }

  public static int getUnderlyingValue(MarkerShape paramMarkerShape)
  {
    return paramMarkerShape.underlyingValue;
  }

  /**
   * Linear scan over the constants; a code with no matching constant, such as 13, throws
   * IllegalArgumentException.
   */
  public static MarkerShape getEnumValue(int paramInt)
  {
    for (MarkerShape localMarkerShape : values())
    {
      if (getUnderlyingValue(localMarkerShape) == paramInt)
        return localMarkerShape;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Sorting values() orders the constants by declaration. The loop keeps each constant whose code
   * bits are all still present in the remaining value, subtracting it. For 3: NONE(0) passes for
   * any input, RECT(1) leaves 2, CIRCLE(2) leaves 0, and TRIANGLE(3) fails, giving {NONE, RECT,
   * CIRCLE}.
   */
  public static EnumSet<MarkerShape> getEnumSetValue(int paramInt)
  {
    MarkerShape[] arrayOfMarkerShape = values();
    Arrays.sort(arrayOfMarkerShape);
    EnumSet localEnumSet = EnumSet.noneOf(MarkerShape.class);
    for (MarkerShape localMarkerShape : arrayOfMarkerShape)
    {
      int i = getUnderlyingValue(localMarkerShape);
      if ((i & paramInt) == i)
      {
        paramInt -= i;
        localEnumSet.add(localMarkerShape);
      }
    }
    return localEnumSet;
  }

  /**
   * ORs the members' codes together; an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<MarkerShape> paramEnumSet)
  {
    int i = 0;
    for (MarkerShape localMarkerShape : paramEnumSet)
      i |= getUnderlyingValue(localMarkerShape);
    return i;
  }
}
