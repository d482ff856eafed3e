/*
 * Lists hit-test results as integer flags and converts between integers, single flags and flag
 * sets.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum HitFlag
{
  NO_HIT(0), 

  MOVE(16), 

  SELECT(32), 

  SIZE(64), 

  SIZE_UP(320), 

  SIZE_DOWN(576), 

  SIZE_LEFT(1088), 

  SIZE_RIGHT(2112), 

  MULTI(4096), 

  ACTIVATE(8192), 

  MODIFY(16384), 

  CAPTURE(32768), 

  CURSOR(15);

  private final int value;

  private HitFlag(int paramInt) { this.value = paramInt; }

  public static int getUnderlyingValue(HitFlag paramHitFlag) {
    return paramHitFlag.value;
  }

  public static HitFlag getEnumValue(int paramInt) {
    for (HitFlag localHitFlag : values()) {
      if (getUnderlyingValue(localHitFlag) == paramInt) {
        return localHitFlag;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * Flags are matched greedily in declaration order and each match subtracts its bits. So 320
   * yields NO_HIT and SIZE: SIZE takes 64 first and leaves 256, which no longer covers all of
   * SIZE_UP's 320.
   */
  public static EnumSet<HitFlag> getEnumSetValue(int paramInt) {
    HitFlag[] arrayOfHitFlag = values();
    Arrays.sort(arrayOfHitFlag);

    EnumSet localEnumSet = EnumSet.noneOf(HitFlag.class);
    for (HitFlag localHitFlag : arrayOfHitFlag) {
      int i = getUnderlyingValue(localHitFlag);
      if ((i & paramInt) == i) {
        paramInt -= i;
        localEnumSet.add(localHitFlag);
      }
    }
    return localEnumSet;
  }

  /**
   * ORs all the flags together; SIZE combined with SIZE_UP still gives 320.
   */
  public static int getUnderlyingValue(EnumSet<HitFlag> paramEnumSet)
  {
    int i = 0;
    for (HitFlag localHitFlag : paramEnumSet) {
      i |= getUnderlyingValue(localHitFlag);
    }
    return i;
  }
}
