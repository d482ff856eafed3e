/*
 * Maps the two x-axis preferences, Label (0) and Grouping (1), to an Underlying int wrapper and
 * back, both singly and as EnumSets. Each constant owns one Underlying built at class load, and
 * every conversion compares or combines mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum XAxisPreference
{
  Label(0), Grouping(1);

  /**
   * One instance per constant, which fromPreference returns itself, so anyone holding it shares it
   * with the constant.
   */
  public final Underlying mUnderlyingValue;

  private XAxisPreference(int pValue) {
    mUnderlyingValue = new Underlying(pValue);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public static final int Label = 0;
    public static final int Grouping = 1;
    public int mValue;

    public Underlying()
    {
      this(0);
    }

    /**
     * Copies the constant's value into a new wrapper instead of sharing it.
     */
    public Underlying(XAxisPreference enumValue) {
      copyFrom(enumValue.mUnderlyingValue);
    }

    public Underlying(int pValue) {
      mValue = pValue;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object pSource) {
      super._shallowCopyFrom(pSource);
      mValue = ((Underlying)pSource).mValue;
      return this;
    }

    public Underlying copyFrom(Underlying pSource) {
      return (Underlying)_shallowCopyFrom(pSource);
    }

    public Underlying memberwiseCopy() {
      return (Underlying)_memberwiseClone();
    }

    public static Underlying fromValue(int pValue)
    {
      return new Underlying(pValue);
    }

    public static int getValue(Underlying pEnum)
    {
      return pEnum.mValue;
    }

    public static int getValue(com.belnevo.sfxnet.System.Enum pEnum) {
      return getValue((Underlying)pEnum);
    }

    public static int getValue(com.belnevo.sfxnet.System.Object pEnum) {
      return getValue((Underlying)pEnum);
    }

    public boolean isNullable() {
      return false;
    }

    public static Underlying fromPreference(XAxisPreference enumValue)
    {
      return enumValue.mUnderlyingValue;
    }

    /**
     * ORs the values. Label is 0 and contributes nothing, so {Label, Grouping} gives 1, the same
     * as {Grouping}.
     */
    public static Underlying fromPreferences(EnumSet<XAxisPreference> enumValues) {
      int value = 0;
      for (XAxisPreference enumValue : enumValues) {
        value |= enumValue.mUnderlyingValue.mValue;
      }

      Underlying enumValue = new Underlying(value);

      return enumValue;
    }

    /**
     * Only 0 and 1 map to a constant; any other value, such as 2, throws IllegalArgumentException.
     */
    public static XAxisPreference toPreference(Underlying pEnumUnderlying) {
      for (XAxisPreference enumValue : XAxisPreference.values()) {
        if (enumValue.mUnderlyingValue.mValue == pEnumUnderlying.mValue) {
          return enumValue;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Keeps each constant whose bits are still in the remaining value, in declaration order.
     * Label, being 0, is always included: 0 gives {Label} and 1 gives {Label, Grouping}.
     */
    public static EnumSet<XAxisPreference> toPreferences(Underlying pEnumUnderlying)
    {
      XAxisPreference[] enumValues = XAxisPreference.values();

      Arrays.sort(enumValues);

      EnumSet enumSet = EnumSet.noneOf(XAxisPreference.class);

      int remainValue = pEnumUnderlying.mValue;

      for (XAxisPreference enumValue : enumValues) {
        if ((enumValue.mUnderlyingValue.mValue & remainValue) == enumValue.mUnderlyingValue.mValue) {
          remainValue -= enumValue.mUnderlyingValue.mValue;
          enumSet.add(enumValue);
        }
      }
      return enumSet;
    }

    public Enum<?> toEnum() {
      return toPreference(this);
    }

    public EnumSet<?> toEnumSet() {
      return toPreferences(this);
    }

    /**
     * Equality needs exactly the Underlying class and the same mValue; null or a subclass instance
     * is never equal.
     */
    protected boolean isEqualTo(com.belnevo.sfxnet.System.Object pOther) {
      if (pOther == null) {
        return false;
      }
      if (!pOther.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)pOther).mValue;
    }

    /**
     * Class hash plus value, so equal values give equal hashes, as isEqualTo requires.
     */
    protected int getHashCode()
    {
      return Underlying.class.hashCode() + mValue;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public com.belnevo.sfxnet.System.Enum copyAsEnum() {
      return memberwiseCopy();
    }

    public ValueType copyAsValueType() {
      return memberwiseCopy();
    }
  }
}
