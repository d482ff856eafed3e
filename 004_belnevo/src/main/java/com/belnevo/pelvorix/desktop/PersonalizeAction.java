/*
 * Maps the SAVE and LOAD actions to the integers 0 and 1 and back, either one value at a time or
 * as a bit mask held in an EnumSet.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeAction
{
  SAVE(0),
  
  LOAD(1);
  
  private final int underlyingValue;
  
  private PersonalizeAction(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(PersonalizeAction enumVal)
  {
    return enumVal.underlyingValue;
  }
  
  /**
   * Scans the members for an exact match and throws IllegalArgumentException for any other
   * integer, such as 2.
   */
  public static PersonalizeAction getEnumValue(int underlyingValue)
  {
    for (PersonalizeAction v : values()) {
      if (getUnderlyingValue(v) == underlyingValue) {
        return v;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * For 1 the result holds both SAVE and LOAD, because SAVE's value 0 passes the bit test for any
   * input; for 0 it holds SAVE alone.
   */
  public static EnumSet<PersonalizeAction> getEnumSetValue(int underlyingValue)
  {
    PersonalizeAction[] v = values();
    Arrays.sort(v);
    EnumSet<PersonalizeAction> result = EnumSet.noneOf(PersonalizeAction.class);
    int accumulator = underlyingValue;
    for (PersonalizeAction t : v)
    {
      int u = getUnderlyingValue(t);
      if ((accumulator & u) == u)
      {
        accumulator -= u;
        result.add(t);
      }
    }
    return result;
  }
  
  /**
   * Combines the members' values with OR, so an empty set and {SAVE} both give 0.
   */
  public static int getUnderlyingValue(EnumSet<PersonalizeAction> enumsetVal)
  {
    int result = 0;
    for (PersonalizeAction v : enumsetVal) {
      result |= (getUnderlyingValue(v));
    }
    return result;
  }
}
