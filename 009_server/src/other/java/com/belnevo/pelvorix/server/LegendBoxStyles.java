/*
 * Maps legend box style flags to the int bits the internal legend box stores, and converts whole
 * flag sets to and from one bitmask.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum LegendBoxStyles
{
  WORDBREAK(1),
  SHOW_MENU(4),
  RIGHT_ALIGN(16),
  NO_COLOR(32),
  HIDE_PARTIAL(64),
  /**
   * DEFAULT shares 4 with SHOW_MENU, so getEnumValue(4) returns SHOW_MENU, the earlier constant.
   */
  DEFAULT(4);

  LegendBoxStyles(int underlyingValue)
    {
      this.underlyingValue = underlyingValue;
    }

  static public int getUnderlyingValue(LegendBoxStyles enumValue)
    {
      return enumValue.underlyingValue;
    }

  static public LegendBoxStyles getEnumValue(int underlyingValue)
    {
      for (LegendBoxStyles e: values())
      {
        if (getUnderlyingValue(e) == underlyingValue)
        {
          return e;
        }
      }
      throw new IllegalArgumentException();
    }

  static public EnumSet<LegendBoxStyles> getEnumSetValue(int underlyingSetValue)
    {
      LegendBoxStyles[] values = LegendBoxStyles.values();
      // Each matched bit is subtracted as it is taken, so 69 yields WORDBREAK, SHOW_MENU and
      // HIDE_PARTIAL, and DEFAULT is not added because bit 4 is already gone.
      Arrays.sort(values);
      EnumSet<LegendBoxStyles> enumSetValue = EnumSet.noneOf(LegendBoxStyles.class);
      for (LegendBoxStyles value: values)
      {
        int value2 = getUnderlyingValue(value);
        if ((value2 & underlyingSetValue) == value2)
        {
          underlyingSetValue -= value2;
          enumSetValue.add(value);
        }
      }
      return enumSetValue;
    }

  static public int getUnderlyingValue(EnumSet<LegendBoxStyles> underlyingEnumSet)
    {
      int rc = 0;
      for(LegendBoxStyles style: underlyingEnumSet)
      {
        rc |= getUnderlyingValue(style);
      }
      return rc;
    }

  private final int underlyingValue;
}
