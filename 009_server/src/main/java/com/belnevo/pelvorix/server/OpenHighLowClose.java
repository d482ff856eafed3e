/*
 * Maps the LOW, OPEN, CLOSE and HIGH constants to codes 0 to 3 and converts between constants,
 * single codes and code sets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum OpenHighLowClose
{
  LOW(0), 
  OPEN(1), 
  CLOSE(2), 
  HIGH(3);

  private final int underlyingValue;

  private OpenHighLowClose(int paramInt)
  {
    this.underlyingValue = paramInt;
  }

  public static int getUnderlyingValue(OpenHighLowClose paramOpenHighLowClose)
  {
    return paramOpenHighLowClose.underlyingValue;
  }

  /**
   * Returns the constant whose code equals the argument; a code outside 0 to 3 throws
   * IllegalArgumentException.
   */
  public static OpenHighLowClose getEnumValue(int paramInt)
  {
    for (OpenHighLowClose localOpenHighLowClose : values())
    {
      if (getUnderlyingValue(localOpenHighLowClose) == paramInt)
        return localOpenHighLowClose;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Walks the constants in declaration order, keeping each whose code bits all remain and
   * subtracting it. For 3: LOW(0) always passes, OPEN(1) leaves 2, CLOSE(2) leaves 0, and HIGH(3)
   * then fails, so the result is {LOW, OPEN, CLOSE}.
   */
  public static EnumSet<OpenHighLowClose> getEnumSetValue(int paramInt)
  {
    OpenHighLowClose[] arrayOfOpenHighLowClose = values();
    Arrays.sort(arrayOfOpenHighLowClose);
    EnumSet localEnumSet = EnumSet.noneOf(OpenHighLowClose.class);
    for (OpenHighLowClose localOpenHighLowClose : arrayOfOpenHighLowClose)
    {
      int i = getUnderlyingValue(localOpenHighLowClose);
      if ((i & paramInt) == i)
      {
        paramInt -= i;
        localEnumSet.add(localOpenHighLowClose);
      }
    }
    return localEnumSet;
  }

  /**
   * ORs the members' codes; {OPEN, CLOSE} gives 3 and an empty set gives 0.
   */
  public static int getUnderlyingValue(EnumSet<OpenHighLowClose> paramEnumSet)
  {
    int i = 0;
    for (OpenHighLowClose localOpenHighLowClose : paramEnumSet)
      i |= getUnderlyingValue(localOpenHighLowClose);
    return i;
  }
}
