/*
 * Wraps each of the four balloon tail corners in a mutable Underlying object holding an int from 0
 * to 3, so code built on the platform's Enum type can move between the Java constant, its int and
 * an EnumSet. Each constant builds its own Underlying when the class loads. toEnum matches ints
 * back to constants. fromSet ORs a set's ints, and toEnumSet splits an int back into constants by
 * testing bits in declaration order. Because the corner ints are not distinct bits, these two set
 * conversions do not undo each other.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemberwiseCopyable;

import java.util.EnumSet;
import java.util.Iterator;

public enum BalloonTailCorner {
  TopLeft(0),
  TopRight(1),
  BottomRight(2),
  BottomLeft(3);

  /**
   * Created once per constant and returned as is by getUnderlying, so its public mValue is shared
   * by every lookup; callers that change a value should take a copy from cloneValue or the
   * Underlying(BalloonTailCorner) constructor.
   */
  public final Underlying mUnderlyingValue;
  private BalloonTailCorner(int underlyingValue) {
    mUnderlyingValue = new Underlying(underlyingValue);
  }
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int TopLeft = 0;
    public static final int TopRight = 1;
    public static final int BottomRight = 2;
    public static final int BottomLeft = 3;
    /**
     * The default int 0 is TopLeft's.
     */
    public Underlying() {
      this(0);
    }
    public Underlying(int value) {
      super();
      mValue = value;
    }
    /**
     * Copies the constant's int into this new object instead of sharing the constant's own
     * Underlying.
     */
    public Underlying(BalloonTailCorner value) {
      super();
      copyFrom(getUnderlying(value));
    }
    /**
     * Throws ClassCastException when other is not an Underlying, and returns this so copyFrom can
     * pass the result on.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
      super._shallowCopyFrom(other);
      mValue = ((Underlying)other).mValue;
      return this;
    }
    // ------------------------------------------------------------------
    // MemberwiseCopyable Members
    public Underlying copyFrom(Underlying other) {
      return (Underlying)_shallowCopyFrom(other);
    }
    public Underlying cloneValue() {
      return (Underlying)_memberwiseClone();
    }
    // ------------------------------------------------------------------
    // Enum Members
    public static Underlying fromInt(int value) {
      return new Underlying(value);
    }
    public static int getValue(Underlying underlying) {
      return underlying.mValue;
    }
    /**
     * Both overloads that take a platform type cast their argument, so anything that is not an
     * Underlying throws ClassCastException.
     */
    public static int getValue(com.belnevo.sfxnet.System.Enum enumObject) {
      return getValue((Underlying)enumObject);
    }
    public static int getValue(com.belnevo.sfxnet.System.Object enumObject) {
      return getValue((Underlying)enumObject);
    }
    public boolean isFlags() {
      return false;
    }
    public static Underlying getUnderlying(BalloonTailCorner value) {
      return value.mUnderlyingValue;
    }
    /**
     * ORs the members' ints, so the result can name a different corner. {TopRight, BottomRight}
     * gives 1|2 = 3, which toEnum returns as BottomLeft, and an empty set gives 0, which is
     * TopLeft.
     */
    public static Underlying fromSet(EnumSet<BalloonTailCorner> enumSet) {
      int enumValue = 0;
      Iterator<BalloonTailCorner> iter = enumSet.iterator();
      while (iter.hasNext())
      {
        BalloonTailCorner value = iter.next();
        Underlying underlying = getUnderlying(value);
        enumValue |= underlying.mValue;
      }
      return new Underlying(enumValue);
    }
    /**
     * Matches ints across the four constants; any int outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public static BalloonTailCorner toEnum(Underlying underlying) {
      for (BalloonTailCorner item : BalloonTailCorner.values()) {
        if (getUnderlying(item).mValue == underlying.mValue)
          return item;
      }
      throw new java.lang.IllegalArgumentException();
    }
    /**
     * Keeps each constant whose bits are all still in the remaining value and subtracts them. For
     * 3: TopLeft (0) always passes; TopRight passes (3&1=1) and leaves 2; BottomRight passes
     * (2&2=2) and leaves 0; BottomLeft fails (0&3=0). The result is three corners, not BottomLeft.
     */
    public static EnumSet<BalloonTailCorner> toEnumSet(Underlying underlying) {
      BalloonTailCorner[] enumValues = BalloonTailCorner.values();
      // Enum sorting follows declaration order, so TopLeft is tested first and BottomLeft last.
      java.util.Arrays.sort(enumValues);
      EnumSet<BalloonTailCorner> enumSet = EnumSet.noneOf(BalloonTailCorner.class);

      int value = underlying.mValue;
      for (BalloonTailCorner item : enumValues) {
        Underlying underlyingItem = getUnderlying(item);
        if ((underlyingItem.mValue & value) == underlyingItem.mValue) {
          value -= underlyingItem.mValue;
          enumSet.add(item);
        }
      }
      return enumSet;
    }
    public java.lang.Enum<?> getEnum() {
      return toEnum(this);
    }
    public EnumSet<?> getEnumSet() {
      return toEnumSet(this);
    }
    // ------------------------------------------------------------------
    // Object Members
    protected boolean equals3(com.belnevo.sfxnet.System.Object other) {
      if (other == null)
        return false;
      if (!other.getClass().equals(Underlying.class))
        return false;
      return this.mValue == ((Underlying)other).mValue;
    }
    /**
     * Class hash plus the int, so equal values give equal hashes, in line with equals3.
     */
    protected int computeHashCode() {
      return (Underlying.class).hashCode() + mValue;
    }
    // ------------------------------------------------------------------
    // Value Type Members
    public int mValue;
    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Annotation_8();
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum() {
      return cloneValue();
    }

    public MemberwiseCopyable cloneInterface() {
      return cloneValue();
    }
  }
}
