/*
 * Defines three image modes (0, 1 and 2) as a Java enum. Each constant carries an Underlying
 * wrapper holding its int, and Underlying converts between constant, int and EnumSet forms for the
 * sfxnet Enum type. fromUnderlying finds one constant by value, while combine and toEnumSet treat
 * values as bits even though isFlags reports false.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnImageMode {
   Original(0),
   Stretch(1),
   Tile(2);

   /**
    * Owned by the constant and returned directly by fromEnum, so changing its public mValue in
    * place changes what the constant reports.
    */
   public final Underlying mUnderlyingValue;

   private AnnImageMode(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int Original = 0;
      public static final int Stretch = 1;
      public static final int Tile = 2;
      public int mValue;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      /**
       * Takes a copy of the constant's value instead of its instance, so later writes to this
       * wrapper leave the constant unchanged.
       */
      public Underlying(AnnImageMode mode) {
         this.assign(mode.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
         // The superclass copy runs before the cast, so a source that is not an Underlying throws
         // ClassCastException only after that copy.
         super.copyFrom(source);
         this.mValue = ((Underlying)source).mValue;
         return this;
      }

      public Underlying assign(Underlying source) {
         return (Underlying)(this.copyFrom(source));
      }

      public Underlying duplicate() {
         return (Underlying)(this.memberwiseClone());
      }

      public static Underlying fromValue(int value) {
         return new Underlying(value);
      }

      public static int getValue(Underlying underlying) {
         return underlying.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value) {
         return getValue((Underlying)value);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object value) {
         return getValue((Underlying)value);
      }

      public static Underlying fromEnum(AnnImageMode mode) {
         return mode.mUnderlyingValue;
      }

      /**
       * ORs member values together: {Stretch, Tile} gives 1 | 2 = 3. No constant holds 3, so
       * fromUnderlying on that result throws IllegalArgumentException. An empty set gives 0, which
       * is Original.
       */
      public static Underlying combine(EnumSet<AnnImageMode> set) {
         int combined = 0;
         Iterator iterator = set.iterator();

         while(iterator.hasNext()) {
            AnnImageMode mode = (AnnImageMode)iterator.next();
            combined |= mode.mUnderlyingValue.mValue;
         }

         return fromValue(combined);
      }

      /**
       * Linear search in declaration order. Any value other than 0, 1 or 2 throws
       * IllegalArgumentException.
       */
      public static AnnImageMode fromUnderlying(Underlying underlying) {
         AnnImageMode[] values = AnnImageMode.values();
         AnnImageMode[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnImageMode mode = array[index];
            if (mode.mUnderlyingValue.mValue == underlying.mValue) {
               return mode;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Adds each constant whose bits are all in the remaining value, then subtracts them. For 2,
       * Original (0) always passes because 0 & x is 0, Stretch (1) fails because 1 & 2 is 0, and
       * Tile (2) passes, giving {Original, Tile}.
       */
      public static EnumSet<AnnImageMode> toEnumSet(Underlying underlying) {
         AnnImageMode[] values = AnnImageMode.values();
         Arrays.sort(values);
         EnumSet set = EnumSet.noneOf(AnnImageMode.class);
         int remaining = underlying.mValue;
         AnnImageMode[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnImageMode mode = array[index];
            if ((mode.mUnderlyingValue.mValue & remaining) == mode.mUnderlyingValue.mValue) {
               remaining -= mode.mUnderlyingValue.mValue;
               set.add(mode);
            }
         }

         return set;
      }

      public Enum<?> getEnumConstant() {
         return fromUnderlying(this);
      }

      public EnumSet<?> getEnumConstantSet() {
         return toEnumSet(this);
      }

      /**
       * Stays consistent with equalsValue, because equal values hash the same.
       */
      protected int hashValue() {
         return Underlying.class.hashCode() + this.mValue;
      }

      /**
       * Only an instance of the exact Underlying class with the same value compares equal. Null
       * and subclasses give false.
       */
      protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
         if (other == null) {
            return false;
         } else if (!other.getClass().equals(Underlying.class)) {
            return false;
         } else {
            return this.mValue == ((Underlying)other).mValue;
         }
      }

      public boolean isFlags() {
         return false;
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Annotation();
      }

      /**
       * Both clone methods delegate to duplicate and return its result.
       */
      public com.belnevo.sfxnet.System.Enum cloneEnum() {
         return this.duplicate();
      }

      public IEnumValue cloneValue() {
         return this.duplicate();
      }
   }
}
