/*
 * Defines a three-valued condition (None 0, GreaterThan 1, LessThan 2) in which each Java constant
 * owns an Underlying holder that carries its int in a class derived from the sfxnet Enum base.
 * Underlying converts in both directions. fromUnderlying maps an int back to the one constant with
 * that exact value, while combine and toEnumSet treat the values as bits: combine ORs a set into
 * one int and toEnumSet splits an int back into a set. Equality and hashing of a holder use the
 * exact holder class plus mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightCondition {
   None(0),
   GreaterThan(1),
   LessThan(2);

   /**
    * Built once per constant in the constructor. underlyingOf returns this same instance rather
    * than a new holder, and mValue is public and not final, so a change to its mValue is seen
    * through the constant.
    */
   public final Underlying mUnderlyingValue;

   private HighlightCondition(int paramInt)
   {
      mUnderlyingValue = new Underlying(paramInt);
   }

   public static class Underlying extends com.belnevo.sfxnet.System.Enum
   {
      public static final int None = 0;
      public static final int GreaterThan = 1;
      public static final int LessThan = 2;
      public int mValue;
      // The server core's (008) names of the int conversions of this holder.
      public static Underlying fromInt(int value) { return new Underlying(value); }

      public Underlying()
      {
         this(0);
      }

      public Underlying(int paramInt)
      {
         mValue = paramInt;
      }

      public Underlying(HighlightCondition paramHighlightCondition)
      {
         // Takes the constant's number through copyFrom and _shallowCopyFrom into this newly built
         // holder.
         copyFrom(paramHighlightCondition.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
      {
         super._shallowCopyFrom(paramObject);
         mValue = ((Underlying)paramObject).mValue;
         return this;
      }

      public Underlying copyFrom(Underlying paramUnderlying) {
         return (Underlying)_shallowCopyFrom(paramUnderlying);
      }

      public Underlying copy() {
         return (Underlying)_memberwiseClone();
      }

      public static Underlying fromValue(int paramInt)
      {
         return new Underlying(paramInt);
      }

      public static int getValue(Underlying paramUnderlying)
      {
         return paramUnderlying.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum paramEnum)
      {
         return getValue((Underlying)paramEnum);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object paramObject)
      {
         return getValue((Underlying)paramObject);
      }

      public boolean usesBitFlags()
      {
         return false;
      }

      public static Underlying underlyingOf(HighlightCondition paramHighlightCondition)
      {
         return paramHighlightCondition.mUnderlyingValue;
      }

      public static Underlying combine(EnumSet<HighlightCondition> paramEnumSet)
      {
         // Starts from 0, so an empty set gives 0, the value of None. {GreaterThan, LessThan}
         // gives 1 | 2 = 3.
         int i = 0;
         for (HighlightCondition localHighlightCondition : paramEnumSet)
            i |= localHighlightCondition.mUnderlyingValue.mValue;
         return new Underlying(i);
      }

      public static HighlightCondition fromUnderlying(Underlying paramUnderlying)
      {
         // Needs an exact match: 3, which combine can produce, has no constant and throws
         // IllegalArgumentException.
         for (HighlightCondition localHighlightCondition : HighlightCondition.values())
         {
            if (localHighlightCondition.mUnderlyingValue.mValue == paramUnderlying.mValue)
               return localHighlightCondition;
         }
         throw new IllegalArgumentException();
      }

      // Collects every constant whose bits are all contained in the value.
      public static EnumSet<HighlightCondition> toEnumSet(Underlying paramUnderlying)
      {
         HighlightCondition[] arrayOfHighlightCondition = HighlightCondition.values();
         Arrays.sort(arrayOfHighlightCondition);
         EnumSet localEnumSet = EnumSet.noneOf(HighlightCondition.class);
         int i = paramUnderlying.mValue;
         // Walks the constants in ordinal order and subtracts each matched value, so each bit is
         // consumed once. None (0) matches every input. Example: 3 gives None, then GreaterThan (3
         // & 1 = 1, leaving 2), then LessThan (2 & 2 = 2, leaving 0).
         for (HighlightCondition localHighlightCondition : arrayOfHighlightCondition) {
            if ((localHighlightCondition.mUnderlyingValue.mValue & i) == localHighlightCondition.mUnderlyingValue.mValue)
            {
               i -= localHighlightCondition.mUnderlyingValue.mValue;
               localEnumSet.add(localHighlightCondition);
            }
         }
         return localEnumSet;
      }

      public Enum<?> toEnum()
      {
         return fromUnderlying(this);
      }

      public EnumSet<?> asEnumSet() {
         return toEnumSet(this);
      }

      protected boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject) {
         if (paramObject == null)
            return false;
         // Only an object of exactly this class can be equal; a subclass instance with the same
         // mValue is not.
         if (!paramObject.getClass().equals(Underlying.class))
            return false;
         return mValue == ((Underlying)paramObject).mValue;
      }

      protected int getHashValue() {
         return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
         return new PelvoRix_WebForms_8();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
         return copy();
      }

      public CloneableValue copyAsValue() {
         return copy();
      }
   }
}
