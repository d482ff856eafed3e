/*
 * Lists five format kinds, each tied to a fixed int passed to and from the native format type.
 * Static helpers convert between a constant and its int, and between an EnumSet and an int made by
 * OR-ing the members' values.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum ValueFormatType
{
  NUMERIC(0),
  CURRENCY(1),
  SCIENTIFIC(2),
  PERCENTAGE(3),
  CUSTOM(4);

  private final int underlyingValue;

  private ValueFormatType(int value)
  {
    underlyingValue = value;
  }

  public static int getUnderlyingValue(ValueFormatType item)
  {
    return item.underlyingValue;
  }

  public static ValueFormatType getEnumValue(int index)
  {
    // Linear search over values(); an int with no constant, such as 5, throws
    // IllegalArgumentException.
    for (ValueFormatType i : values())
    {
      if (getUnderlyingValue(i) == index)
      {
        return i;
      }
    }

    throw new IllegalArgumentException();
  }

  public static EnumSet<ValueFormatType> getEnumSetValue(int flags)
  {
    ValueFormatType[] list = values();
    Arrays.sort(list);

    EnumSet<ValueFormatType> result = EnumSet.noneOf(ValueFormatType.class);
    for (ValueFormatType i : list)
    {
      int bit = getUnderlyingValue(i);
      if ((bit & flags) == bit)
      {
        flags -= bit;
        result.add(i);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(EnumSet<ValueFormatType> items)
  {
    int result = 0;
    // For example, {CURRENCY, SCIENTIFIC} gives 1 | 2 = 3, and an empty set gives 0.
    for (ValueFormatType i : items)
    {
      result |= getUnderlyingValue(i);
    }
    return result;
  }
}
