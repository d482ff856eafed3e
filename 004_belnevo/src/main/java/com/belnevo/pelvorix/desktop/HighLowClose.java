/*
 * Maps LOW, CLOSE and HIGH to the integer codes 0, 1 and 2 used by internal objects, and converts
 * single values and bit-combined sets in both directions.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighLowClose
{
  LOW(0), 

  CLOSE(1), 

  HIGH(2);

  private final int underlyingValue;

  private HighLowClose(int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(HighLowClose value) {
    return value.underlyingValue;
  }

  /**
   * Linear scan of the constants; a code with no constant, such as 3, throws
   * IllegalArgumentException.
   */
  public static HighLowClose getEnumValue(int underlyingValue) {
    for (HighLowClose item : values())
      if (getUnderlyingValue(item) == underlyingValue)
        return item;
    throw new IllegalArgumentException();
  }

  public static EnumSet<HighLowClose> getEnumSetValue(int underlyingValue) {
    HighLowClose[] values = values();
    Arrays.sort(values);
    EnumSet s = EnumSet.noneOf(HighLowClose.class);
    for (HighLowClose item : values) {
      int underlyingValueItem = getUnderlyingValue(item);
      // A constant is added when all its bits lie in the remaining value, and those bits are then
      // subtracted; LOW, coded 0, passes for every input.
      if ((underlyingValueItem & underlyingValue) == underlyingValueItem) {
        underlyingValue -= underlyingValueItem;
        s.add(item);
      }
    }
    return s;
  }

  public static int getUnderlyingValue(EnumSet<HighLowClose> s) {
    int res = 0;
    for (HighLowClose item : s)
      res |= getUnderlyingValue(item);
    return res;
  }
}
