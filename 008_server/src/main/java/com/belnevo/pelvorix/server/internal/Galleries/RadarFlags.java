/*
 * Turns a set of radar chart options into one integer bit mask and back again. Each enum constant
 * wraps an Underlying object that holds its bit. combine ORs the bits of an EnumSet into one
 * value. toFlags finds the single constant whose value matches exactly, and toFlagSet splits a
 * value back into the constants whose bits it contains. Underlying also supplies the value
 * equality, hashing and copy hooks of its sfxnet Enum base.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum RadarFlags {

   ShowLines(Underlying.ShowLines), FillArea(Underlying.FillArea), Circular(Underlying.Circular),
   Closed(Underlying.Closed), Shadows(Underlying.Shadows), Clockwise(Underlying.Clockwise), 
   Default(Underlying.Default);
   
  /**
   * Created once per constant by the constructor. toUnderlying returns this same object, not a
   * copy, so a change to its public mValue is seen by every later use of the constant.
   */
  public final Underlying mUnderlyingValue;

   public static class Underlying extends com.belnevo.sfxnet.System.Enum
   {

      public static final int ShowLines = 1;
      public static final int FillArea = 2;
      public static final int Circular = 4;
      public static final int Closed = 8;
      public static final int Shadows = 16;
      public static final int Clockwise = 32;
      /**
       * 41 is 32 | 8 | 1, the bits of Clockwise, Closed and ShowLines together.
       */
      public static final int Default = 41;

      public int mValue;

      public Underlying() 
      {
         this(0);
      }

      public Underlying(int value)
      {
         mValue = value;
      }

      /**
       * Reads the flag's value through assign, so the new object holds the same number without
       * sharing the constant's instance.
       */
      public Underlying(RadarFlags flags)
      {
         copyFrom(flags.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object rhs)
      {
         super.assign(rhs);
         mValue = ((Underlying)rhs).mValue;
         return this;
      }

      public Underlying copyFrom(Underlying rhs)
      {
         return (Underlying)assign((com.belnevo.sfxnet.System.Object)rhs);
      }

      public Underlying copy()
      {
         return (Underlying)cloneObject();
      }

      public static Underlying fromValue(int value)
      {
         return new Underlying(value);
      }

      public static int getValue(Underlying instance)
      {
         return instance.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum instance)
      {
         return getValue((Underlying)instance);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object instance)
      {
         return getValue((Underlying)instance);
      }
      
      public boolean isEmpty()
      {
         return false;
      }

      public static Underlying toUnderlying(RadarFlags v)
      {
         return v.mUnderlyingValue;
      }

      public static Underlying combine(EnumSet<RadarFlags> set)
      {
         int underlyingValue = 0;

         for(RadarFlags v : set)
         {
            // An empty set gives 0. Bits that overlap, as in Default plus ShowLines, count once
            // because of the OR, so that pair gives 41.
            underlyingValue |= v.mUnderlyingValue.mValue;
         }

         return new Underlying(underlyingValue);
      }

      public static RadarFlags toFlags(Underlying v)
      {
         // Only an exact match is returned. 41 yields Default, while a mix such as 3 matches no
         // constant and throws.
         for(RadarFlags flag : RadarFlags.values())
         {
            Underlying underlyingValue = toUnderlying(flag);
            if (underlyingValue.mValue == v.mValue)
               return flag;
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<RadarFlags> toFlagSet(Underlying value)
      {
         RadarFlags[] enums = RadarFlags.values();

         // Enum constants sort by declaration order, so the loop tests ShowLines first and Default
         // last.
         Arrays.sort(enums);

         EnumSet<RadarFlags> set = EnumSet.noneOf(RadarFlags.class);
         int valueToCheck = value.mValue;

         for(int i = 0; i < enums.length; ++i)
         {
            // A constant is taken only if all of its bits are still unclaimed, and those bits are
            // then removed. For 41, ShowLines leaves 40, Closed leaves 32 and Clockwise leaves 0.
            // Default then fails the test, so the result is {ShowLines, Closed, Clockwise}. A
            // value of 0 gives an empty set.
            if ((enums[i].mUnderlyingValue.mValue & valueToCheck) == enums[i].mUnderlyingValue.mValue)
            {
               valueToCheck -= enums[i].mUnderlyingValue.mValue;
               set.add(enums[i]);
            }
         }

         return set;
      }

      public java.lang.Enum<?> toEnum()
      {
         return toFlags(this);
      }

      public EnumSet<?> toEnumSet()
      {
         return toFlagSet(this);
      }

      protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
      {
         if(obj == null)
         {
            return false;
         }

         // Needs the exact Underlying class, so a subclass instance never compares equal, even
         // with the same mValue.
         if(!((Object)obj).getClass().equals(Underlying.class))
         {
            return false;
         }

         return mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
         return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
         return new PelvoRix_WebForms();
      }

      public com.belnevo.sfxnet.System.Enum asEnum()
      {
         return copy();
      }

      public IEnumValue asNative()
      {
         return copy();
      }
   }
   
   RadarFlags(int value)
   {
      mUnderlyingValue = new Underlying(value);
   }
}
