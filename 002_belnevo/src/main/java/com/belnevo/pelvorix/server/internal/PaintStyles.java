/*
 * Enumeration of painting style flags whose codes are 0 for None and distinct powers of two for
 * the rest, each constant owning an Underlying wrapper. Underlying reports isFlags true and can
 * hold any OR of those codes. It converts between constants, raw ints, generic Enum objects and
 * EnumSets, with equality and hashing by code.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintStyles
{
  None(0), 

  Background(2), 

  Border(16), 

  Metafile(256), 

  Print(4096);

  public final Underlying mUnderlyingValue;

  private PaintStyles(int value) {
    mUnderlyingValue = new Underlying(value);
  }
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int None = 0;

    public static final int Background = 2;

    public static final int Border = 16;

    public static final int Metafile = 256;

    public static final int Print = 4096;

    /**
     * May hold a combination of codes, not only a single constant's code.
     */
    public int mValue;

    public Underlying()
    {
      this(0);
    }
    public Underlying(int value) {
      mValue = value;
    }

    public Underlying(PaintStyles other)
    {
      // Takes the constant's code by copy rather than sharing its instance.
      copyFrom(other.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom(obj);
      mValue = ((Underlying)obj).mValue;
      return this;
    }

    public boolean isFlags()
    {
      return true;
    }

    public static Underlying underlyingOf(PaintStyles enumValue)
    {
      return enumValue.mUnderlyingValue;
    }

    public static Underlying fromValue(int value)
    {
      return new Underlying(value);
    }
    public static int intValue(Underlying value) {
      return value.mValue;
    }
    public static int objectToInt(com.belnevo.sfxnet.System.Object obj) {
      return intValue((Underlying)obj);
    }
    public static int enumToInt(com.belnevo.sfxnet.System.Enum value) {
      return intValue((Underlying)value);
    }

    public Underlying copy()
    {
      return (Underlying)_memberwiseClone();
    }

    public Underlying copyFrom(Underlying other)
    {
      return (Underlying)_shallowCopyFrom(other);
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
    {
      if (other == null)
        return false;
      // Only the exact Underlying class compares equal; subclasses with the same code do not.
      if (other.getClass().equals(Underlying.class) == false)
        return false;
      return mValue == ((Underlying)other).mValue;
    }

    protected int valueHashCode()
    {
      // Hash follows the code, so equal codes hash alike.
      return Underlying.class.hashCode() + mValue;
    }

    public Enum<?> toEnum()
    {
      return fromUnderlying(this);
    }

    /**
     * Matches single codes only; a combination such as 18 (Background plus Border) throws
     * IllegalArgumentException.
     */
    public static PaintStyles fromUnderlying(Underlying value)
    {
      for (PaintStyles enumValue : PaintStyles.values()) {
        if (enumValue.mUnderlyingValue.mValue == value.mValue)
          return enumValue;
      }
      throw new IllegalArgumentException();
    }

    public EnumSet<?> toEnumSet()
    {
      return toFlagSet(this);
    }

    /**
     * Tests constants in declaration order; None, code 0, always passes. Tracing 18: None passes,
     * Background (2) leaves 16, Border (16) leaves 0, Metafile and Print fail, giving {None,
     * Background, Border}; bits with no constant, such as 1, are ignored.
     */
    public static EnumSet<PaintStyles> toFlagSet(Underlying value)
    {
      PaintStyles[] values = PaintStyles.values();
      Arrays.sort(values);
      EnumSet flagSet = EnumSet.noneOf(PaintStyles.class);
      int bitMask = value.mValue;
      for (PaintStyles enumValue : values) {
        if ((enumValue.mUnderlyingValue.mValue & bitMask) == enumValue.mUnderlyingValue.mValue) {
          bitMask -= enumValue.mUnderlyingValue.mValue;
          flagSet.add(enumValue);
        }
      }
      return flagSet;
    }

    public static Underlying combine(EnumSet<PaintStyles> flagSet)
    {
      // ORs each member's code; {Background, Print} gives 4098 and an empty set gives 0.
      int underlyingValue = 0;
      for (PaintStyles enumValue : flagSet)
        underlyingValue |= enumValue.mUnderlyingValue.mValue;
      return new Underlying(underlyingValue);
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum()
    {
      return copy();
    }

    public CloneableValue cloneValue()
    {
      return copy();
    }
  }
}
