/*
 * Maps each grid line style to an integer bit value and wraps that value in Underlying, an Enum
 * subclass that reports itself as a flag set, so styles can move between plain ints, single
 * constants and EnumSets. Each constant builds its own Underlying once, when the enum is loaded,
 * and fromStyle returns that same instance. combine, fromInt and the constructors make new ones.
 * toEnum needs an exact value, toSet splits a value into constants, and equality and hashing use
 * the int alone.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum CustomGridLineStyles
{
  None(0),
  HideText(1),
  Hide(2),
  BackOnly(8),
  ColorText(16),
  HideLine(32),
  OutsideText(64),
  ShowValue(128);

  /**
   * Shared per constant: fromStyle returns this very object, so writing its public mValue changes
   * what the constant reports everywhere.
   */
  public final Underlying mUnderlyingValue;

  private CustomGridLineStyles(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      // None here resolves to the int constant 0 declared in this class, so the default value is
      // 0.
      this(None);
    }

    public Underlying(int value)
    {
      mValue = value;
    }

    public Underlying(CustomGridLineStyles source)
    {
      copyFrom(source.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
    {
      super.assign(value);
      mValue = (((Underlying)value).mValue);
      return this;
    }

    public Underlying copyFrom(Underlying value)
    {
      return (Underlying)assign(value);
    }

    public Underlying copy()
    {
      return (Underlying)cloneObject();
    }

    public boolean isFlags()
    {
      return true;
    }

    public static Underlying fromInt(int value)
    {
      return new Underlying(value);
    }

    public static int toInt(Underlying value)
    {
      return value.mValue;
    }

    public static int toInt(com.belnevo.sfxnet.System.Object value)
    {
      return toInt((Underlying)value);
    }

    public static int toInt(com.belnevo.sfxnet.System.Enum value)
    {
      return toInt((Underlying)value);
    }

    public static Underlying fromStyle(CustomGridLineStyles style)
    {
      return style.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<CustomGridLineStyles> set)
    {
      // ORs the bits of every style in the set onto 0. An empty set gives 0, and {HideText,
      // ColorText} gives 1 | 16 = 17.
      int value = None;
      for (CustomGridLineStyles style : set)
        value |= style.mUnderlyingValue.mValue;
      return new Underlying(value);
    }

    public static CustomGridLineStyles toEnum(Underlying value)
    {
      // Only an exact match succeeds: 17 holds two styles but equals no single constant, so it
      // throws IllegalArgumentException.
      CustomGridLineStyles[] values = CustomGridLineStyles.values();
      for (CustomGridLineStyles style : values)
        if (style.mUnderlyingValue.mValue == value.mValue)
          return style;
      throw new IllegalArgumentException();
    }

    public static EnumSet<CustomGridLineStyles> toSet(Underlying value)
    {
      CustomGridLineStyles[] values = CustomGridLineStyles.values();
      Arrays.sort(values);
      EnumSet<CustomGridLineStyles> set = EnumSet.noneOf(CustomGridLineStyles.class);

      // Walks the constants in declaration order, takes each one whose bits all remain and then
      // subtracts those bits. None has no bits, so it passes every time and is in every result,
      // and 17 yields None, HideText and ColorText. Bits that belong to no constant, such as 4,
      // are dropped.
      int remainingValue = value.mValue;
      for (CustomGridLineStyles style : values)
      {
        if ((style.mUnderlyingValue.mValue & remainingValue) == style.mUnderlyingValue.mValue)
        {
          remainingValue -= style.mUnderlyingValue.mValue;
          set.add(style);
        }
      }
      return set;
    }

    public Enum<?> asEnum()
    {
      return toEnum(this);
    }

    public EnumSet<?> asSet()
    {
      return toSet(this);
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
    {
      // Requires the exact Underlying class, so an instance of any subclass never compares equal,
      // even with the same value.
      if (obj == null || !(obj.getClass().equals(Underlying.class)))
        return false;

      return mValue == (((Underlying)obj).mValue);
    }

    protected int computeHash()
    {
      return Underlying.class.hashCode() + mValue;
    }

    public int mValue;

    public static final int None = 0;
    public static final int HideText = 1;
    public static final int Hide = 2;
    public static final int BackOnly = 8;
    public static final int ColorText = 16;
    public static final int HideLine = 32;
    public static final int OutsideText = 64;
    public static final int ShowValue = 128;

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }

    public com.belnevo.sfxnet.System.Enum asEnumObject()
    {
      return copy();
    }

    public ValueType asHashable()
    {
      return copy();
    }
  }
}
