package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum HitType {
  NONE(0),

  /**
   * Background
   */
  BACKGROUND(1),

  /**
   * Inside the area but not over a point's element
   */
  INSIDE_AREA(2),

  /**
   * The cursor located in between points's elements
   */
  BETWEEN(3),

  /**
   * The cursor located over a point's element
   */
  POINT(4),

  /**
   * The cursor located over an axis
   */
  AXIS(5),

  /**
   * The cursor located over a title
   */
  TITLE(6),

  /**
   * The cursor located over a custom grid line
   */
  CUSTOM_GRID_LINE(7),

  /**
   * Drag feature
   */
  DRAG(8),

  /**
   * CrossHair feature
   */
  CROSSHAIR(9),

  /**
   * Zoom feature
   */
  ZOOM(10),

  /**
   * Scroll feature
   */
  SCROLL(11),

  /**
   * LegendBox
   */
  LEGEND_BOX(12),

  /**
   * Data Grid
   */
  DATA_GRID(13),

  OTHER(14),

  /**
   * AxisSection
   */
  AXIS_SECTION(15),;

  private final int underlyingValue;

  HitType(final int value) {
    this.underlyingValue = value;
  }

  public static int getUnderlyingValue(HitType instance) {
    return instance.underlyingValue;
  }

  /**
   * Linear search by underlying value. A value with no constant, such as 16, throws
   * IllegalArgumentException.
   */
  public static HitType getEnumValue(final int value) {
    for (final HitType instance : values()) {
      if (getUnderlyingValue(instance) == value) {
        return instance;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * Treats value as a mask. NONE (0) always matches. For example, 5 gives NONE, BACKGROUND (5 & 1,
   * leaving 4) and POINT (4 & 4, leaving 0).
   */
  public static EnumSet<HitType> getEnumSetValue(int value) {
    final HitType[] values = values();
    // Sorting by ordinal keeps the underlying values ascending, so each match removes its bits
    // before larger constants are tested.
    Arrays.sort(values);
    EnumSet<HitType> result = EnumSet.noneOf(HitType.class);
    for (HitType instance : values) {
      int intValue = getUnderlyingValue(instance);
      if ((intValue & value) == intValue) {
        value -= intValue;
        result.add(instance);
      }
    }
    return result;
  }

  /**
   * ORs the values together; an empty set gives 0.
   */
  public static int getUnderlyingValue(final EnumSet<HitType> enumSet) {
    int result = 0;
    for (final HitType instance : enumSet) {
      result |= getUnderlyingValue(instance);
    }
    return result;
  }

}
