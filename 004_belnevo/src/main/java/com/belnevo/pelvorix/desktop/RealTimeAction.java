package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
*  Identifies how new real-time data are inserted in the chart.
*/
public enum RealTimeAction {
  /**
  *  Appends data at the end, as they come.
  */
  APPEND(0),
  /**
  *  Inserts data.
  */
  INSERT(1);

  private final int underlyingValue;

  RealTimeAction(int underlyingValue) {
    this.underlyingValue = underlyingValue;
  }

  /**
  *  <code>RealTimeAction</code> Enumeration type Underlying value getter
  *  @param value The enumeration value.
  *  @returns Underlying integer value for <code>RealTimeAction</code> Enumeration type.
  */
  public static int getUnderlyingValue(RealTimeAction value) {
    return value.underlyingValue;
  }

  /**
  *  Returns the RealTimeAction Enumeration value
  *  @param value The underlying value.
  *  @returns <code>RealTimeAction</code> Enumeration type value.
  *  @throws java.lang.IllegalArgumentException if <code>value</code> could not be found in the enumeration.
  */
  public static RealTimeAction getEnumValue(int value) {
    // Linear scan over the two constants; any value other than 0 or 1 falls through to the throw.
    for (RealTimeAction obj : RealTimeAction.values()) {
      if (getUnderlyingValue(obj) == value) {
        return obj;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
  *  Returns the RealTimeAction EnumSet value
  *  @param value The bitfield value.
  *  @returns <code>RealTimeAction</code> EnumSet value.
  */
  public static EnumSet<RealTimeAction> getEnumSetValue(int value) {
    int factor = value;

    // values() returns a fresh array, and enums sort by declaration order, so APPEND stays before
    // INSERT.
    RealTimeAction[] actions = RealTimeAction.values();
    Arrays.sort(actions);

    EnumSet<RealTimeAction> values = EnumSet.noneOf(RealTimeAction.class);
    for (RealTimeAction action : actions) {
      int underlying = getUnderlyingValue(action);
      // A zero underlying value passes this test for any input, so APPEND is in every result; 1
      // yields {APPEND, INSERT}.
      if ((underlying & factor) == underlying) {
        factor -= underlying;

        values.add(action);
      }
    }
    return values;
  }

  /**
  *  <code>RealTimeAction</code> EnumSet type Underlying value getter
  *  @param values the EnumSet object
  *  @returns Underlying integer value for <code>RealTimeAction</code> EnumSet type.
  */
  public static int getUnderlyingValue(EnumSet<RealTimeAction> values) {
    // Empty set and {APPEND} both give 0.
    int result = 0;

    for (RealTimeAction obj : values) {
      result |= getUnderlyingValue(obj);
    }
    return result;
  }
}
