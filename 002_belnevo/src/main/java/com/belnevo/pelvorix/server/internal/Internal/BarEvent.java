/*
 * Maps twelve enum constants to the consecutive int codes 0 through 11. Each code is wrapped in an
 * Underlying object built on the sfxnet Enum base, which can carry, copy, compare and hash it. The
 * static helpers on Underlying convert between raw ints, wrappers, single constants and EnumSets
 * by scanning values() and matching mValue. isFlags reports false, yet combine and toEnumSet still
 * work bitwise, so their results follow the bit patterns traced below.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarEvent {
  Init(0),
  ChangeDock(1),
  ChangeClient(2),
  SizeChanged(3),
  BestSize(4),
  SetDoubleBuffer(5),
  ShowContextMenu(6),
  ParentVisible(7),
  PrepareGraphics(8),
  ChangeColors(9),
  Repaint(10),
  VisibleChanged(11);
  /**
   * Each constant holds one shared instance that fromEnum hands out directly. Writing its public
   * mValue therefore changes the code seen for that constant everywhere afterwards.
   */
  public final Underlying mUnderlyingValue;
  BarEvent(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int Init = 0;
    public static final int ChangeDock = 1;
    public static final int ChangeClient = 2;
    public static final int SizeChanged = 3;
    public static final int BestSize = 4;
    public static final int SetDoubleBuffer = 5;
    public static final int ShowContextMenu = 6;
    public static final int ParentVisible = 7;
    public static final int PrepareGraphics = 8;
    public static final int ChangeColors = 9;
    public static final int Repaint = 10;
    public static final int VisibleChanged = 11;

    public int mValue;
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Gives a separate wrapper holding the constant's code, so later changes to either one do not
     * reach the other.
     */
    public Underlying(BarEvent other) {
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
      return false;
    }

    public static Underlying fromEnum(BarEvent value) {
      return value.mUnderlyingValue;
    }

    /**
     * An empty set yields 0, the code of Init. Example: {ChangeDock, ChangeClient} ORs 1 | 2 into
     * 3, which is also the code of SizeChanged.
     */
    public static Underlying combine(EnumSet<BarEvent> set) {
      int value = 0;
      for (BarEvent item : set) {
        value |= item.mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Scans in declaration order for an exact code match. Any code outside 0 to 11 throws
     * IllegalArgumentException.
     */
    public static BarEvent toEnum(Underlying value) {
      for (BarEvent item : BarEvent.values()) {
        if (item.mUnderlyingValue.mValue == value.mValue) {
          return item;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Constants are taken in ordinal order, which is what sorting an enum array gives. A constant
     * is kept when all its bits are still in remaining, and those bits are then subtracted. Init's
     * code 0 always passes, so Init is in every result. Example: 3 keeps Init, ChangeDock leaves
     * 2, ChangeClient leaves 0, and SizeChanged fails, giving {Init, ChangeDock, ChangeClient}.
     */
    public static EnumSet<BarEvent> toEnumSet(Underlying value) {
      BarEvent[] values = BarEvent.values();
      Arrays.sort(values);
      EnumSet<BarEvent> result = EnumSet.noneOf(BarEvent.class);
      int remaining = value.mValue;
      for (BarEvent item : values) {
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
     * The exact class must match, so a subclass or another enum's wrapper with the same code
     * compares unequal.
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
