package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * <para>
 * Various styles of data source processing.
 * </para>
 * 
 */
public enum DataSourceStyles
{
  /**
   * <para>
   * Keeps the current scale of series when loading new data.
   * </para>
   * 
   */
  KEEP_SCALE(8),
  /**
   * <para>
   * Transposes data from data source.
   * </para>
   * 
   */
  TRANSPOSE(16),
  /**
   * <para>
   * Reads blob fields as text.
   * </para>
   * 
   */
  USE_BLOB_TEXT(32),
  /**
   * <para>
   * Keeps the existing series legends.
   * </para>
   * 
   */
  KEEP_SERIES_LEGEND(64),
  /**
   * <para>
   * Keeps the existing point labels.
   * </para>
   * 
   */
  KEEP_LABELS(128),
  /**
   * <para>
   * Reads X values from the data source.
   * </para>
   * 
   */
  READ_XVALUES(512),
  /**
   * <para>
   * Reads YFrom values from the data source.
   * </para>
   * 
   */
  READ_YFROM_VALUES(1024),
  /**
   * <para>
   * Uses dates as labels.
   * </para>
   * 
   */
  DATES_AS_LABELS(2048),
  /**
   * <para>
   * Rewinds the data source before reading.
   * </para>
   * 
   */
  REWIND_BEFORE_READING(4096),
  /**
   * NONE is 0, and DEFAULT shares 4096 with REWIND_BEFORE_READING, so neither has a bit of its
   * own.
   */
  NONE(0),
  DEFAULT(4096);

  private final int underlyingValue;

  DataSourceStyles(int value)
  {
    this.underlyingValue = value;
  }

  /**
   * Gets the value of the enum to be used in underlying code
   * 
   * Enum to get underlying value for.
   * 
   * @return The underlying value of the specified enum member.
   */
  public static int getUnderlyingValue(DataSourceStyles value)
  {
    return value.underlyingValue;
  }

  /**
   * Gets an enum based on the value of the underlying code
   * 
   * The integer representation of the enum.
   * 
   * @return The underlying enum represented by the specified value.
   */
  public static DataSourceStyles getEnumValue(int value)
  {
    // Constants are checked in declaration order, so 4096 always returns REWIND_BEFORE_READING and
    // never DEFAULT. Unknown codes throw IllegalArgumentException.
    for (DataSourceStyles item : DataSourceStyles.values())
    {
      if (DataSourceStyles.getUnderlyingValue(item) == value)
      {
        return item;
      }
    }
    throw new IllegalArgumentException();
  }

  /**
   * Gets enum based on the value of the underlying code
   * 
   * The integer representation of the enum.
   * 
   * @return The underlying enum represented by the set of values.
   */
  public static EnumSet<DataSourceStyles> getEnumSetValue(int value)
  {
    DataSourceStyles[] values = DataSourceStyles.values();
    // Sorting keeps declaration order, and that order decides which constant claims bits that are
    // shared.
    Arrays.sort(values);

    EnumSet<DataSourceStyles> s = EnumSet.noneOf(DataSourceStyles.class);
    for(DataSourceStyles item: values)
    {
      int v = DataSourceStyles.getUnderlyingValue(item);
      if((v & value) == v)
      {
        // Subtracting stops DEFAULT from matching after REWIND_BEFORE_READING has taken 4096. For
        // example, 24 gives KEEP_SCALE, TRANSPOSE and NONE, and 4096 gives REWIND_BEFORE_READING
        // and NONE. Bits such as 256 are dropped without error.
        value -= v;
        s.add(item);
      }
    }

    return s;
  }

  /**
   * Gets the values of the enum to be used in underlying code
   * 
   * The enum to get underlying values for.
   * 
   * @return The underlying value of the specified enum member.
   */
  public static int getUnderlyingValue(EnumSet<DataSourceStyles> value)
  {
    int result = 0;
    for(DataSourceStyles item: value)
    {
      // An empty set gives 0, and DEFAULT or REWIND_BEFORE_READING alone each give 4096.
      result |= DataSourceStyles.getUnderlyingValue(item);
    }
    return result;
  }
}
