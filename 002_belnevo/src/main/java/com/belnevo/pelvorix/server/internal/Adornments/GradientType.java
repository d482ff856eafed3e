/*
 * Lists the six gradient kinds with integer codes 0 to 5, and wraps each code in an Underlying
 * value, which GradientBackground names as the enum type when it reads and writes its Type
 * property. Underlying converts between a raw code, an enum constant and an EnumSet.
 * fromUnderlying maps a code to its single constant, while fromSet and toSet treat the codes as
 * bit patterns, combining them with OR and splitting them by bit containment.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum GradientType {
   Horizontal(0),
   Vertical(1),
   BackwardDiagonal(2),
   ForwardDiagonal(3),
   Radial(4),
   Angled(5);

   /**
    * Each constant holds one Underlying instance, which underlyingOf returns as it is; copyValue
    * gives a separate copy.
    */
   public final GradientType.Underlying mUnderlyingValue;

   private GradientType(int value) {
      this.mUnderlyingValue = new GradientType.Underlying(value);
   }

   public static class Underlying extends Enum {
      public static final int Horizontal = 0;
      public static final int Vertical = 1;
      public static final int BackwardDiagonal = 2;
      public static final int ForwardDiagonal = 3;
      public static final int Radial = 4;
      public static final int Angled = 5;
      public int mValue;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      /**
       * Copies the code out of the constant's own instance rather than keeping that instance.
       */
      public Underlying(GradientType type) {
         this.assignFrom(type.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
         super._shallowCopyFrom(source);
         this.mValue = ((Underlying)source).mValue;
         return this;
      }

      public GradientType.Underlying assignFrom(GradientType.Underlying underlying) {
         return (GradientType.Underlying)this._shallowCopyFrom(underlying);
      }

      public GradientType.Underlying copyValue() {
         return (GradientType.Underlying)this._memberwiseClone();
      }

      public static GradientType.Underlying of(int value) {
         return new GradientType.Underlying(value);
      }

      public static int toInt(GradientType.Underlying underlying) {
         return underlying.mValue;
      }

      public static int enumToInt(Enum value) {
         return toInt((GradientType.Underlying)value);
      }

      public static int objectToInt(com.belnevo.sfxnet.System.Object value) {
         return toInt((GradientType.Underlying)value);
      }

      public boolean isFlagEnum() {
         return false;
      }

      public static GradientType.Underlying underlyingOf(GradientType type) {
         return type.mUnderlyingValue;
      }

      /**
       * ORs the codes together; for example, Vertical and BackwardDiagonal give 1 | 2 = 3.
       */
      public static GradientType.Underlying fromSet(EnumSet<GradientType> set) {
         int result = 0;

         GradientType item;
         for(Iterator iterator = set.iterator(); iterator.hasNext(); result |= item.mUnderlyingValue.mValue) {
            item = (GradientType)iterator.next();
         }

         return new GradientType.Underlying(result);
      }

      /**
       * Searches values() in order; a code outside 0 to 5 matches nothing and throws
       * IllegalArgumentException.
       */
      public static GradientType fromUnderlying(GradientType.Underlying underlying) {
         GradientType[] types;
         int count = (types = GradientType.values()).length;

         for(int index = 0; index < count; ++index) {
            GradientType type = types[index];
            if (type.mUnderlyingValue.mValue == underlying.mValue) {
               return type;
            }
         }

         throw new IllegalArgumentException();
      }

      // Collects every constant whose bits are contained in the value.
      public static EnumSet<GradientType> toSet(GradientType.Underlying underlying) {
         GradientType[] types = GradientType.values();
         Arrays.sort(types);
         EnumSet set = EnumSet.noneOf(GradientType.class);
         int remaining = underlying.mValue;
         GradientType[] sorted = types;
         int count = types.length;

         for(int index = 0; index < count; ++index) {
            GradientType type = sorted[index];
            if ((type.mUnderlyingValue.mValue & remaining) == type.mUnderlyingValue.mValue) {
               remaining -= type.mUnderlyingValue.mValue;
               set.add(type);
            }
         }

         return set;
      }

      public java.lang.Enum<?> toEnumValue() {
         return fromUnderlying(this);
      }

      public EnumSet<?> toEnumSet() {
         return toSet(this);
      }

      /**
       * Requires the exact Underlying class, so an instance of any other class never compares
       * equal.
       */
      protected boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
         if (other == null) {
            return false;
         } else if (!other.getClass().equals(GradientType.Underlying.class)) {
            return false;
         } else {
            return this.mValue == ((GradientType.Underlying)other).mValue;
         }
      }

      protected int valueHash() {
         // Equal codes give equal hashes, in line with valueEquals.
         return GradientType.Underlying.class.hashCode() + this.mValue;
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Adornments_8();
      }

      public Enum copyAsEnum() {
         return this.copyValue();
      }

      public CloneableValue copyAsCloneableValue() {
         return this.copyValue();
      }
   }
}
