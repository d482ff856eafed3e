/*
 * Maps field usages to integer codes and back. getEnumValue searches the constants for an exact
 * code and throws IllegalArgumentException when none matches, getEnumSetValue splits a code into
 * constants, and the set form of getUnderlyingValue ORs them back together.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FieldUsage
{
	DEFAULT(0),

	LABEL(1),

	VALUE(2),

	XVALUE(3),

	FROM_VALUE(5),

	KEY_LABEL(4),

	COLUMN_HEADING(6),

	ROW_HEADING(7),

	NOT_USED(8);

  private final int underlyingValue;

  private FieldUsage (int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  public static int getUnderlyingValue(FieldUsage enumValue)
  {
    return enumValue.underlyingValue;
  }

  public static FieldUsage getEnumValue(int underlyingValue)
  {
    for(FieldUsage value : FieldUsage.values())
    {
      if(FieldUsage.getUnderlyingValue(value) == underlyingValue)
      {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  public static EnumSet<FieldUsage> getEnumSetValue(int value)
  {
    int rest = value;
    FieldUsage[] vals = FieldUsage.values();
    // Enums sort in declaration order, which values() already returns, so the walk goes in
    // declaration order rather than numeric order: FROM_VALUE (5) is tried before KEY_LABEL (4).
    Arrays.sort(vals);
    EnumSet<FieldUsage> res = EnumSet.noneOf(FieldUsage.class);
    for(FieldUsage val : vals)
    {
      int um = FieldUsage.getUnderlyingValue(val);
      // A constant is claimed when all of its bits are still unclaimed, and DEFAULT (0) always
      // matches; 3 splits into DEFAULT, LABEL and VALUE rather than XVALUE, and ORing those gives
      // 3 again.
      if((um & rest) == um)
      {
        rest = rest - um;
        res.add(val);
      }
    }
    return res;
  }
  
  public static int getUnderlyingValue(EnumSet<FieldUsage> set)
  {
    int value = 0;
    for(FieldUsage val : set)
    {
      value |= FieldUsage.getUnderlyingValue(val);
    }     
    return value;
  }
}
