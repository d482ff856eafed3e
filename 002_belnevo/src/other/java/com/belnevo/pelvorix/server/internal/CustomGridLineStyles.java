/*
 * Flag values for custom grid line styles. Each constant owns an Underlying wrapper that holds its
 * bit value, so a set of styles converts to and from an int bitmask. fromEnumSet combines bits
 * with OR. toEnumSet splits a mask back into constants, while toEnum accepts only a value equal to
 * a single constant's bits.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum CustomGridLineStyles {
  None(0x00000),
  HideText(0x00001),
  Hide(0x00002),
  BackOnly(0x00008),
  ColorText(0x00010),
  HideLine(0x00020),
  OutsideText(0x00040),
  ShowValue(0x00080),
  Adjustable(0x00100);

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int None = 0x00000;
    public static final int HideText = 0x00001;
    public static final int Hide = 0x00002;
    public static final int BackOnly = 0x00008;
    public static final int ColorText = 0x00010;
    public static final int HideLine = 0x00020;
    public static final int OutsideText = 0x00040;
    public static final int ShowValue = 0x00080;
    public static final int Adjustable = 0x00100;
    /**
     * Public and mutable; copy and copyFrom give a separate holder for the same number.
     */
    public int mValue;

    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    public Underlying(CustomGridLineStyles value) {
      // Copies the number out of the constant's own holder, so this object does not share it.
      copyFrom(fromEnum(value));
    }

    public boolean isFlags() {
      return true;
    }

    public static Underlying fromEnum(CustomGridLineStyles e) {
      // Returns the constant's own holder itself, not a copy.
      return e.mUnderlyingValue;
    }

    public static Underlying fromEnumSet(EnumSet<CustomGridLineStyles> e) {
      // Worked example: {HideText, ShowValue} gives 0x01 | 0x80 = 0x81; an empty set gives 0.
      int value = 0;
      for (CustomGridLineStyles i : e) {
        value |= i.mUnderlyingValue.mValue;
      }

      return new Underlying(value);
    }

    public Enum<?> getEnum() {
      return toEnum(this);
    }

    public EnumSet<?> getEnumSet() {
      return toEnumSet(this);
    }

    public static CustomGridLineStyles toEnum(Underlying u) {
      for (CustomGridLineStyles i : CustomGridLineStyles.values()) {
        // Exact comparison only: a combined mask such as 0x81 matches no constant and ends in
        // IllegalArgumentException.
        if (i.mUnderlyingValue.mValue == u.mValue) {
          return i;
        }
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<CustomGridLineStyles> toEnumSet(Underlying u) {
      CustomGridLineStyles[] sorted = CustomGridLineStyles.values();
      // Sorting an enum array orders it by declaration, so None, with value 0, is checked first.
      Arrays.sort(sorted);
      EnumSet<CustomGridLineStyles> set = EnumSet.noneOf(CustomGridLineStyles.class);

      int mask = u.mValue;
      for (CustomGridLineStyles i : sorted) {
        // None's value of 0 always passes this test, so None is in every result; for 0x81 the set
        // is {None, HideText, ShowValue}. Mask bits with no constant, such as 0x04, are dropped.
        if ((i.mUnderlyingValue.mValue & mask) == i.mUnderlyingValue.mValue) {
          // Each constant apart from None holds a distinct single bit, so subtracting a matched
          // bit never removes another constant's bit.
          mask -= i.mUnderlyingValue.mValue;
          set.add(i);
        }
      }

      return set;
    }

    public static int toInt(Underlying u) {
      return u.mValue;
    }

    public static Underlying fromInt(final int value) {
      return new Underlying(value);
    }

    protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
      if (obj == null) {
        return false;
      }

      // Requires the exact class, so a subclass instance with the same number is not equal.
      if (!obj.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying) obj).mValue;
    }

    protected int hashCodeValue() {
      // Adds the class hash so values equal to another type's numbers still hash apart.
      return mValue + Underlying.class.hashCode();
    }

    public Underlying copyFrom(Underlying source) {
      return (Underlying) _shallowCopyFrom(source);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      super._shallowCopyFrom(source);
      mValue = ((Underlying) source).mValue;
      return this;
    }

    public Underlying copy() {
      return (Underlying) _memberwiseClone();
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum() {
      return copy();
    }

    public ValueType cloneUnderlying() {
      return copy();
    }

    public static int toInt(com.belnevo.sfxnet.System.Object o) {
      return toInt((Underlying) o);
    }

    public static int toInt(com.belnevo.sfxnet.System.Enum o) {
      return toInt((Underlying) o);
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }

  CustomGridLineStyles(final int value) {
    // Each constant gets its own holder once, when the enum is initialised.
    mUnderlyingValue = new Underlying(value);
  }

  public final Underlying mUnderlyingValue;

}
