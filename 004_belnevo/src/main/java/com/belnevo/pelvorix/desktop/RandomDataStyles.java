/*
 * Bit flags where each constant holds one bit of an integer mask and NONE holds zero, with helpers
 * that convert single constants and EnumSets to and from that mask.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum RandomDataStyles {
      
 NONE(0),
 XVALUES(0x1),
 FROM_VALUES(0x2),
 NEGATIVE_VALUES(0x4),
 LABELS(0x8),
 DISABLED(0x10);
 
  private final int value;

  private RandomDataStyles(int value)
  {
    this.value = value;
  }

  public static int getUnderlyingValue(RandomDataStyles e) {
    return e.value;
  }
  
  /**
   * Matches only a value equal to one constant, so a combined mask such as 0x3 throws
   * IllegalArgumentException.
   */
  public static RandomDataStyles getEnumValue(int v) {
    for(RandomDataStyles e : RandomDataStyles.values())
      if(getUnderlyingValue(e)==v) return e;
    throw new IllegalArgumentException();
  }
  
 /**
  * Enum natural order is declaration order, so flags are tested from NONE upward, and a flag is
  * added when all of its bits are set in v. NONE's zero value passes for every v, so NONE appears
  * in every result. Bits with no constant, such as 0x20, are dropped.
  */
 public static EnumSet<RandomDataStyles> getEnumSetValue(int v){
    RandomDataStyles[] vals = RandomDataStyles.values();
    Arrays.sort(vals);
    EnumSet<RandomDataStyles> set = EnumSet.noneOf(RandomDataStyles.class);
    for(RandomDataStyles e : vals)
    {
        int uv = getUnderlyingValue(e);
        if((uv & v) == uv)
        {
            v-=uv;
            set.add(e);
        }
    }
    return set;
  }

    /**
     * ORs the flags together, so NONE adds nothing and an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<RandomDataStyles> values){
        int v=0;
        for (RandomDataStyles e : values)
            v|=getUnderlyingValue(e);
        return v;
    }
}
