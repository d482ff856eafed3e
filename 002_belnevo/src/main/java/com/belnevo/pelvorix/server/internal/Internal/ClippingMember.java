/*
 * Maps two enum constants to the int codes 0 and 1 and wraps each in an Underlying object built on
 * the sfxnet Enum base, the form that layer copies, compares and hashes. isFlags reports false,
 * and toEnum and getEnum resolve a wrapper to the one constant with an equal code. The EnumSet
 * helpers still work bitwise over the two codes. The no-argument constructor yields code 0, the
 * code of YValues.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ClippingMember {
  YValues(0),
  YFromValues(1);
  public final Underlying mUnderlyingValue;
  ClippingMember(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int YValues = 0;
    public static final int YFromValues = 1;

    public int mValue;
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the code from the constant's shared wrapper into this new one.
     */
    public Underlying(ClippingMember other) {
      copyFrom(other.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
      super._shallowCopyFrom(other);
      mValue = ((Underlying) other).mValue;
      return this;
    }

    public Underlying copyFrom(Underlying other) {
      return (Underlying) _shallowCopyFrom(other);
    }

    public Underlying duplicate() {
      return (Underlying) _memberwiseClone();
    }

    /**
     * Any int is accepted without a range check; only toEnum later rejects codes other than 0 and
     * 1.
     */
    public static Underlying fromValue(int value) {
      return new Underlying(value);
    }

    public static int getValue(Underlying value) {
      return value.mValue;
    }

    public static int toValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((Underlying) value);
    }

    public static int toValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((Underlying) value);
    }

    public boolean isFlags() {
      return false;
    }

    public static Underlying fromEnum(ClippingMember value) {
      return value.mUnderlyingValue;
    }

    /**
     * YValues contributes 0, so {YValues} and the empty set both give 0, while any set containing
     * YFromValues gives 1.
     */
    public static Underlying combine(EnumSet<ClippingMember> set) {
      int value = 0;
      for (ClippingMember item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Code 0 returns YValues and code 1 returns YFromValues. Any other int, such as 2 or -1,
     * throws IllegalArgumentException.
     */
    public static ClippingMember toEnum(Underlying value) {
      for (ClippingMember item : ClippingMember.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * YValues has code 0, which passes the test against any remaining value, so it is in every
     * result. Example: 0 gives {YValues} alone. 3 gives both constants, because YFromValues takes
     * bit 1 and leaves 2, which is ignored.
     */
    public static EnumSet<ClippingMember> toEnumSet(Underlying value) {
      ClippingMember[] values = ClippingMember.values();
      Arrays.sort(values);
      EnumSet<ClippingMember> result = EnumSet.noneOf(ClippingMember.class);
      int remaining = value.mValue;
      for (ClippingMember item : values) {
        if ((item.mUnderlyingValue.mValue & remaining) == item.mUnderlyingValue.mValue) {
          remaining -= item.mUnderlyingValue.mValue;
          result.add(item);
        }
      }
      return result;
    }

    public Enum<?> getEnum() {
      return toEnum(this);
    }

    public EnumSet<?> getEnumSet() {
      return toEnumSet(this);
    }

    protected boolean isEqual(com.belnevo.sfxnet.System.Object other) {
      if (other == null)
        return false;
      if (!other.getClass().equals(Underlying.class))
        return false;
      return mValue == ((Underlying) other).mValue;
    }

    /**
     * Class hash plus the code, so the hashes of codes 0 and 1 differ by exactly one.
     */
    protected int computeHash() {
      return Underlying.class.hashCode() + mValue;
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum() {
      return duplicate();
    }

    public CloneableValue cloneValue() {
      return duplicate();
    }
  }
}
