/*
 * Defines four exploding modes, each backed by an Underlying integer wrapper holding 0 to 3. It
 * converts between enum constants, EnumSets and raw integers. Each constant builds its own
 * Underlying in its constructor, and the static helpers compare or combine the wrapped mValue.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExplodingMode
{

   None(0),
   All(1),
   First(2),
   Last(3);

   /**
    * Integer-backed form of ExplodingMode. isFlagsEnum is false, so values are meant as single modes.
    */
   public static class Underlying extends com.belnevo.sfxnet.System.Enum
   {

      public static final int None = 0;
      public static final int All = 1;
      public static final int First = 2;
      public static final int Last = 3;

      public int mValue;

      public Underlying()
      {
         this(0);
      }

      public Underlying(int i_value)
      {
         this.mValue = i_value;
      }

      /**
       * Copies the mode's value through copyFrom rather than keeping a reference to the mode's own
       * wrapper.
       */
      public Underlying(ExplodingMode mode)
      {
         this.copyFrom(mode.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
      {
         super._shallowCopyFrom(source);
         this.mValue = ((Underlying) source).mValue;
         return this;
      }

      public Underlying copyFrom(Underlying i_source)
      {
         return (Underlying) this._shallowCopyFrom(i_source);
      }

      public Underlying cloneUnderlying()
      {
         return (Underlying) this._memberwiseClone();
      }

      public static Underlying ofValue(int i_value)
      {
         return new Underlying(i_value);
      }

      public static int getValue(Underlying i_value)
      {
         return i_value.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum i_value)
      {
         return Underlying.getValue((Underlying) i_value);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object i_value)
      {
         return Underlying.getValue((Underlying) i_value);
      }

      @Override
      public boolean isFlagsEnum()
      {
         return false;
      }

      public static Underlying toUnderlying(ExplodingMode i_value)
      {
         return i_value.mUnderlyingValue;
      }

      /**
       * ORs the members' values together, so {All, First} gives 1 | 2 = 3, the same value as Last.
       */
      public static Underlying combine(EnumSet<ExplodingMode> i_values)
      {
         int value = 0;
         for (ExplodingMode n : i_values)
            value |= n.mUnderlyingValue.mValue;
         return new Underlying(value);
      }

      /**
       * Searches the constants one by one and throws IllegalArgumentException when no value
       * matches, for example 4.
       */
      public static ExplodingMode toMode(Underlying i_value)
      {
         for (ExplodingMode value : ExplodingMode.values())
            if (value.mUnderlyingValue.mValue == i_value.mValue)
               return value;

         throw new IllegalArgumentException();
      }

      /**
       * None always matches, because any value AND 0 equals 0. For 3 the walk adds None, then All
       * (leaving 2), then First (leaving 0), and skips Last, giving {None, All, First}.
       */
      public static EnumSet<ExplodingMode> toModes(Underlying i_value)
      {
         ExplodingMode[] modes = ExplodingMode.values();
         Arrays.sort(modes);

         EnumSet<ExplodingMode> result = EnumSet.noneOf(ExplodingMode.class);
         int value = i_value.mValue;
         for (ExplodingMode n : modes)
            if ((n.mUnderlyingValue.mValue & value) == n.mUnderlyingValue.mValue)
            {
               value -= n.mUnderlyingValue.mValue;
               result.add(n);
            }

         return result;
      }

      @Override
      public Enum<?> toEnum()
      {
         return toMode(this);
      }

      @Override
      public EnumSet<?> toEnumSet()
      {
         return toModes(this);
      }

      protected boolean equalsCore(com.belnevo.sfxnet.System.Object obj)
      {
         if (obj == null)
            return false;
         // Only an object of exactly this class can be equal, so subclasses compare unequal.
         if (!(((Object) obj).getClass().equals(Underlying.class)))
            return false;
         return this.mValue == ((Underlying) obj).mValue;
      }

      protected int hashCodeCore()
      {
         return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
         return new PelvoRix_WebForms_8();
      }

      @Override
      public com.belnevo.sfxnet.System.Enum cloneAsEnum()
      {
         return this.cloneUnderlying();
      }

      @Override
      public CloneableValue cloneAsValue()
      {
         return this.cloneUnderlying();
      }

   }

   /**
    * Built once per constant and returned as is by toUnderlying.
    */
   public final ExplodingMode.Underlying mUnderlyingValue;

   ExplodingMode(int i_underlying)
   {
      mUnderlyingValue = new ExplodingMode.Underlying(i_underlying);
   }

}
