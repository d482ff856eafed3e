/*
 * Maps six enum constants to single-bit int codes from 1 up to 32, each wrapped in an Underlying
 * instance that extends the sfxnet Enum base. A set of these constants is stored as the OR of
 * their bits. combine builds that int from an EnumSet, fromValue wraps a raw int, and toEnumSet
 * splits an int back into constants. Every constant owns one wrapper created at class load, which
 * fromEnum returns without copying.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarState {
  NeedsChangeDock(1),
  NeedsTitleSize(2),
  NeedsBorderSize(4),
  ParentVisible(8),
  MouseAction(16),
  NeedsAutoSize(32);
  /**
   * Only the reference is final; the mValue inside stays writable.
   */
  public final Underlying mUnderlyingValue;
  BarState(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int NeedsChangeDock = 1;
    public static final int NeedsTitleSize = 2;
    public static final int NeedsBorderSize = 4;
    public static final int ParentVisible = 8;
    public static final int MouseAction = 16;
    public static final int NeedsAutoSize = 32;

    public int mValue;
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Builds an independent wrapper whose code equals the constant's, through copyFrom.
     */
    public Underlying(BarState other) {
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

    /**
     * Same cast as the Enum overload. A null argument fails with NullPointerException inside
     * getValue.
     */
    public static int toValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((Underlying) value);
    }

    public boolean isFlags() {
      return true;
    }

    public static Underlying fromEnum(BarState value) {
      return value.mUnderlyingValue;
    }

    /**
     * Example: {NeedsChangeDock, ParentVisible, NeedsAutoSize} yields 1 | 8 | 32 = 41.
     */
    public static Underlying combine(EnumSet<BarState> set) {
      int value = 0;
      for (BarState item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Returns a constant only for an exact single-bit code; 41 or 0 throws
     * IllegalArgumentException.
     */
    public static BarState toEnum(Underlying value) {
      for (BarState item : BarState.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Example with 41: NeedsChangeDock matches and leaves 40, NeedsTitleSize and NeedsBorderSize
     * fail, ParentVisible leaves 32, MouseAction fails, and NeedsAutoSize leaves 0. Bits 64 and
     * above never match and are discarded.
     */
    public static EnumSet<BarState> toEnumSet(Underlying value) {
      BarState[] values = BarState.values();
      Arrays.sort(values);
      EnumSet<BarState> result = EnumSet.noneOf(BarState.class);
      int remaining = value.mValue;
      for (BarState item : values) {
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
     * Codes are compared only after an exact class check, so a BarFlags wrapper with code 8 never
     * equals this enum's code 8.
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
