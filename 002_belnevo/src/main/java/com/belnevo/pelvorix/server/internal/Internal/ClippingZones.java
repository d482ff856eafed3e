/*
 * Maps five enum constants to short codes: None is 0 and the others are the single bits 1, 2, 4
 * and 8. Each code is wrapped in an Underlying object built on the sfxnet Enum base. Every raw
 * value is held as a short, so the static helpers take and return short. isFlags reports true.
 * combine ORs constants into one short and toEnumSet splits a short back into constants, while
 * toEnum accepts only a code equal to exactly one constant.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ClippingZones {
  None((short) 0),
  Over((short) 1),
  Under((short) 2),
  Before((short) 4),
  After((short) 8);
  public final Underlying mUnderlyingValue;
  ClippingZones(short value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final short None = 0;
    public static final short Over = 1;
    public static final short Under = 2;
    public static final short Before = 4;
    public static final short After = 8;

    public short mValue;
    public Underlying() {
      // The cast is required because the literal 0 is an int and only a short-taking constructor
      // exists.
      this((short) 0);
    }

    public Underlying(short value) {
      mValue = value;
    }

    public Underlying(ClippingZones other) {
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

    public static Underlying fromValue(short value) {
      return new Underlying(value);
    }

    public static short getValue(Underlying value) {
      return value.mValue;
    }

    public static short toValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((Underlying) value);
    }

    public static short toValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((Underlying) value);
    }

    public boolean isFlags() {
      return true;
    }

    public static Underlying fromEnum(ClippingZones value) {
      return value.mUnderlyingValue;
    }

    /**
     * The compound |= narrows the int result of the OR back to short. Example: {Over, Before}
     * gives 1 | 4 = 5, and {None} or an empty set gives 0.
     */
    public static Underlying combine(EnumSet<ClippingZones> set) {
      short value = (short) 0;
      for (ClippingZones item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * 0 returns None and single-bit codes return their constant. Combined values such as 5 throw
     * IllegalArgumentException.
     */
    public static ClippingZones toEnum(Underlying value) {
      for (ClippingZones item : ClippingZones.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * The AND promotes both shorts to int, and -= narrows back to short. None has code 0, so it is
     * added for every input. Example: 5 keeps None, Over leaves 4, Under fails, Before leaves 0,
     * and After fails, giving {None, Over, Before}.
     */
    public static EnumSet<ClippingZones> toEnumSet(Underlying value) {
      ClippingZones[] values = ClippingZones.values();
      Arrays.sort(values);
      EnumSet<ClippingZones> result = EnumSet.noneOf(ClippingZones.class);
      short remaining = value.mValue;
      for (ClippingZones item : values) {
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
     * mValue is widened to int before the addition.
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
