package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Represents formulas for distribution calculation.
 */
public enum DistributionFormula
{
  /**
   * Normal distribution
   */
  NORMAL(0),
  
  /**
   * Student's distribution
   */
  T(1),

  /**
   * Fisher distribution
   */
  F(2),

  /**
   * Chi square distribution
   */
  CHI_SQUARE(3),

  /**
   * Cumulative normal
   */
  CUMULATIVE_NORMAL(4),

  /**
   * Student's distribution, cumulative
   */
  CUMULATIVE_T(5),

  /**
   * Fisher's distribution, cumulative
   */
  CUMULATIVE_F(6),

  /**
   * Chi square distribution, cumulative
   */
  CUMULATIVE_CHI_SQUARE(7),

  /**
   * Inverse form of cumulative normal
   */
  INVERSE_CUMULATIVE_NORMAL(8),

  /**
   * Inverse form of cumulative student's distribution
   */
  INVERSE_CUMULATIVE_T(9),

  /**
   * Inverse form of cumulative fisher distribution
   */
  INVERSE_CUMULATIVE_F(10),

  /**
   * Inverse form of cumulative chi square distribution
   */
  INVERSE_CUMULATIVE_CHI_SQUARE(11),

  /**
   * Custom distribution
   */
  CUSTOM(12);

  private final int value;

  private DistributionFormula(int value)
  {
    this.value = value;
  }

  /** @exclude */ @SuppressWarnings("UnusedDeclaration")
  public static int getUnderlyingValue(DistributionFormula value)
  {
    // A null value throws NullPointerException here.
    return value.value;
  }

  /** @exclude */ @SuppressWarnings("UnusedDeclaration")
  public static DistributionFormula getEnumValue(int underlying)
  {
    for (DistributionFormula value: DistributionFormula.values())
    {
      if (getUnderlyingValue(value) == underlying)
      {
        return value;
      }
    }
    // Any number outside 0 to 12 throws IllegalArgumentException.
    throw new IllegalArgumentException();
  }

  /** @exclude */ @SuppressWarnings("UnusedDeclaration")
  public static EnumSet<DistributionFormula> getEnumSetValue(int underlying)
  {
    DistributionFormula[] values = DistributionFormula.values();
    // Sorting an enum uses declaration order, which here is ascending value. values() returns a
    // fresh array, so sorting it affects nothing else.
    Arrays.sort(values);
    EnumSet<DistributionFormula> result = EnumSet.noneOf(DistributionFormula.class);
    int leftValue = underlying;
    for (DistributionFormula value : values)
    {
      int v = getUnderlyingValue(value);
      // Values are sequential, not bit flags, and NORMAL is 0, so NORMAL is always added. For 3,
      // the set gets NORMAL, then T (left goes from 3 to 2), then F (2 to 0), and CHI_SQUARE fails
      // 3 & 0.
      if ((v & leftValue) == v)
      {
        leftValue -= v;
        result.add(value);
      }
    }
    return result;
  }

  /** @exclude */ @SuppressWarnings("UnusedDeclaration")
  public static int getUnderlyingValue(EnumSet<DistributionFormula> value)
  {
    // An empty set gives 0, the same as a set holding only NORMAL.
    int result = 0;
    for (DistributionFormula item : value)
    {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
