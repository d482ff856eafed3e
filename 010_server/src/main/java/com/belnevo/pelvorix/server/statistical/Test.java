/*
 * Lists the statistical chart tests with the int codes the internal layer uses. It converts codes
 * to single constants or sets, and sets back to codes.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Statistical tests for charts.
 */
public enum Test {
  /**
   * T test.
   */
  REGRESSION_TTEST(0),

  /**
   * F test.
   */
  REGRESSION_FTEST(1),

  /**
   * Tests the chart for values that trigger the Western Electric rules.
   */
  WECO(2);

  private final int value;

  private Test(int value) {
    this.value = value;
  }

  /**
   * @exclude
   */
  public static int getUnderlyingValue(Test value) {
    return value.value;
  }

  /**
   * @exclude
   */
  public static Test getEnumValue(int value) {
    // Unknown codes, for example 3, raise IllegalArgumentException.
    for (Test i : values()) {
      if (getUnderlyingValue(i) == value) {
        return i;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * @exclude
   */
  public static EnumSet<Test> getEnumSetValue(int value) {
    Test[] values = values();
    Arrays.sort(values);
    EnumSet<Test> set = EnumSet.noneOf(Test.class);
    int fl = value;

    for (Test flag : values) {
      int uval = getUnderlyingValue(flag);
      // Code 0 always passes the mask test, so REGRESSION_TTEST is in every result. For input 2,
      // WECO is added and fl drops to 0, while REGRESSION_FTEST is skipped because 1 & 2 is 0.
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
  public static int getUnderlyingValue(EnumSet<Test> set) {
    int val = 0;

    // ORs the codes together, so REGRESSION_FTEST with WECO yields 3 and an empty set yields 0.
    for (Test flag : set) {
      val |= getUnderlyingValue(flag);
    }
    return val;
  }
}
