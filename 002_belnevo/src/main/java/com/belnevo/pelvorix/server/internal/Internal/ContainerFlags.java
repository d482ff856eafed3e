/*
 * Maps three enum constants to the single-bit int codes 1, 2 and 4. Each code is wrapped in an
 * Underlying object built on the sfxnet Enum base, so the value can pass through code that handles
 * that base type generically. isFlags reports true: any mix of the three is one int from 0 to 7,
 * built by combine and split by toEnumSet. toEnum and getEnum resolve only a code equal to one
 * constant. Each constant keeps a single wrapper that fromEnum returns without copying.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContainerFlags {
  Designer(1),
  Runtime(2),
  Server(4);
  /**
   * fromEnum returns this same object, so callers that need a value they can change should use
   * duplicate or the copying constructor.
   */
  public final Underlying mUnderlyingValue;
  ContainerFlags(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int Designer = 1;
    public static final int Runtime = 2;
    public static final int Server = 4;

    public int mValue;
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Unlike fromEnum, gives a new wrapper that shares no state with the constant.
     */
    public Underlying(ContainerFlags other) {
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
      return true;
    }

    public static Underlying fromEnum(ContainerFlags value) {
      return value.mUnderlyingValue;
    }

    /**
     * Example: {Designer, Server} gives 1 | 4 = 5, all three give 7, and an empty set gives 0.
     */
    public static Underlying combine(EnumSet<ContainerFlags> set) {
      int value = 0;
      for (ContainerFlags item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Codes 1, 2 and 4 resolve. 0, 3, 5, 6, 7 and any other int throw IllegalArgumentException.
     */
    public static ContainerFlags toEnum(Underlying value) {
      for (ContainerFlags item : ContainerFlags.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Example: 6 skips Designer, keeps Runtime leaving 4, then keeps Server leaving 0, giving
     * {Runtime, Server}. Bit 8 and higher bits are ignored, and 0 gives an empty set.
     */
    public static EnumSet<ContainerFlags> toEnumSet(Underlying value) {
      ContainerFlags[] values = ContainerFlags.values();
      Arrays.sort(values);
      EnumSet<ContainerFlags> result = EnumSet.noneOf(ContainerFlags.class);
      int remaining = value.mValue;
      for (ContainerFlags item : values) {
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

    /**
     * Uses an exact class test, so only this enum's wrappers with the same code are equal, and
     * null returns false.
     */
    protected boolean isEqual(com.belnevo.sfxnet.System.Object other) {
      if (other == null)
        return false;
      if (!other.getClass().equals(Underlying.class))
        return false;
      return mValue == ((Underlying) other).mValue;
    }

    protected int computeHash() {
      return Underlying.class.hashCode() + mValue;
    }

    /**
     * Returns a new assembly object on every call.
     */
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
