/*
 * Maps three border constants to integer codes and back, both one at a time and as bit-flag sets
 * that are joined with OR and split by masking.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockBorder {
   NONE(0), EXTERNAL(1),
   INTERNAL(2);

   private final int underlyingValue;

   DockBorder(int value) {
      underlyingValue = value;
   }

   public static int getUnderlyingValue(DockBorder value) {
      return value.underlyingValue;
   }

   /**
    * Searches the constants in order and returns the first whose code matches; a code with no
    * constant, such as 5, throws IllegalArgumentException.
    */
   public static DockBorder getEnumValue(int value) {
      DockBorder[] values = DockBorder.values();
      for (DockBorder b : values) {
         if (getUnderlyingValue(b) == value) {
            return b;
         }
      }
      throw new IllegalArgumentException();
   }

   public static EnumSet<DockBorder> getEnumSetValue(int value) {
      DockBorder[] values = DockBorder.values();
      Arrays.sort(values);
      EnumSet<DockBorder> enumSet = EnumSet.noneOf(DockBorder.class);
      for (DockBorder enumValue : values) {
         int underlyingValue = getUnderlyingValue(enumValue);
         // NONE's code 0 passes this mask test for any input; for 3 the set gets NONE, then
         // EXTERNAL (leaving 2), then INTERNAL.
         if ((underlyingValue & value) == underlyingValue) {
            value -= underlyingValue;
            enumSet.add(enumValue);
         }
      }
      return enumSet;
   }

   public static int getUnderlyingValue(EnumSet<DockBorder> enumSet) {
      int value = 0;
      for (DockBorder dockBorder : enumSet) {
         // An empty set yields 0.
         value |= getUnderlyingValue(dockBorder);
      }
      return value;
   }
}
