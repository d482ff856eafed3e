/*
 * Pairs each SmoothFlags constant with an int-backed Underlying object that the framework's Enum
 * base class can store, copy and compare, and converts between the two forms. Each constant builds
 * its Underlying once in its constructor. fromFlags returns that instance, and combine ORs a set
 * of constants into one mask. toFlags finds the single constant with exactly that value, and
 * toFlagSet splits a mask back into constants.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum SmoothFlags
{
  /**
   * Default is 11, that is Fill | Border | TextSystem; Text is not part of it.
   */
  None(0), Fill(1), Border(2), Text(4), TextSystem(8), Default(11);
  private SmoothFlags(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  /**
   * Built once per constant and returned as is by fromFlags, so every caller shares it.
   */
  public final Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
      public static Underlying box(int value) { return new Underlying(value); }
      /**
       * Casts directly, so any object that is not an Underlying throws ClassCastException.
       */
      public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
    public Underlying()
    {
      this(0);
    }
    public Underlying(int value)
    {
      mValue = value;
    }
    public Underlying(SmoothFlags value)
    {
      // Copies the constant's number into this new object, so a later change to one leaves the
      // other alone.
      copyFrom(value.mUnderlyingValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
    {
      super.assign(obj);
      mValue = ((Underlying) obj).mValue;
      return this;
    }
    public Underlying copyFrom(Underlying obj)
    {
      return (Underlying) assign(obj);
    }
    public Underlying copy()
    {
      return (Underlying) memberwiseClone();
    }

    public static Underlying fromInt(int value)
    {
      return new Underlying(value);
    }
    public static int getValue(Underlying arg) { return arg.mValue; }
    public static int getEnumValue(com.belnevo.sfxnet.System.Enum arg) { return getValue((Underlying) arg); }
    public static int getObjectValue(com.belnevo.sfxnet.System.Object arg) { return getValue((Underlying) arg); }
    public boolean isFlags() { return true; }

    public static final int None = 0;
    public static final int Fill = 1;
    public static final int Border = 2;
    public static final int Text = 4;
    public static final int TextSystem = 8;
    public static final int Default = Fill | Border | TextSystem;

    public static Underlying fromFlags(SmoothFlags value)
    {
      // Hands out the constant's own object, not a copy; writing its public mValue changes the
      // constant for all users.
      return value.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<SmoothFlags> set)
    {
      // An empty set gives 0; {Fill, Text} gives 1 | 4 = 5.
      int mask = 0;
      for (SmoothFlags value : set)
        mask |= value.mUnderlyingValue.mValue;
      return Underlying.fromInt(mask);
    }

    public static SmoothFlags toFlags(Underlying value)
    {
      // Only an exact match is found: 3 (Fill | Border) has no constant of its own and throws.
      for (SmoothFlags item : SmoothFlags.values())
        if (item.mUnderlyingValue.mValue == value.mValue)
          return item;
      throw new IllegalArgumentException();
    }

    public static EnumSet<SmoothFlags> toFlagSet(Underlying value)
    {
      SmoothFlags[] array = SmoothFlags.values();
      // Sorting puts the constants in declaration order, so None is tested first and Default last.
      Arrays.sort(array);
      EnumSet<SmoothFlags> set = EnumSet.noneOf(SmoothFlags.class);
      int mask  = value.mValue;
      // None matches any mask, since 0 & mask is 0. For 11 the result is None, Fill, Border and
      // TextSystem; by then the mask is 0, so Default no longer matches.
      for (SmoothFlags item : array)
        if ((item.mUnderlyingValue.mValue & mask) == item.mUnderlyingValue.mValue)
        {
          mask -= item.mUnderlyingValue.mValue;
          set.add(item);
        }
      return set;
    }

    public Enum<?> toEnum()
    {
      return toFlags(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toFlagSet(this);
    }

   protected boolean isEqualTo(com.belnevo.sfxnet.System.Object object)
    {
      if(object == null)
        return false;
      else if (!object.getClass().equals(Underlying.class))
        return false;
      else
      {
        Underlying obj = (Underlying)object;
        return mValue == obj.mValue;
      }
    }
    protected int computeHashCode()
    {
      return Underlying.class.hashCode() + mValue;
    }
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Base();
    }

    public int mValue;
    public com.belnevo.sfxnet.System.Enum cloneEnum()
    {
      return this.copy();
    }

    public IEnumValue cloneValue()
    {
      return this.copy();
    }
  }
}
