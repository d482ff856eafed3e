package com.belnevo.pelvorix.server.dataproviders;

import java.util.Arrays;
import java.util.EnumSet;

///<summary>Values that indicate how to set the row heading values for a CrosstabDataProvider.</summary>

public enum RowHeadingSettings 
{

  /**
   * AutoDetect
   */
   AUTO(0),
  /**
   * Row heading values will be made up of dates.
   */
   DATES_AS_LABELS(1),
  /**
   * Row heading values will be set with the x values.
   */
   XVALUES(2),
  /**
   * Row heading values will be set with compressed x values.
   */
   COMPRESSED_XVALUES(3);
   public static int getUnderlyingValue(RowHeadingSettings enumInstance)
   {
     return enumInstance.underlyingValue;
   }
   /**
    * Linear search; a value with no matching constant throws IllegalArgumentException.
    */
   public static RowHeadingSettings getEnumValue(int underlyingValue)
   {
      for (RowHeadingSettings enumInstance : values())
      {
         if (getUnderlyingValue(enumInstance) == underlyingValue)
         {
            return enumInstance;
         }
      }
      throw new IllegalArgumentException();
   }

  public static EnumSet<RowHeadingSettings> getEnumSetValue(int underlyingValue)
  {
    RowHeadingSettings[] enumInstancesSorted = values();
    // Enum natural order is declaration order, so values are tested in ascending order, 0 to 3.
    Arrays.sort(enumInstancesSorted);
    EnumSet<RowHeadingSettings> enumSet = EnumSet.noneOf(RowHeadingSettings.class);
    for (RowHeadingSettings enumInstance : enumInstancesSorted)
    {
      int flag = getUnderlyingValue(enumInstance);
      // AUTO (0) always matches. For 3: DATES_AS_LABELS (1) leaves 2, XVALUES (2) leaves 0, and
      // COMPRESSED_XVALUES (3) fails, giving {AUTO, DATES_AS_LABELS, XVALUES}.
      if ((flag & underlyingValue) == flag)
      {
        underlyingValue -= flag;
        enumSet.add(enumInstance);
      }
    }

    return enumSet;
  }
  public static int getUnderlyingValue(EnumSet<RowHeadingSettings> enumSet)
  {
    java.util.Iterator<RowHeadingSettings> iter = enumSet.iterator();
    int result = 0;
    while (iter.hasNext())
    {
      // Values overlap: {DATES_AS_LABELS, XVALUES} gives 1|2 = 3, the same as COMPRESSED_XVALUES
      // alone.
      result |= getUnderlyingValue(iter.next());
    }

    return result;
  }
   private final int underlyingValue;
  RowHeadingSettings(int underlying)
  {
    underlyingValue = underlying;
  }
}
