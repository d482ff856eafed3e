/*
 * Maps each chart style to an integer bit value and converts between a single constant, a set of
 * constants and a combined integer mask; getEnumSetValue decodes a mask into a set and
 * getUnderlyingValue of a set ORs it back.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum ChartStyles
{
  TRACK_MOUSE(1),

  DOUBLE_BUFFER(2),

  GET_TIP_DRAG(4),

  NO_LEG_INVALIDATE(8),

  PAINT_MARKER(32),

  ONLY_CHART(64),

  SIDE_BY_SIDE(256),

  MONOCHROME(0x200),

  CACHE_IMAGE(0x400),

  EXPORT_XVALUES(0x4000),

  FAST_LEGENDS(0x8000),

  CROSSHAIRS(0x10000),

  TOOL_TIPS(0x20000),

  MENUS_ON_DEMAND(0x40000),

  SCROLL_BARS(0x80000),

  ALLOW_SCROLL(0x100000),

  FORCE_DATA_DRIVEN(0x200000),

  ASSEMBLY_NAME_ONLY(0x8000000),

  NO_TEXT_SMOOTHING(0x10000000),

  PAINT_NO_CHART(0x20000000),

  HIDE_ZLABELS(0x40000000),

  DEFAULT(1983490);

  private final int value;

  private ChartStyles(int value) {
    this.value = value; } 
  public static int getUnderlyingValue(ChartStyles value) {
    return value.value; } 
  /**
   * Only an exact value matches, so a combined mask such as 3 throws IllegalArgumentException.
   */
  public static ChartStyles getEnumValue(int value) {
    for (ChartStyles e : values()) {
      if (getUnderlyingValue(e) == value)
        return e;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Walks constants in declaration order, removing each fully contained flag: 3 matches
   * TRACK_MOUSE, leaving 2, then DOUBLE_BUFFER, leaving 0; bits matching no constant are dropped.
   */
  public static EnumSet<ChartStyles> getEnumSetValue(int value) {
    ChartStyles[] values = values();
    Arrays.sort(values);
    EnumSet result = EnumSet.noneOf(ChartStyles.class);
    for (ChartStyles e : values) {
      int k = getUnderlyingValue(e);
      if ((k & value) == k) {
        value -= k;
        result.add(e);
      }
    }
    return result;
  }

  /**
   * An empty set yields 0.
   */
  public static int getUnderlyingValue(EnumSet<ChartStyles> value) {
    int result = 0;
    for (ChartStyles e : value) {
      result |= getUnderlyingValue(e);
    }
    return result;
  }
}
