/*
 * Pairs the two real-time modes with integer codes 0 and 1 and converts between codes, constants
 * and EnumSets.
 */
package com.belnevo.pelvorix.server;

public enum RealTimeMode
{
  SCROLL(0),
  LOOP(1);

  private final int underlyingValue;

  private RealTimeMode(int val)
  {
    this.underlyingValue = val;
  }
	
  public static int getUnderlyingValue(RealTimeMode value)
  {
    return value.underlyingValue;
  }
  
  /**
   * Linear scan over the constants, throwing IllegalArgumentException when no code equals val.
   */
  public static RealTimeMode getEnumValue(int val)
  {
    for (RealTimeMode obj : values())
    {
      if (getUnderlyingValue(obj) == val)
      {
        return obj;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * SCROLL's code is 0, so its mask always matches: 0 decodes to SCROLL alone, and 1 decodes to
   * SCROLL and LOOP.
   */
  public static java.util.EnumSet<RealTimeMode> getEnumSetValue(int val)
  {
    RealTimeMode[] members = values();
    java.util.Arrays.sort(members);
    java.util.EnumSet<RealTimeMode> list = java.util.EnumSet.noneOf(RealTimeMode.class);
    for(RealTimeMode item : members)
    {
      int mask = getUnderlyingValue(item);
      if((val & mask) == mask)
      {
        list.add(item);
        val -= mask;
      }
    }
    return list;
  }
  
  /**
   * Only LOOP contributes a bit, so the result is 1 when LOOP is present and 0 otherwise.
   */
  public static int getUnderlyingValue(java.util.EnumSet<RealTimeMode> value)
  {
    int val = 0;
    for (RealTimeMode obj : value)
    {
      val |= getUnderlyingValue(obj);
    }
    return val;
  }
}
