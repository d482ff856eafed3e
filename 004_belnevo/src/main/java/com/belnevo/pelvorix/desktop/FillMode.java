/*
 * Maps fill modes to the codes 0 to 3 and back; getEnumValue throws IllegalArgumentException for
 * any other code.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FillMode
{
	SOLID(0),

	MONOCHROME(1),

	PATTERN(2),

	GRADIENT(3);

  private final int underlyingValue;

  private FillMode (int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  public static int getUnderlyingValue(FillMode enumValue)
  {
    return enumValue.underlyingValue;
  }

  public static FillMode getEnumValue(int underlyingValue)
  {
    for(FillMode value : FillMode.values())
    {
      if(FillMode.getUnderlyingValue(value) == underlyingValue)
      {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  public static EnumSet<FillMode> getEnumSetValue(int value)
  {
    int rest = value;
    FillMode[] vals = FillMode.values();
    Arrays.sort(vals);
    EnumSet<FillMode> res = EnumSet.noneOf(FillMode.class);
    for(FillMode val : vals)
    {
      // SOLID (0) matches every value; 3 splits into SOLID, MONOCHROME and PATTERN rather than
      // GRADIENT, because the walk claims 1 and 2 before it reaches 3.
      int um = FillMode.getUnderlyingValue(val);
      if((um & rest) == um)
      {
        rest = rest - um;
        res.add(val);
      }
    }
    return res;
  }
  
  public static int getUnderlyingValue(EnumSet<FillMode> set)
  {
    int value = 0;
    for(FillMode val : set)
    {
      value |= FillMode.getUnderlyingValue(val);
    }     
    return value;
  }
}
