package com.belnevo.pelvorix.server.annotation;

import java.util.EnumSet;

/**
 * Command ids all share the 0x65 high byte and run from 0x6500 to 0x6600. FIRST_COMMAND and
 * SELECTOR both hold 0x6500.
 */
public enum AnnCommandID {
  FIRST_COMMAND(0x6500),
  RESERVED(0x65ff),
  LAST_COMMAND(0x6600),
  SELECTOR(0x6500),
  NEW_RECTANGLE(0x6501),
  NEW_CIRCLE(0x6502),
  NEW_ARROW(0x6503),
  NEW_ARC(0x6504),
  NEW_PICTURE(0x6505),
  NEW_TEXT(0x6506),
  NEW_BALLOON(0x6507),
  NEW_POLYGON(0x6508),
  FILL_COLOR(0x6509),
  BORDER_COLOR(0x650a),
  CUT(0x650b),
  COPY(0x650c),
  PASTE(0x650d),
  BRING_TO_FRONT(0x650e),
  SEND_TO_BACK(0x650f),
  GROUP(0x6510),
  UNGROUP(0x6511),
  FLIP_VERTICAL(0x6512),
  FLIP_HORIZONTAL(0x6513),
  ROTATE_RIGHT(0x6514),
  ROTATE_LEFT(0x6515),
  ATTACH(0x6516),
  DETACH(0x6517),
  ATTACH_CENTER(0x6518),
  ATTACH_ELASTIC(0x6519),
  LOCK(0x651a),
  DELETE(0x651b),
  OBJECT(0x651c),
  BORDER_WIDTH(0x651d),
  BORDER_STYLE(0x651e),
  CHANGE_FONT(0x651f),
  LOAD_PICTURE(0x6520);

  private final int underlyingValue;

  private AnnCommandID(int value) {
    this.underlyingValue = value;
  }

  /**
   * Return the enumeration underlying value
   *
   * @param enumType - the enumeration type
   */
  public static int getUnderlyingValue(AnnCommandID enumType) {
    return enumType.underlyingValue;
  }

  /**
   * Return a single enumeration value from the underlying value
   *
   * @param underlyingEnumValue - the underlying value
   */
  public static AnnCommandID getEnumValue(int underlyingEnumValue) {
    // Returns the first match in declaration order, so 0x6500 always yields FIRST_COMMAND and
    // never SELECTOR. An unmatched value throws IllegalArgumentException.
    for (AnnCommandID eval : AnnCommandID.values()) {
      if (getUnderlyingValue(eval) == underlyingEnumValue) {
        return eval;
      }
    }
    throw new java.lang.IllegalArgumentException();
  }

  /**
   * Return an enumeration set from the underlying value
   *
   * @param underlyingEnumValue - the underlying value
   */
  public static EnumSet<AnnCommandID> getEnumSetValue(int underlyingEnumValue) {
    AnnCommandID[] values = AnnCommandID.values();
    java.util.Arrays.sort(values);
    java.util.EnumSet<AnnCommandID> set = java.util.EnumSet.noneOf(AnnCommandID.class);
    for (AnnCommandID e : values) {
      int ev = getUnderlyingValue(e);
      // A member is added when all its bits lie in the remainder, and those bits are then removed.
      // For 0x6501, FIRST_COMMAND takes 0x6500 and leaves 0x0001, which no later id fits.
      if ((ev & underlyingEnumValue) == ev) {
        underlyingEnumValue -= ev;
        set.add(e);
      }
    }
    return set;
  }

  /**
   * Return the enumeration set underlying value
   *
   * @param enumSet - the enumeration set
   */
  public static int getUnderlyingValue(EnumSet<AnnCommandID> enumSet) {
    int value = 0;
    for (AnnCommandID eval : enumSet) {
      // Ids overlap in their bits, so a set may not map back to itself. For example, NEW_RECTANGLE
      // (0x6501) | NEW_CIRCLE (0x6502) gives 0x6503, the value of NEW_ARROW.
      value |= getUnderlyingValue(eval);
    }
    return value;
  }
}
