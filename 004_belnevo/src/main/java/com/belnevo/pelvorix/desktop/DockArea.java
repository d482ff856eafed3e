package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Provides dock positions.
 */
public enum DockArea
{
      /**
      * Dock to the left edge.
      */
      LEFT(0),
      /**
      * Dock to the top edge.
      */
      TOP(1),
      /**
      * Dock to the right edge.
      */
      RIGHT(2),
      /**
      * Dock to the bottom edge.
      */
      BOTTOM(3);


  /**
   * Gets the value of the enum to be used in underlying code
   */
  public static int getUnderlyingValue(DockArea value)
  {
    // The codes 0 to 3 are sequential positions, not bit flags.
    return value.underlyingValue;
  }
  /**
   * Gets enum based on the value of the underlying code
   */
  public static DockArea getEnumValue(int value)
  {
    for(DockArea item: DockArea.values())
    {
      if(DockArea.getUnderlyingValue(item) == value)
         return item;
    }
    throw new IllegalArgumentException();
  }
  /**
   * Gets enum based on the value of the underlying code
   */
  public static EnumSet<DockArea> getEnumSetValue(int value)
  {
    DockArea[] values = DockArea.values();
    Arrays.sort(values);
    EnumSet<DockArea> s = EnumSet.noneOf(DockArea.class);
    for(DockArea item: values)
    {
      int val = DockArea.getUnderlyingValue(item);
      // LEFT (0) matches any input, so it is always in the result. For example, 2 gives LEFT and
      // RIGHT, and 3 gives LEFT, TOP and RIGHT, never BOTTOM.
      if((val & value) == val)
      {
        value -= val;
        s.add(item);
      }
    }
    return s;
  }

  /**
   * Gets the value of the enum to be used in underlying code
   */
  public static int getUnderlyingValue(EnumSet<DockArea> value)
  {
    int result = 0;
    for(DockArea item: value)
    {
      // TOP with RIGHT ORs to 3, the same code as BOTTOM.
      result |= DockArea.getUnderlyingValue(item);
    }
    return result;
  }

  private final int underlyingValue;
  DockArea(int value)
  {
    this.underlyingValue = value;
  }
}
