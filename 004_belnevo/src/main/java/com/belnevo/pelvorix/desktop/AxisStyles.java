/*
 * Defines axis style flags, each tied to an int bit value, and converts between that int form and
 * single constants or EnumSets. getEnumSetValue splits a combined int into flags, and
 * getUnderlyingValue(EnumSet) ORs them back together, so a set of single-bit flags survives the
 * round trip.
 */
package com.belnevo.pelvorix.desktop;

public enum AxisStyles
{
	HIDE_TEXT(1),
	NOTIFY(2),
	SHOW_2LEVELS(4),
	SINGLE_LINE(8),
	BREAK_ZERO(32),
	HIDE(64),
	NOT_CLIPPED(128),
	CENTERED(512),
	ROTATE_TEXT(1024),
	LONG_TICK(2048),
	AUTO_SCALE(4096),
	FORCE_ZERO(8192),
	SHOW_ENDS(16384),
	ROUND_STEP(32768),
	IGNORE_LABELS(65536),
	GRID_FRONT(131072),
	INVERTED(262144),
	DETECT_AREA(524288),
	SHOW_INTERMEDIATE_LOG_LABELS(1048576),
	AUTO_MINOR_STEP(2097152),
	AUTO_FIRST_LABEL(4194304),
	AUTO_CENTER(8388608),
	FIX_RIGHT_ALIGNED(16777216),
	AUTO_LABEL_LAYOUT(33554432),
	ALLOW_HALF(67108864),
	HIGHLIGHT_VALUES(134217728),
	LEFT_ALIGNED(268435456),
	DO_NOT_RESET(536870912),
	DEFAULT(250132520),;	
	
  private final int underlyingValue;

  private AxisStyles(int i)
  { 
      underlyingValue = i; 
  }

    
  public static int getUnderlyingValue(AxisStyles val) 
  {
    return val.underlyingValue;
  }
  
  /**
   * Matches the exact value only, so 3 throws IllegalArgumentException because no constant holds
   * 3.
   */
  public static AxisStyles getEnumValue(int val)
  {
    for(AxisStyles x : values())
    {
      if(getUnderlyingValue(x) == val)
        return x;
    }
    
    throw new IllegalArgumentException();
  }

  public static java.util.EnumSet<AxisStyles> getEnumSetValue(int val)
  {
    AxisStyles[] vals = values();
    
    // Enum natural order is declaration order, so flags are tested from HIDE_TEXT down to DEFAULT.
    java.util.Arrays.sort(vals);
    
    java.util.EnumSet<AxisStyles> set = java.util.EnumSet.noneOf(AxisStyles.class);
    
    // Collects every flag whose bits are all set in the value
    for(AxisStyles curVal : vals)
    {
      int ru = getUnderlyingValue(curVal);
      
      // Each flag is tested against what is left, not the original value. For 5, HIDE_TEXT matches
      // leaving 4, NOTIFY fails, SHOW_2LEVELS matches leaving 0, and nothing later matches.
      if((ru & val) == ru)
      {
        val -= ru;
        set.add(curVal);
      }
    }
    
    return set;
  }

  public static int getUnderlyingValue(java.util.EnumSet<AxisStyles> val)
  {
    // An empty set yields 0.
    int ret = 0;
    
    for(AxisStyles x : val)
    {
      ret |= AxisStyles.getUnderlyingValue(x);
    }
    
    return ret;
  }
}
