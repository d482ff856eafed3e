/*
 * Names the four balloon tail corners with codes 0 to 3. Static helpers map a constant to its
 * code, find a constant for an exact code (throwing IllegalArgumentException if none matches) and
 * split a code into a set.
 */
package com.belnevo.pelvorix.server.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum BalloonTailCorner
{
  /**
   * Top left
   */
  TOP_LEFT(0),
  /**
   * Top right
   */
  TOP_RIGHT(1),
  /**
   * Bottom right
   */
  BOTTOM_RIGHT(2),
  /**
   * Bottom left
   */
  BOTTOM_LEFT(3),

  ;

  private final int underlyingValue;

  private BalloonTailCorner(final int value)
  {
    underlyingValue = value;
  }

  public static int getUnderlyingValue(final BalloonTailCorner enumType)
  {
    return enumType.underlyingValue;
  }

  public static BalloonTailCorner getEnumValue(final int value)
  {
    for (BalloonTailCorner enumValue : BalloonTailCorner.values())
    {
      if (getUnderlyingValue(enumValue) == value)
      {
        return enumValue;
      }
    }

    throw new IllegalArgumentException();
  }

  public static EnumSet<BalloonTailCorner> getEnumSetValue(int value)
  {
    final BalloonTailCorner[] values = values();
    Arrays.sort(values);
    
    final EnumSet<BalloonTailCorner> result = EnumSet.noneOf(BalloonTailCorner.class);

    for (BalloonTailCorner enumValue : values)
    {
      final int flag = getUnderlyingValue(enumValue);
      // For 3, TOP_LEFT (0) always matches, TOP_RIGHT takes 1 leaving 2, BOTTOM_RIGHT takes 2
      // leaving 0, and BOTTOM_LEFT (3) no longer matches, giving three corners.
      if ((flag & value) == flag)
      {
        value -= flag;
        result.add(enumValue);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(final EnumSet<BalloonTailCorner> enumSet)
  {
    int result = 0;

    for (BalloonTailCorner value : enumSet)
    {
      // OR-ing the codes back gives 0|1|2 = 3 for that same set; an empty set gives 0.
      result |= BalloonTailCorner.getUnderlyingValue(value);
    }

    return result;
  }
}
