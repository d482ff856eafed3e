/*
 * Maps study kinds to the int codes used by the internal layer. It converts a code to one constant
 * or to a set of constants, and a set back to a code.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

public enum StudyType {
  /**
   * @exclude
   */
  ANALYSIS(0),

  /**
   * Statistics study that performs tests.
   */
  TEST(1),

  /**
   * @exclude
   */
  ANALYSIS_MULTI(2),

  /**
   * Multiple statistics study that performs tests.
   */
  TEST_MULTI(3),

  /**
   * @exclude
   */
  DISTRIBUTION(4),

  /**
   * @exclude
   */
  CUSTOM(5);

  private final int value;

  private StudyType(int value) {
    this.value = value;
  }

  /**
   * @exclude
   */
  public static int getUnderlyingValue(StudyType value) {
    return value.value;
  }

  /**
   * @exclude
   */
  public static StudyType getEnumValue(int value) {
    // Linear search by code; a code with no constant, such as 6, raises IllegalArgumentException.
    for (StudyType i : values()) {
      if (getUnderlyingValue(i) == value) {
        return i;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * @exclude
   */
  public static EnumSet<StudyType> getEnumSetValue(int value) {
    StudyType[] values = values();
    // values() returns a fresh copy, so sorting it into declaration order leaves the enum itself
    // untouched.
    Arrays.sort(values);
    EnumSet<StudyType> set = EnumSet.noneOf(StudyType.class);
    int fl = value;

    for (StudyType flag : values) {
      int uval = getUnderlyingValue(flag);
      // ANALYSIS has code 0, so it joins every set. For input 3, the result is ANALYSIS, TEST and
      // ANALYSIS_MULTI, with fl going from 3 to 2 to 0.
      if ((uval & fl) == uval) {
        fl -= uval;
        set.add(flag);
      }
    }
    return set;
  }

  /**
   * @exclude
   */
  public static int getUnderlyingValue(EnumSet<StudyType> set) {
    // An empty set yields 0.
    int val = 0;

    for (StudyType flag : set) {
      val |= getUnderlyingValue(flag);
    }
    return val;
  }
}
