package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/// Specifies the DataGrid highlight style.
public enum DataGridHighlightStyle
{
      NONE(0),
      AUTO(1),
      MARKER(2),
      SERIES(3);


  /**
   * Gets the value of the enum to be used in underlying code
   */
  public static int getUnderlyingValue(DataGridHighlightStyle value)
  {
    // The codes 0 to 3 are sequential, not bit flags.
    return value.underlyingValue;
  }
  /**
   * Gets enum based on the value of the underlying code
   */
  public static DataGridHighlightStyle getEnumValue(int value)
  {
    for(DataGridHighlightStyle item: DataGridHighlightStyle.values())
    {
      if(DataGridHighlightStyle.getUnderlyingValue(item) == value)
         return item;
    }
    // A code that matches no constant throws IllegalArgumentException.
    throw new IllegalArgumentException();
  }
  /**
   * Gets enum based on the value of the underlying code
   */
  public static EnumSet<DataGridHighlightStyle> getEnumSetValue(int value)
  {
    DataGridHighlightStyle[] values = DataGridHighlightStyle.values();
    Arrays.sort(values);
    EnumSet<DataGridHighlightStyle> s = EnumSet.noneOf(DataGridHighlightStyle.class);
    for(DataGridHighlightStyle item: values)
    {
      int val = DataGridHighlightStyle.getUnderlyingValue(item);
      // NONE (0) always matches. For 3, AUTO and MARKER use up its bits first, so the result is
      // NONE, AUTO and MARKER, not SERIES.
      if((val & value) == val)
      {
        value -= val;
        s.add(item);
      }
    }
    return s;
  }

  /**
   * Gets the value of the enum to be used in underlying code
   */
  public static int getUnderlyingValue(EnumSet<DataGridHighlightStyle> value)
  {
    int result = 0;
    for(DataGridHighlightStyle item: value)
    {
      // {AUTO, MARKER} ORs to 3, the same code as SERIES.
      result |= DataGridHighlightStyle.getUnderlyingValue(item);
    }
    return result;
  }

  private final int underlyingValue;
  DataGridHighlightStyle(int value)
  {
    this.underlyingValue = value;
  }
}
