/*
 * Enumeration of page orientations, Default, Portrait and Landscape, with codes 0 to 2, each
 * constant owning an Underlying wrapper for its integer code. Underlying converts between
 * constants, raw ints and generic Enum objects, compares by code, copies itself and can split a
 * code into a set of constants; isFlags reports false for this type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PageOrientation
{
  Default(0), 

  Portrait(1), 

  Landscape(2);

  /**
   * One wrapper per constant, built in the constructor; mValue is public, so changing it alters
   * what fromUnderlying and toFlagSet match for that constant.
   */
  public final Underlying mUnderlyingValue;

  private PageOrientation(int value) {
    mUnderlyingValue = new Underlying(value);
  }
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int Default = 0;

    public static final int Portrait = 1;

    public static final int Landscape = 2;

    public int mValue;

    public Underlying()
    {
      this(0);
    }
    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's code into this new wrapper rather than reusing that constant's
     * instance.
     */
    public Underlying(PageOrientation other)
    {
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
      return false;
    }

    public static Underlying underlyingOf(PageOrientation enumValue)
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
      // Requires exactly the Underlying class, so a subclass with the same code compares unequal.
      if (other.getClass().equals(Underlying.class) == false)
        return false;
      return mValue == ((Underlying)other).mValue;
    }

    protected int valueHashCode()
    {
      // Equal codes give equal hashes, consistent with valueEquals.
      return Underlying.class.hashCode() + mValue;
    }

    public Enum<?> toEnum()
    {
      return fromUnderlying(this);
    }

    /**
     * Linear search over the constants; a code with no match, such as 3, throws
     * IllegalArgumentException.
     */
    public static PageOrientation fromUnderlying(Underlying value)
    {
      for (PageOrientation enumValue : PageOrientation.values()) {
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
     * Constants are tested in declaration order and Default, code 0, always passes. Value 2:
     * Default passes, Portrait fails since 1 & 2 is 0, Landscape passes leaving 0, giving
     * {Default, Landscape}.
     */
    public static EnumSet<PageOrientation> toFlagSet(Underlying value)
    {
      PageOrientation[] values = PageOrientation.values();
      Arrays.sort(values);
      EnumSet flagSet = EnumSet.noneOf(PageOrientation.class);
      int bitMask = value.mValue;
      for (PageOrientation enumValue : values) {
        if ((enumValue.mUnderlyingValue.mValue & bitMask) == enumValue.mUnderlyingValue.mValue) {
          bitMask -= enumValue.mUnderlyingValue.mValue;
          flagSet.add(enumValue);
        }
      }
      return flagSet;
    }

    public static Underlying combine(EnumSet<PageOrientation> flagSet)
    {
      int underlyingValue = 0;
      // ORs the codes; {Portrait, Landscape} gives 3, which fromUnderlying rejects, and an empty
      // set gives 0, Default.
      for (PageOrientation enumValue : flagSet)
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
