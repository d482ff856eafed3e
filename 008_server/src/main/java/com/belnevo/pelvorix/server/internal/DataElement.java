/*
 * Maps the three data elements to the ints 0, 1 and 2 and wraps each in Underlying, an Enum
 * subclass that reports it is not a flag set. Each constant owns one Underlying built when the
 * enum is loaded, which fromElement returns as is, while fromInt and the constructors make new
 * ones. toEnum finds the constant with an exact value, while combine and toSet still treat the
 * value as bits. Equality and hashing use the int alone.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataElement
{
  YValue(0),
  XValue(1),
  IniValue(2);

  public final Underlying mUnderlyingValue;

  private DataElement(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      // YValue here is the int constant 0 of this class, so the default value is 0.
      this(YValue);
    }

    public Underlying(int value)
    {
      mValue = value;
    }

    public Underlying(DataElement source)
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
      return false;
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

    public static Underlying fromElement(DataElement element)
    {
      return element.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<DataElement> set)
    {
      // ORs the values onto 0, so YValue adds nothing: {YValue, XValue} and {XValue} both give 1,
      // and {XValue, IniValue} gives 3, which toEnum cannot map back.
      int value = YValue;
      for (DataElement element : set)
        value |= element.mUnderlyingValue.mValue;
      return new Underlying(value);
    }

    public static DataElement toEnum(Underlying value)
    {
      DataElement[] values = DataElement.values();
      for (DataElement element : values)
        if (element.mUnderlyingValue.mValue == value.mValue)
          return element;
      // Reached for any value other than 0, 1 or 2.
      throw new IllegalArgumentException();
    }

    public static EnumSet<DataElement> toSet(Underlying value)
    {
      DataElement[] values = DataElement.values();
      Arrays.sort(values);
      EnumSet<DataElement> set = EnumSet.noneOf(DataElement.class);

      // YValue is 0, so every result holds it; 3 gives YValue, XValue and IniValue, and 1 gives
      // YValue and XValue.
      int remainingValue = value.mValue;
      for (DataElement element : values)
      {
        if ((element.mUnderlyingValue.mValue & remainingValue) == element.mUnderlyingValue.mValue)
        {
          remainingValue -= element.mUnderlyingValue.mValue;
          set.add(element);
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
      // Only the exact Underlying class matches, so a subclass instance is never equal.
      if (obj == null || !(obj.getClass().equals(Underlying.class)))
        return false;

      return mValue == (((Underlying)obj).mValue);
    }

    protected int computeHash()
    {
      return Underlying.class.hashCode() + mValue;
    }

    public int mValue;

    public static final int YValue = 0;
    public static final int XValue = 1;
    public static final int IniValue = 2;

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }

    public com.belnevo.sfxnet.System.Enum asEnumObject()
    {
      // Both asEnumObject and asHashable return a clone, not this instance.
      return copy();
    }

    public ValueType asHashable()
    {
      return copy();
    }
  }
}
