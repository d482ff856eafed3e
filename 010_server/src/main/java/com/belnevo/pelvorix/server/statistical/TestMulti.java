package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Statistical tests for multi-series charts.
 */
public enum TestMulti {
  /**
   * T test of means.
   */
  TTEST_MEANS(0),

  /**
   * T test for equal variance.
   */
  TTEST_EQUAL_VARIANCES(1),

  /**
   * T test for different variance.
   */
  TTEST_DIFFERENT_VARIANCES(2),

  /**
   * T test for paired variables.
   */
  TTEST_MATCHED(3),

  /**
   * F test, equal variant.
   */
  FTEST_EQUAL(4),

  /**
   * F test, greater variant.
   */
  FTEST_GREATER(5),

  /**
   * F test that analyzes variance.
   */
  ANOVA_F(6);

  private final int value;

  private TestMulti(int value) {
    this.value = value;
  }

  /**
   * @exclude
   */
  public static int getUnderlyingValue(TestMulti value) {
    return value.value;
  }

  /**
   * @exclude
   */
  public static TestMulti getEnumValue(int value) {
    // A value matching no constant throws IllegalArgumentException.
    for (TestMulti i : values()) {
      if (getUnderlyingValue(i) == value) {
        return i;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * @exclude
   */
  public static EnumSet<TestMulti> getEnumSetValue(int value) {
    TestMulti[] values = values();
    Arrays.sort(values);
    EnumSet<TestMulti> set = EnumSet.noneOf(TestMulti.class);
    int fl = value;

    for (TestMulti flag : values) {
      int uval = getUnderlyingValue(flag);
      // Values are not single bits: decoding 5 gives TTEST_MEANS, which is 0 and always matches,
      // TTEST_EQUAL_VARIANCES, leaving fl at 4, then FTEST_EQUAL, but not FTEST_GREATER.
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
  public static int getUnderlyingValue(EnumSet<TestMulti> set) {
    int val = 0;

    // ORs the values, so TTEST_MATCHED with FTEST_EQUAL gives 3 | 4 = 7; an empty set gives 0.
    for (TestMulti flag : set) {
      val |= getUnderlyingValue(flag);
    }
    return val;
  }
}
