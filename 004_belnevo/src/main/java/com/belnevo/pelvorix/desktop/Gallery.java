/*
 * Maps gallery types to integer codes and back, using the same lookup, splitting and ORing as the
 * other enums in this package. The constants are declared out of numeric order, and RADAR and
 * POLAR share code 11.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum Gallery
{
	NONE(0),

	LINES(1),

	BAR(2),

	AREA(3),

	SCATTER(4),

	PIE(5),

	STEP(8),

	HIGH_LOW_CLOSE(9),

	RADAR(11),

	POLAR(11),

	CUBE(12),

	BUBBLE(15),

	OPEN_HIGH_LOW_CLOSE(16),

	CANDLESTICK(17),

	GANTT(20),

	CURVE(6),

	PARETO(7),

	SURFACE(10),

	DOUGHNUT(13),

	PYRAMID(14),

	CONTOUR(18),

	CURVE_AREA(19);

  private final int underlyingValue;

  private Gallery (int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  public static int getUnderlyingValue(Gallery enumValue)
  {
    return enumValue.underlyingValue;
  }

  public static Gallery getEnumValue(int underlyingValue)
  {
    for(Gallery value : Gallery.values())
    {
      // values() lists RADAR before POLAR, so getEnumValue(11) returns RADAR and never POLAR.
      if(Gallery.getUnderlyingValue(value) == underlyingValue)
      {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  public static EnumSet<Gallery> getEnumSetValue(int value)
  {
    int rest = value;
    Gallery[] vals = Gallery.values();
    Arrays.sort(vals);
    EnumSet<Gallery> res = EnumSet.noneOf(Gallery.class);
    for(Gallery val : vals)
    {
      int um = Gallery.getUnderlyingValue(val);
      // The walk follows declaration order, and NONE (0) always matches; 11 splits into NONE,
      // LINES, BAR and STEP, since those claim bits 1, 2 and 8 before RADAR is tried.
      if((um & rest) == um)
      {
        rest = rest - um;
        res.add(val);
      }
    }
    return res;
  }
  
  public static int getUnderlyingValue(EnumSet<Gallery> set)
  {
    int value = 0;
    for(Gallery val : set)
    {
      value |= Gallery.getUnderlyingValue(val);
    }     
    return value;
  }
}
