/*
 * Defines hit-test result codes as bit values. Static helpers convert one constant or a set of
 * constants to and from an int. SIZE_UP, SIZE_DOWN, SIZE_LEFT and SIZE_RIGHT each include the SIZE
 * bit 64, for example 320 = 256 + 64.
 */
package com.belnevo.pelvorix.server.annotation;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The HitFlag enumeration lists the flags of an annotation hit test.
 */
public enum HitFlag
{
  /**
   * No hit.
   */
  NO_HIT(0),

  MOVE(16),

  SELECT(32),

  SIZE(64),

  SIZE_UP(320),

  SIZE_DOWN(576),

  SIZE_LEFT(1088),

  SIZE_RIGHT(2112),

  MULTI(4096),

  /**
   * Double click hit.
   */
  ACTIVATE(8192),

  /**
   * Modify (attribute) hit.
   */
  MODIFY(16384),

  CAPTURE(32768),

  /**
   * Mask for the low four flag bits.
   */
  CURSOR(15),

  ;

  private final int underlyingValue;

  private HitFlag(final int value)
  {
    underlyingValue = value;
  }

  public static int getUnderlyingValue(final HitFlag enumType)
  {
    return enumType.underlyingValue;
  }

  /**
   * Matches whole codes only: 48 throws IllegalArgumentException because no single constant equals
   * it.
   */
  public static HitFlag getEnumValue(final int value)
  {
    for (HitFlag enumValue : HitFlag.values())
    {
      if (getUnderlyingValue(enumValue) == value)
      {
        return enumValue;
      }
    }

    throw new IllegalArgumentException();
  }

  public static EnumSet<HitFlag> getEnumSetValue(int value)
  {
    final HitFlag[] values = values();
    // Enums sort by declaration order, so CURSOR (15) is tested last.
    Arrays.sort(values);
    
    final EnumSet<HitFlag> result = EnumSet.noneOf(HitFlag.class);

    for (HitFlag enumValue : values)
    {
      final int flag = getUnderlyingValue(enumValue);
      // For 48, NO_HIT (0) always matches, MOVE takes 16 leaving 32, SELECT takes 32 leaving 0,
      // and no later flag fits, giving NO_HIT, MOVE and SELECT.
      if ((flag & value) == flag)
      {
        value -= flag;
        result.add(enumValue);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(final EnumSet<HitFlag> enumSet)
  {
    int result = 0;

    for (HitFlag value : enumSet)
    {
      // Codes are ORed, so the shared SIZE bit is counted once: SIZE with SIZE_UP gives 64|320 =
      // 320.
      result |= HitFlag.getUnderlyingValue(value);
    }

    return result;
  }
}
