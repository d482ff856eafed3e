package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
*  Identifies the view mode of the real-time data.
*/
public enum RealTimeMode {
  /**
  *  Scroll the data when adding new points in the chart.
  */
  SCROLL(0),
  /**
  *  Loop the data back to the beginning when adding new points.
  */
  LOOP(1);

  private final int underlyingValue;

  RealTimeMode(int underlyingValue) {
    this.underlyingValue = underlyingValue;
  }

  /**
  *  <code>RealTimeMode</code> Enumeration type Underlying value getter
  *  @param value The enumeration value.
  *  @returns Underlying integer value for <code>RealTimeMode</code> Enumeration type.
  */
  public static int getUnderlyingValue(RealTimeMode value) {
    return value.underlyingValue;
  }

  /**
  *  Returns the RealTimeMode Enumeration value
  *  @param value The underlying value.
  *  @returns <code>RealTimeMode</code> Enumeration type value.
  *  @throws java.lang.IllegalArgumentException if <code>value</code> could not be found in the enumeration.
  */
  public static RealTimeMode getEnumValue(int value) {
    // Linear scan over the two constants; any value other than 0 or 1 falls through to the throw.
    for (RealTimeMode obj : RealTimeMode.values()) {
      if (getUnderlyingValue(obj) == value) {
        return obj;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
  *  Returns the RealTimeMode EnumSet value
  *  @param value The bitfield value.
  *  @returns <code>RealTimeMode</code> EnumSet value.
  */
  public static EnumSet<RealTimeMode> getEnumSetValue(int value) {
    int factor = value;

    // values() returns a fresh array, and enums sort by declaration order, so SCROLL stays before
    // LOOP.
    RealTimeMode[] modes = RealTimeMode.values();
    Arrays.sort(modes);

    EnumSet<RealTimeMode> values = EnumSet.noneOf(RealTimeMode.class);
    for (RealTimeMode mode : modes) {
      int underlying = getUnderlyingValue(mode);
      // A zero underlying value passes this test for any input, so SCROLL is in every result; 1
      // yields {SCROLL, LOOP}.
      if ((underlying & factor) == underlying) {
        factor -= underlying;

        values.add(mode);
      }
    }
    return values;
  }

  /**
  *  <code>RealTimeMode</code> EnumSet type Underlying value getter
  *  @param values the EnumSet object
  *  @returns Underlying integer value for <code>RealTimeMode</code> EnumSet type.
  */
  public static int getUnderlyingValue(EnumSet<RealTimeMode> values) {
    // Empty set and {SCROLL} both give 0.
    int result = 0;

    for (RealTimeMode obj : values) {
      result |= getUnderlyingValue(obj);
    }
    return result;
  }
}
