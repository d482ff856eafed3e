/*
 * Numbers the annotation object kinds 0 to 9 and converts between those integers, single kinds and
 * sets of kinds.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum ObjType
{
  NONE(0), 

  RECT(1), 

  CIRCLE(2), 

  ARROW(3), 

  ARC(4), 

  PICTURE(5), 

  TEXT(6), 

  BALLOON(7), 

  GROUP(8), 

  POLYGON(9);

  private final int value;

  private ObjType(int paramInt) { this.value = paramInt; }

  public static int getUnderlyingValue(ObjType paramObjType) {
    return paramObjType.value;
  }

  /**
   * getEnumValue(5) returns PICTURE; a value outside 0 to 9 throws IllegalArgumentException.
   */
  public static ObjType getEnumValue(int paramInt) {
    for (ObjType localObjType : values()) {
      if (getUnderlyingValue(localObjType) == paramInt) {
        return localObjType;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * The kinds are sequential rather than bits, so 5 is split greedily: NONE always matches, RECT
   * takes 1 and ARC takes 4, giving NONE, RECT and ARC rather than PICTURE.
   */
  public static EnumSet<ObjType> getEnumSetValue(int paramInt) {
    ObjType[] arrayOfObjType = values();
    Arrays.sort(arrayOfObjType);

    EnumSet localEnumSet = EnumSet.noneOf(ObjType.class);
    for (ObjType localObjType : arrayOfObjType) {
      int i = getUnderlyingValue(localObjType);
      if ((i & paramInt) == i) {
        paramInt -= i;
        localEnumSet.add(localObjType);
      }
    }
    return localEnumSet;
  }

  public static int getUnderlyingValue(EnumSet<ObjType> paramEnumSet)
  {
    int i = 0;
    for (ObjType localObjType : paramEnumSet) {
      i |= getUnderlyingValue(localObjType);
    }
    return i;
  }
}
