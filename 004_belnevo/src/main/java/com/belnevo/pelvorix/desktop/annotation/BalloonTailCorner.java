/*
 * Numbers the four balloon tail corners 0 to 3 and converts between those integers, single
 * constants and sets of constants.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum BalloonTailCorner
{
  TOP_LEFT(0), 

  TOP_RIGHT(1), 

  BOTTOM_RIGHT(2), 

  BOTTOM_LEFT(3);

  private final int value;

  private BalloonTailCorner(int paramInt) { this.value = paramInt; }

  public static int getUnderlyingValue(BalloonTailCorner paramBalloonTailCorner) {
    return paramBalloonTailCorner.value;
  }

  /**
   * Linear search by value; 4 or -1 throws IllegalArgumentException.
   */
  public static BalloonTailCorner getEnumValue(int paramInt) {
    for (BalloonTailCorner localBalloonTailCorner : values()) {
      if (getUnderlyingValue(localBalloonTailCorner) == paramInt) {
        return localBalloonTailCorner;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * The values are not separate bits, so a set is read greedily in declaration order: for 3,
   * TOP_LEFT (0) always matches, TOP_RIGHT takes 1, BOTTOM_RIGHT takes the remaining 2, and
   * BOTTOM_LEFT is left out.
   */
  public static EnumSet<BalloonTailCorner> getEnumSetValue(int paramInt) {
    BalloonTailCorner[] arrayOfBalloonTailCorner = values();
    Arrays.sort(arrayOfBalloonTailCorner);

    EnumSet localEnumSet = EnumSet.noneOf(BalloonTailCorner.class);
    for (BalloonTailCorner localBalloonTailCorner : arrayOfBalloonTailCorner) {
      int i = getUnderlyingValue(localBalloonTailCorner);
      if ((i & paramInt) == i) {
        paramInt -= i;
        localEnumSet.add(localBalloonTailCorner);
      }
    }
    return localEnumSet;
  }

  /**
   * The OR can merge constants: TOP_RIGHT with BOTTOM_RIGHT gives 3, the same as BOTTOM_LEFT
   * alone.
   */
  public static int getUnderlyingValue(EnumSet<BalloonTailCorner> paramEnumSet)
  {
    int i = 0;
    for (BalloonTailCorner localBalloonTailCorner : paramEnumSet) {
      i |= getUnderlyingValue(localBalloonTailCorner);
    }
    return i;
  }
}
