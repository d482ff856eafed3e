/*
 * Maps NONE, GREATER_THAN and LESS_THAN to the internal integer codes 0, 1 and 2, converting
 * single values and sets in both directions.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightCondition
{
  NONE(0), 

  GREATER_THAN(1), 

  LESS_THAN(2);

  private final int underlyingValue;

  private HighlightCondition(int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(HighlightCondition value) {
    return value.underlyingValue;
  }

  public static HighlightCondition getEnumValue(int underlyingValue) {
    for (HighlightCondition item : values())
      if (getUnderlyingValue(item) == underlyingValue)
        return item;
    throw new IllegalArgumentException();
  }

  public static EnumSet<HighlightCondition> getEnumSetValue(int underlyingValue) {
    HighlightCondition[] values = values();
    Arrays.sort(values);
    EnumSet s = EnumSet.noneOf(HighlightCondition.class);
    for (HighlightCondition item : values) {
      int underlyingValueItem = getUnderlyingValue(item);
      // Constants are checked in declaration order; for input 2, NONE (0) matches because 0 & 2 is
      // 0, GREATER_THAN fails because 1 & 2 is 0, and LESS_THAN matches, giving {NONE, LESS_THAN}.
      if ((underlyingValueItem & underlyingValue) == underlyingValueItem) {
        underlyingValue -= underlyingValueItem;
        s.add(item);
      }
    }
    return s;
  }

  public static int getUnderlyingValue(EnumSet<HighlightCondition> s) {
    // ORs the codes together; an empty set gives 0, and {GREATER_THAN, LESS_THAN} gives 3.
    int res = 0;
    for (HighlightCondition item : s)
      res |= getUnderlyingValue(item);
    return res;
  }
}
