/*
 * Maps ten enum constants to single-bit int codes from 1 to 512. Each code is wrapped in an
 * Underlying object derived from the sfxnet Enum base, so values can be stored, copied, compared
 * and hashed through that base type. isFlags reports true. combine and toEnumSet translate between
 * an EnumSet of constants and the OR of their bits, while toEnum and getEnum accept only a code
 * equal to exactly one constant. Each constant's wrapper is created once and returned as is by
 * fromEnum.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarFlags {
  PaintBackground(1),
  AdornmentGrabber(2),
  SupportTitles(4),
  InteractiveOnly(8),
  InternalLine(16),
  Compact(32),
  CompactPaint(64),
  PlotAreaOnly(128),
  Resizeable(256),
  New(512);
  public final Underlying mUnderlyingValue;
  BarFlags(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int PaintBackground = 1;
    public static final int AdornmentGrabber = 2;
    public static final int SupportTitles = 4;
    public static final int InteractiveOnly = 8;
    public static final int InternalLine = 16;
    public static final int Compact = 32;
    public static final int CompactPaint = 64;
    public static final int PlotAreaOnly = 128;
    public static final int Resizeable = 256;
    public static final int New = 512;

    public int mValue;
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's code into this new wrapper instead of sharing the constant's instance.
     */
    public Underlying(BarFlags other) {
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

    /**
     * Casts to this enum's Underlying, so a wrapper from a different enum raises
     * ClassCastException instead of returning its code.
     */
    public static int toValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((Underlying) value);
    }

    public static int toValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((Underlying) value);
    }

    public boolean isFlags() {
      return true;
    }

    public static Underlying fromEnum(BarFlags value) {
      return value.mUnderlyingValue;
    }

    /**
     * ORs each member's bit. Example: {PaintBackground, SupportTitles, Resizeable} gives 1 | 4 |
     * 256 = 261, and an empty set gives 0.
     */
    public static Underlying combine(EnumSet<BarFlags> set) {
      int value = 0;
      for (BarFlags item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Only single-bit codes match. A combined value such as 3, or the empty value 0, throws
     * IllegalArgumentException.
     */
    public static BarFlags toEnum(Underlying value) {
      for (BarFlags item : BarFlags.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Every code is one distinct bit, so each test just checks whether that bit is set, and the
     * subtraction clears it. Example: 261 collects PaintBackground, SupportTitles and Resizeable.
     * Bits above 512, such as 1024, match no constant and are dropped, and 0 yields an empty set.
     */
    public static EnumSet<BarFlags> toEnumSet(Underlying value) {
      BarFlags[] values = BarFlags.values();
      Arrays.sort(values);
      EnumSet<BarFlags> result = EnumSet.noneOf(BarFlags.class);
      int remaining = value.mValue;
      for (BarFlags item : values) {
        if ((item.mUnderlyingValue.mValue & remaining) == item.mUnderlyingValue.mValue) {
          remaining -= item.mUnderlyingValue.mValue;
          result.add(item);
        }
      }
      return result;
    }

    /**
     * Goes through toEnum, so it throws for any combined or zero value. getEnumSet is the form
     * that accepts combinations.
     */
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
