/*
 * Lists the calculation kinds an axis section can use; each constant wraps its int in an
 * Underlying so it can travel as a framework Enum. Underlying converts in both directions:
 * toCalculation matches a single int exactly, while combine and toEnumSet treat the ints as bit
 * masks. Copies go through _shallowCopyFrom, which copies mValue after the base class has copied
 * its part.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AxisSectionCalculation {
   None(0),
   Quartile(1),
   StandardDeviation1(2),
   StandardDeviation2(3),
   StandardDeviation3(4);

   /**
    * Built once for each constant; underlyingOf hands back this very instance, while copy returns
    * a clone.
    */
   public final Underlying mUnderlyingValue;

   private AxisSectionCalculation(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public int mValue;
      public static final int None = 0;
      public static final int Quartile = 1;
      public static final int StandardDeviation1 = 2;
      public static final int StandardDeviation2 = 3;
      public static final int StandardDeviation3 = 4;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      public Underlying(AxisSectionCalculation calculation) {
         // Starts at 0 through the implicit field default, then takes the constant's int through
         // assign.
         this.assign(calculation.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
         super._shallowCopyFrom(source);
         this.mValue = ((AxisSectionCalculation.Underlying)source).mValue;
         return this;
      }

      public AxisSectionCalculation.Underlying assign(AxisSectionCalculation.Underlying source) {
         // Copies mValue from source into this instance and returns this, not a new object.
         return (AxisSectionCalculation.Underlying)this._shallowCopyFrom(source);
      }

      public AxisSectionCalculation.Underlying copy() {
         return (AxisSectionCalculation.Underlying)this._memberwiseClone();
      }

      public static AxisSectionCalculation.Underlying fromValue(int value) {
         return new AxisSectionCalculation.Underlying(value);
      }

      public static int toInt(AxisSectionCalculation.Underlying underlying) {
         return underlying.mValue;
      }

      public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value) {
         return toInt((AxisSectionCalculation.Underlying)value);
      }

      public static int toIntFromObject(com.belnevo.sfxnet.System.Object value) {
         return toInt((AxisSectionCalculation.Underlying)value);
      }

      /**
       * Reports a plain enum rather than a set of flags.
       */
      public boolean isFlags() {
         return false;
      }

      public static AxisSectionCalculation.Underlying underlyingOf(AxisSectionCalculation calculation) {
         return calculation.mUnderlyingValue;
      }

      /**
       * ORs together the int of each member; {Quartile, StandardDeviation1} gives 1 | 2 = 3, the
       * same int as StandardDeviation2, and an empty set gives 0.
       */
      public static AxisSectionCalculation.Underlying combine(EnumSet<AxisSectionCalculation> set) {
         int combined = 0;

         AxisSectionCalculation calculation;
         for(Iterator iterator = set.iterator(); iterator.hasNext(); combined |= calculation.mUnderlyingValue.mValue) {
            calculation = (AxisSectionCalculation)iterator.next();
         }

         return new AxisSectionCalculation.Underlying(combined);
      }

      /**
       * Linear scan over values(); an int that matches no constant, such as 5, throws
       * IllegalArgumentException.
       */
      public static AxisSectionCalculation toCalculation(AxisSectionCalculation.Underlying underlying) {
         AxisSectionCalculation[] calculations = AxisSectionCalculation.values();
         int length = calculations.length;

         for(int i = 0; i < length; ++i) {
            AxisSectionCalculation calculation = calculations[i];
            if(calculation.mUnderlyingValue.mValue == underlying.mValue) {
               return calculation;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Sorted by ordinal, which here is also ascending int order; a constant is added when all of
       * its bits are still in remaining, and those bits are then subtracted. For 3: None (0)
       * matches, Quartile leaves 2, StandardDeviation1 leaves 0, and StandardDeviation2 no longer
       * matches, giving {None, Quartile, StandardDeviation1}.
       */
      public static EnumSet<AxisSectionCalculation> toEnumSet(AxisSectionCalculation.Underlying underlying) {
         AxisSectionCalculation[] calculations = AxisSectionCalculation.values();
         Arrays.sort(calculations);
         EnumSet set = EnumSet.noneOf(AxisSectionCalculation.class);
         int remaining = underlying.mValue;
         AxisSectionCalculation[] sorted = calculations;
         int length = calculations.length;

         for(int i = 0; i < length; ++i) {
            AxisSectionCalculation calculation = sorted[i];
            if((calculation.mUnderlyingValue.mValue & remaining) == calculation.mUnderlyingValue.mValue) {
               remaining -= calculation.mUnderlyingValue.mValue;
               set.add(calculation);
            }
         }

         return set;
      }

      public Enum<?> enumValue() {
         return toCalculation(this);
      }

      public EnumSet<?> enumSetValue() {
         return toEnumSet(this);
      }

      /**
       * Equal only to an object whose runtime class is exactly Underlying and whose mValue is the
       * same, so subclasses never compare equal.
       */
      protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object other) {
         if(other == null) {
            return false;
         } else if(!other.getClass().equals(AxisSectionCalculation.Underlying.class)) {
            return false;
         } else {
            AxisSectionCalculation.Underlying underlying = (AxisSectionCalculation.Underlying)other;
            return this.mValue == underlying.mValue;
         }
      }

      /**
       * Adds the class hash to the int, so values that compare equal hash equally.
       */
      protected int hashUnderlying() {
         return AxisSectionCalculation.Underlying.class.hashCode() + this.mValue;
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum() {
         return this.copy();
      }

      public CloneableValue copyAsValue() {
         return this.copy();
      }
   }
}
