package com.belnevo.pelvorix.server.annotation;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Values of this enumeration define standard chart annotation attributes.
 */

public enum StdAttr 
{

  /**
   * Defines the color of the annotation.
   */
   COLOR(0),
  /**
   * Whether the annotation has a border.
   */
   BORDER(1),
  /**
   * Defines the border color of the annotation.
   */
   BORDER_COLOR(2),
  /**
   * Defines the border width of the annotation.
   */
   BORDER_WIDTH(3),
  /**
   * Defines the border style of the annotation.
   */
   BORDER_STYLE(4),
  /**
   * Defines the attachment of the annotation.
   */
   ATTACH(5),
  /**
   * Whether the annotation is enabled.
   */
   ENABLE(6),
  /**
   * The object linked to the annotation.
   */
   LINK(7),
  /**
   * Whether the annotation is visible.
   */
   VISIBLE(8),
  /**
   * Defines the pattern of the annotation.
   */
   PATTERN(9);
   public static int getUnderlyingValue(StdAttr enumInstance)
   {
     return enumInstance.underlyingValue;
   }
   /**
    * Linear search; a value with no matching constant throws IllegalArgumentException.
    */
   public static StdAttr getEnumValue(int underlyingValue)
   {
      for (StdAttr enumInstance : values())
      {
         if (getUnderlyingValue(enumInstance) == underlyingValue)
         {
            return enumInstance;
         }
      }
      throw new IllegalArgumentException();
   }

  public static EnumSet<StdAttr> getEnumSetValue(int underlyingValue)
  {
    StdAttr[] enumInstancesSorted = values();
    // Enum natural order is declaration order, so constants are tested in ascending value, 0 to 9.
    Arrays.sort(enumInstancesSorted);
    EnumSet<StdAttr> enumSet = EnumSet.noneOf(StdAttr.class);
    for (StdAttr enumInstance : enumInstancesSorted)
    {
      int flag = getUnderlyingValue(enumInstance);
      // COLOR (0) always matches. For 3: COLOR, then BORDER (1) leaves 2, BORDER_COLOR (2) leaves
      // 0, and BORDER_WIDTH (3) no longer matches, giving {COLOR, BORDER, BORDER_COLOR}.
      if ((flag & underlyingValue) == flag)
      {
        underlyingValue -= flag;
        enumSet.add(enumInstance);
      }
    }

    return enumSet;
  }
  public static int getUnderlyingValue(EnumSet<StdAttr> enumSet)
  {
    java.util.Iterator<StdAttr> iter = enumSet.iterator();
    int result = 0;
    while (iter.hasNext())
    {
      // Values overlap: {BORDER, BORDER_COLOR} gives 1|2 = 3, the same as BORDER_WIDTH alone.
      result |= getUnderlyingValue(iter.next());
    }

    return result;
  }
   private final int underlyingValue;
  StdAttr(int underlying)
  {
    underlyingValue = underlying;
  }
}
