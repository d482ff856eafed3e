package com.belnevo.pelvorix.server.annotation;

import java.util.EnumSet;

/**
 * Values are 0, 1 and 2. Because ORIGINAL is 0, getEnumSetValue includes it for every input.
 */
public enum AnnImageMode {
  ORIGINAL(0),
  STRETCH(1),
  TILE(2);

  private final int underlyingValue;

  private AnnImageMode(int value) {
    this.underlyingValue = value;
  }

  /**
   * Return the enumeration underlying value
   *
   * @param enumType - the enumeration type
   */
  public static int getUnderlyingValue(AnnImageMode enumType) {
    return enumType.underlyingValue;
  }

  /**
   * Return a single enumeration value from the underlying value
   *
   * @param underlyingEnumValue - the underlying value
   */
  public static AnnImageMode getEnumValue(int underlyingEnumValue) {
    for (AnnImageMode eval : AnnImageMode.values()) {
      if (getUnderlyingValue(eval) == underlyingEnumValue) {
        return eval;
      }
    }
    // Any value other than 0, 1 or 2 throws IllegalArgumentException.
    throw new java.lang.IllegalArgumentException();
  }

  /**
   * Return an enumeration set from the underlying value
   *
   * @param underlyingEnumValue - the underlying value
   */
  public static EnumSet<AnnImageMode> getEnumSetValue(int underlyingEnumValue) {
    AnnImageMode[] values = AnnImageMode.values();
    java.util.Arrays.sort(values);
    java.util.EnumSet<AnnImageMode> set = java.util.EnumSet.noneOf(AnnImageMode.class);
    for (AnnImageMode e : values) {
      int ev = getUnderlyingValue(e);
      // For 3: ORIGINAL (0) always fits, STRETCH (1) leaves 2, and TILE (2) leaves 0, so the set
      // holds all three. Bits that no member covers are ignored.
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
  public static int getUnderlyingValue(EnumSet<AnnImageMode> enumSet) {
    int value = 0;
    for (AnnImageMode eval : enumSet) {
      value |= getUnderlyingValue(eval);
    }
    return value;
  }
}
