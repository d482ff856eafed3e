/*
 * Lists annotation attach modes with int codes, plus static helpers that convert a constant or a
 * set of constants to and from those codes. getEnumValue needs an exact code match and throws
 * IllegalArgumentException otherwise.
 */
package com.belnevo.pelvorix.server.annotation;

import java.util.Arrays;
import java.util.EnumSet;

public enum AttachMode
{
  /**
   * Annotation is not attached.
   */
  NONE(0),
  /**
   * Annotation is attached to the point.
   */
  POINT(1),
  /**
   * Annotation is attached to the point and scales elastically.
   */
  ELASTIC(2),

  ;

  private final int underlyingValue;

  private AttachMode(final int value)
  {
    underlyingValue = value;
  }

  public static int getUnderlyingValue(final AttachMode enumType)
  {
    return enumType.underlyingValue;
  }

  public static AttachMode getEnumValue(final int value)
  {
    for (AttachMode enumValue : AttachMode.values())
    {
      if (getUnderlyingValue(enumValue) == value)
      {
        return enumValue;
      }
    }

    throw new IllegalArgumentException();
  }

  public static EnumSet<AttachMode> getEnumSetValue(int value)
  {
    final AttachMode[] values = values();
    Arrays.sort(values);
    
    final EnumSet<AttachMode> result = EnumSet.noneOf(AttachMode.class);

    for (AttachMode enumValue : values)
    {
      final int flag = getUnderlyingValue(enumValue);
      // NONE has code 0, so it passes this test for any input and is always in the result; for 3
      // the loop adds NONE, then POINT leaving 2, then ELASTIC leaving 0.
      if ((flag & value) == flag)
      {
        value -= flag;
        result.add(enumValue);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(final EnumSet<AttachMode> enumSet)
  {
    int result = 0;

    for (AttachMode value : enumSet)
    {
      // ORs the codes together, so an empty set gives 0.
      result |= AttachMode.getUnderlyingValue(value);
    }

    return result;
  }
}
