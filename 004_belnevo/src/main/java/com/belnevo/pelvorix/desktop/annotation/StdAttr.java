package com.belnevo.pelvorix.desktop.annotation;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Standard annotation attributes, each mapped to a fixed int value.
 */
public enum StdAttr {
  /**
   * Standard attribute Color.
   */
  COLOR(0),
  /**
   * Standard attribute Border.
   */
  BORDER(1),
  /**
   * Standard attribute BorderColor.
   */
  BORDER_COLOR(2),
  /**
   * Standard attribute BorderWidth.
   */
  BORDER_WIDTH(3),
  /**
   * Standard attribute BorderStyle.
   */
  BORDER_STYLE(4),
  /**
   * Standard attribute Attach.
   */
  ATTACH(5),
  /**
   * Standard attribute Enable.
   */
  ENABLE(6),
  /**
   * Standard attribute Link.
   */
  LINK(7),
  
  VISIBLE(8), PATTERN(9);

  private final int underlyingValue;

  private StdAttr(int value) {
    underlyingValue = value;
  }

  /**
   * Gets the underlying value of the given attribute.
   */
  public static int getUnderlyingValue(StdAttr enumValue) {
    return enumValue.underlyingValue;
  }

  /**
   * Linear lookup; a value matching no constant throws IllegalArgumentException.
   */
  public static StdAttr getEnumValue(int underlyingValue) {
    for (StdAttr enumValue : values())
      if (getUnderlyingValue(enumValue) == underlyingValue)
        return enumValue;
    throw new IllegalArgumentException();
  }

  /**
   * Tests each value's bits in declaration order and subtracts every match. COLOR is 0, so it is
   * always included. For example, 3 gives COLOR, BORDER and BORDER_COLOR, because 2 is still set
   * after BORDER's 1 is removed.
   */
  public static EnumSet<StdAttr> getEnumSetValue(int underlyingValue) {
    StdAttr[] enumValues = values();
    Arrays.sort(enumValues);
    EnumSet<StdAttr> result = EnumSet.noneOf(StdAttr.class);
    for (StdAttr enumValue : enumValues) {
      int value = getUnderlyingValue(enumValue);
      if ((value & underlyingValue) == value) {
        underlyingValue -= value;
        result.add(enumValue);
      }
    }
    return result;
  }

  /**
   * ORs the values together. For example, {BORDER, BORDER_COLOR} gives 3, COLOR adds nothing, and
   * an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<StdAttr> enumValue) {
    int result = 0;
    for (StdAttr value : enumValue)
      result |= getUnderlyingValue(value);
    return result;
  }
}
