/*
 * Wraps a single custom object command, RightClick with value 0, as a Java enum constant carrying
 * an Underlying object. Underlying converts between that constant, a raw int and EnumSets for the
 * sfxnet Enum type. With only one constant, fromUnderlying accepts just 0, and combine can only
 * produce 0.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnObjCustCmd {
   RightClick(0);

   /**
    * The one instance owned by RightClick. fromEnum returns it directly, so writes to its mValue
    * change what RightClick reports.
    */
   public final Underlying mUnderlyingValue;

   private AnnObjCustCmd(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int RightClick = 0;
      public int mValue;

      /**
       * Defaults to 0, which is RightClick's value.
       */
      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      public Underlying(AnnObjCustCmd cmd) {
         this.assign(cmd.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
         // The superclass copy runs first and the int is copied after it. A source that is not an
         // Underlying throws ClassCastException at the cast.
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

      public static Underlying fromEnum(AnnObjCustCmd cmd) {
         return cmd.mUnderlyingValue;
      }

      /**
       * Every member value is 0, so the result is 0 whether the set is empty or holds RightClick.
       */
      public static Underlying combine(EnumSet<AnnObjCustCmd> set) {
         int combined = 0;
         Iterator iterator = set.iterator();

         while(iterator.hasNext()) {
            AnnObjCustCmd cmd = (AnnObjCustCmd)iterator.next();
            combined |= cmd.mUnderlyingValue.mValue;
         }

         return fromValue(combined);
      }

      /**
       * Returns RightClick for 0 and throws IllegalArgumentException for any other value.
       */
      public static AnnObjCustCmd fromUnderlying(Underlying underlying) {
         AnnObjCustCmd[] values = AnnObjCustCmd.values();
         AnnObjCustCmd[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnObjCustCmd cmd = array[index];
            if (cmd.mUnderlyingValue.mValue == underlying.mValue) {
               return cmd;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * RightClick's value is 0, and 0 & x is always 0. The result therefore always contains
       * RightClick whatever value is passed, and remaining is never reduced.
       */
      public static EnumSet<AnnObjCustCmd> toEnumSet(Underlying underlying) {
         AnnObjCustCmd[] values = AnnObjCustCmd.values();
         Arrays.sort(values);
         EnumSet set = EnumSet.noneOf(AnnObjCustCmd.class);
         int remaining = underlying.mValue;
         AnnObjCustCmd[] array = values;
         int length = values.length;

         for(int index = 0; index < length; ++index) {
            AnnObjCustCmd cmd = array[index];
            if ((cmd.mUnderlyingValue.mValue & remaining) == cmd.mUnderlyingValue.mValue) {
               remaining -= cmd.mUnderlyingValue.mValue;
               set.add(cmd);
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

      protected int hashValue() {
         return Underlying.class.hashCode() + this.mValue;
      }

      /**
       * Equal only for the exact Underlying class holding the same int. Null gives false.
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

      /**
       * Returns a fresh assembly object on each call.
       */
      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Annotation();
      }

      public com.belnevo.sfxnet.System.Enum cloneEnum() {
         return this.duplicate();
      }

      public IEnumValue cloneValue() {
         return this.duplicate();
      }
   }
}
