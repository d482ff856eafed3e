/*
 * Numbers the annotation object kinds from 0 to 9. The static helpers convert a constant or a set
 * of constants to and from those ints, and getEnumValue throws IllegalArgumentException for any
 * other value.
 */
package com.belnevo.pelvorix.server.annotation;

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
  POLYGON(9),

  ;

  private final int underlyingValue;

  private ObjType(final int value)
  {
    underlyingValue = value;
  }

  public static int getUnderlyingValue(final ObjType enumType)
  {
    return enumType.underlyingValue;
  }

  public static ObjType getEnumValue(final int value)
  {
    for (ObjType enumValue : ObjType.values())
    {
      if (getUnderlyingValue(enumValue) == value)
      {
        return enumValue;
      }
    }

    throw new IllegalArgumentException();
  }

  public static EnumSet<ObjType> getEnumSetValue(int value)
  {
    final ObjType[] values = values();
    Arrays.sort(values);
    
    final EnumSet<ObjType> result = EnumSet.noneOf(ObjType.class);

    for (ObjType enumValue : values)
    {
      final int flag = getUnderlyingValue(enumValue);
      // Constants are tried in declaration order and each match subtracts its code: for 3, NONE
      // always matches, RECT takes 1 leaving 2, CIRCLE takes 2 leaving 0, and nothing later fits.
      if ((flag & value) == flag)
      {
        value -= flag;
        result.add(enumValue);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(final EnumSet<ObjType> enumSet)
  {
    int result = 0;

    for (ObjType value : enumSet)
    {
      // ORs the codes, so an empty set gives 0 and the set from 3 gives back 0|1|2 = 3.
      result |= ObjType.getUnderlyingValue(value);
    }

    return result;
  }
}
