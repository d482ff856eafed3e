/*
 * Maps public random-data style flags to integer bit values and converts those integers to single
 * constants or to EnumSets of them, and back.
 */
package com.belnevo.pelvorix.server;

public enum RandomDataStyles
{
  NONE(0),
  XVALUES(1),
  FROM_VALUES(2),
  NEGATIVE_VALUES(4),
  LABELS(8),
  DISABLED(16);

  private final int underlyingValue;

  private RandomDataStyles(int val)
  {
    this.underlyingValue = val;
  }
	
  public static int getUnderlyingValue(RandomDataStyles value)
  {
    return value.underlyingValue;
  }
  
  public static RandomDataStyles getEnumValue(int val)
  {
    for (RandomDataStyles obj : values())
    {
      if (getUnderlyingValue(obj) == val)
      {
        return obj;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Tests each member's mask against val in ordinal order, and NONE's mask is 0, so it always
   * matches. For example, 5 yields NONE, XVALUES and NEGATIVE_VALUES, with val ending at 0. Bits
   * such as 32 that match no member are dropped.
   */
  public static java.util.EnumSet<RandomDataStyles> getEnumSetValue(int val)
  {
    RandomDataStyles[] members = values();
    java.util.Arrays.sort(members);
    java.util.EnumSet<RandomDataStyles> list = java.util.EnumSet.noneOf(RandomDataStyles.class);
    for(RandomDataStyles item : members)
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
   * ORs the masks together, so an empty set, or one holding only NONE, gives 0.
   */
  public static int getUnderlyingValue(java.util.EnumSet<RandomDataStyles> value)
  {
    int val = 0;
    for (RandomDataStyles obj : value)
    {
      val |= getUnderlyingValue(obj);
    }
    return val;
  }
}
