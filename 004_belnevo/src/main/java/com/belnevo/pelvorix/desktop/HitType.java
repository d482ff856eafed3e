/*
 * Kinds of hit-test result, numbered 0 to 15. getEnumValue does an exact lookup, used by
 * HitTestEvent.getHitType, alongside the bit-flag decode and OR encode helpers shared with the
 * other enums.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum HitType
{
  NONE(0),
  BACKGROUND(1),
  INSIDE_AREA(2),
  BETWEEN(3),
  POINT(4),
  AXIS(5),
  TITLE(6),
  CUSTOM_GRID_LINE(7),
  DRAG(8),
  CROSSHAIR(9),
  ZOOM(10),
  SCROLL(11),
  LEGEND_BOX(12),
  DATA_GRID(13),
  OTHER(14),
  AXIS_SECTION(15);
  
  private final int underlyingValue;
  private HitType(int paramInt)
  {
    this.underlyingValue = paramInt;
  }
  
  public static int getUnderlyingValue(HitType paramHitType)
  {
    return paramHitType.underlyingValue;
  }
  
  /**
   * Returns the constant whose value equals the argument; values outside 0 to 15 throw
   * IllegalArgumentException.
   */
  public static HitType getEnumValue(int paramInt)
  {
    HitType[] arrayOfHitType = values();
    for (HitType localHitType : arrayOfHitType) {
      if (getUnderlyingValue(localHitType) == paramInt) {
        return localHitType;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<HitType> getEnumSetValue(int paramInt)
  {
    HitType[] arrayOfHitType = values();
    Arrays.sort(arrayOfHitType);
    EnumSet localEnumSet = EnumSet.noneOf(HitType.class);
    for (HitType localHitType : arrayOfHitType)
    {
      int i = getUnderlyingValue(localHitType);
      // Decodes by bits in declaration order, subtracting each match. For 6: NONE (0) always
      // matches, BACKGROUND (1) fails, INSIDE_AREA (2) matches and leaves 4, BETWEEN (3) fails,
      // and POINT (4) matches and leaves 0. The result is {NONE, INSIDE_AREA, POINT}.
      if ((paramInt & i) == i)
      {
        paramInt -= i;
        localEnumSet.add(localHitType);
      }
    }
    return localEnumSet;
  }
  
  /**
   * ORs the member values, so distinct sets can encode to the same integer; for example
   * {BACKGROUND, INSIDE_AREA} and {BETWEEN} both give 3.
   */
  public static int getUnderlyingValue(EnumSet<HitType> paramEnumSet)
  {
    int i = 0;
    for (HitType localHitType : paramEnumSet) {
      i |= getUnderlyingValue(localHitType);
    }
    return i;
  }
}
