/*
 * Pairs the two real-time add actions with integer codes 0 and 1 and converts between codes,
 * constants and EnumSets.
 */
package com.belnevo.pelvorix.server;

public enum RealTimeAction
{
  APPEND(0),
  INSERT(1);

  private final int underlyingValue;

  private RealTimeAction(int val)
  {
    this.underlyingValue = val;
  }
	
  public static int getUnderlyingValue(RealTimeAction value)
  {
    return value.underlyingValue;
  }
  
  /**
   * Returns the constant whose code equals val and throws IllegalArgumentException for any other
   * value.
   */
  public static RealTimeAction getEnumValue(int val)
  {
    for (RealTimeAction obj : values())
    {
      if (getUnderlyingValue(obj) == val)
      {
        return obj;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * APPEND's code is 0, so its mask always matches: 0 decodes to APPEND alone, and 1 decodes to
   * both APPEND and INSERT.
   */
  public static java.util.EnumSet<RealTimeAction> getEnumSetValue(int val)
  {
    RealTimeAction[] members = values();
    java.util.Arrays.sort(members);
    java.util.EnumSet<RealTimeAction> list = java.util.EnumSet.noneOf(RealTimeAction.class);
    for(RealTimeAction item : members)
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
   * Only INSERT sets a bit, so any set holding it encodes to 1 and every other set to 0.
   */
  public static int getUnderlyingValue(java.util.EnumSet<RealTimeAction> value)
  {
    int val = 0;
    for (RealTimeAction obj : value)
    {
      val |= getUnderlyingValue(obj);
    }
    return val;
  }
}
