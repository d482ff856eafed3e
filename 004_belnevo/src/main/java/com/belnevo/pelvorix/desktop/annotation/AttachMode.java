/*
 * Maps three attach modes to the integers 0, 1 and 2, and converts in both directions between
 * those integers, single constants and sets.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum AttachMode
{
  NONE(0), 

  POINT(1), 

  ELASTIC(2);

  private final int value;

  private AttachMode(int paramInt) { this.value = paramInt; }

  public static int getUnderlyingValue(AttachMode paramAttachMode) {
    return paramAttachMode.value;
  }

  /**
   * Linear search by value; an integer no constant holds throws IllegalArgumentException.
   */
  public static AttachMode getEnumValue(int paramInt) {
    for (AttachMode localAttachMode : values()) {
      if (getUnderlyingValue(localAttachMode) == paramInt) {
        return localAttachMode;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * Sorting keeps declaration order, and NONE, being 0, always matches: for 3 the result is NONE,
   * POINT and ELASTIC, after subtracting 1 and then 2.
   */
  public static EnumSet<AttachMode> getEnumSetValue(int paramInt) {
    AttachMode[] arrayOfAttachMode = values();
    Arrays.sort(arrayOfAttachMode);

    EnumSet localEnumSet = EnumSet.noneOf(AttachMode.class);
    for (AttachMode localAttachMode : arrayOfAttachMode) {
      int i = getUnderlyingValue(localAttachMode);
      if ((i & paramInt) == i) {
        paramInt -= i;
        localEnumSet.add(localAttachMode);
      }
    }
    return localEnumSet;
  }

  /**
   * ORs the values together; an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<AttachMode> paramEnumSet)
  {
    int i = 0;
    for (AttachMode localAttachMode : paramEnumSet) {
      i |= getUnderlyingValue(localAttachMode);
    }
    return i;
  }
}
