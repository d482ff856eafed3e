package com.belnevo.pelvorix.server.annotation;

import java.util.EnumSet;

/**
 * The only member, RIGHT_CLICK, has the value 0.
 */
public enum AnnObjCustCmd {
  RIGHT_CLICK(0x0);

  private final int underlyingValue;

  private AnnObjCustCmd(int value) {
    this.underlyingValue = value;
  }

  /**
   * Return the enumeration underlying value
   *
   * @param enumType - the enumeration type
   */
  public static int getUnderlyingValue(AnnObjCustCmd enumType) {
    return enumType.underlyingValue;
  }

  /**
   * Return a single enumeration value from the underlying value
   *
   * @param underlyingEnumValue - the underlying value
   */
  public static AnnObjCustCmd getEnumValue(int underlyingEnumValue) {
    // Only 0 maps to a member. Any other value throws IllegalArgumentException.
    for (AnnObjCustCmd eval : AnnObjCustCmd.values()) {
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
  public static EnumSet<AnnObjCustCmd> getEnumSetValue(int underlyingEnumValue) {
    AnnObjCustCmd[] values = AnnObjCustCmd.values();
    java.util.Arrays.sort(values);
    java.util.EnumSet<AnnObjCustCmd> set = java.util.EnumSet.noneOf(AnnObjCustCmd.class);
    for (AnnObjCustCmd e : values) {
      int ev = getUnderlyingValue(e);
      // 0 & x is always 0, so every input, including 0, returns a set holding RIGHT_CLICK, and the
      // remainder never changes.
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
  public static int getUnderlyingValue(EnumSet<AnnObjCustCmd> enumSet) {
    // Both the empty set and {RIGHT_CLICK} give 0, so the int cannot tell them apart.
    int value = 0;
    for (AnnObjCustCmd eval : enumSet) {
      value |= getUnderlyingValue(eval);
    }
    return value;
  }
}
