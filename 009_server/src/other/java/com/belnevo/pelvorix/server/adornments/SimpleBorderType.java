/*
 * Lists the simple border styles with codes 0 to 11 in declaration order and converts between
 * constants, int codes and EnumSets of them.
 */
package com.belnevo.pelvorix.server.adornments;

import java.util.Arrays;
import java.util.EnumSet;

public enum SimpleBorderType
{
	NONE(0),
	COLOR(1),
	DARK(2),
	LIGHT(3),
	SUNKEN_OUTER(4),
	SUNKEN_INNER(5),
	RAISED_OUTER(6),
	RAISED_INNER(7),
	RAISED(8),
	ETCHED(9),
	BUMP(10),
	SUNKEN(11);

  private final int underlyingValue;
  private SimpleBorderType(int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(SimpleBorderType from) {
    return from.underlyingValue;
  }

  /**
   * Scans values() for a matching code and throws IllegalArgumentException when none matches.
   */
  public static SimpleBorderType getEnumValue(int from) {
    for (SimpleBorderType item : values()) {
      if (getUnderlyingValue(item) == from) {
        return item;
      }
    }
    throw new IllegalArgumentException();
  }

  public static EnumSet<SimpleBorderType> getEnumSetValue(int from) {
    SimpleBorderType[] ar = values();
    Arrays.sort(ar);
    EnumSet<SimpleBorderType> result = EnumSet.noneOf(SimpleBorderType.class);
    for (SimpleBorderType item : ar) {
      int value = getUnderlyingValue(item);
      if ((value & from) == value) {
        from -= value;
        result.add(item);
      }
    }
    return result;
  }

  /**
   * ORs each member's code into result, starting from 0, so an empty set yields 0. For example,
   * {COLOR, SUNKEN_OUTER} gives 1 | 4 = 5.
   */
  public static int getUnderlyingValue(EnumSet<SimpleBorderType> from) {
    int result = 0;
    for (SimpleBorderType item : from) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
