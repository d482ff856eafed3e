/*
 * Defines shape flags as single bits that can be combined. The nested Underlying class holds the
 * raw int and supplies operator-style statics for arithmetic, bitwise logic and comparison, both
 * between Underlying values and against Int32. Each enum constant owns one Underlying. fromFlagSet
 * turns an EnumSet into a combined int and toFlagSet turns it back, while toFlags accepts only a
 * value equal to a single constant. Most operators return a new Underlying, but assign and the
 * increment and decrement helpers change their argument in place.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;

public enum VectorialShapeFlags {
  /**
   * Each value after None is a distinct power of two, so any combination can be built with OR and
   * decoded bit by bit; None is 0 and is therefore contained in every value.
   */
  None(0),
  OwnBrush(1),
  OwnPen(2),
  GradientBrush(4),
  Mask(8),
  HasStyle(16);

  /**
   * Every use of this constant shares this object, and fromFlags hands out this same object.
   * Changing it through assign or an increment changes the constant's value for all callers, so
   * copy it before mutating.
   */
  public final Underlying mUnderlyingValue;

  private VectorialShapeFlags(int value) {
    this.mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    /**
     * These hold the same bit values as the enum constants, as plain ints for switches and
     * arithmetic.
     */
    public static final int None = 0;
    public static final int OwnBrush = 1;
    public static final int OwnPen = 2;
    public static final int GradientBrush = 4;
    public static final int Mask = 8;
    public static final int HasStyle = 16;
    /**
     * Raw combined bits; the field is public and can be changed directly.
     */
    public int mValue;

    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      this.mValue = value;
    }

    public Underlying(VectorialShapeFlags value) {
      // copyFrom copies the constant's bits into this new object, so later changes here leave the
      // constant untouched.
      this.assignFrom(value.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
      // The base copy runs first and then the int is copied; other must be an Underlying, or the
      // cast throws.
      super.copyFrom(other);
      this.mValue = ((VectorialShapeFlags.Underlying)other).mValue;
      return this;
    }

    public VectorialShapeFlags.Underlying assignFrom(VectorialShapeFlags.Underlying other) {
      return (VectorialShapeFlags.Underlying)this.copyFrom(other);
    }

    public VectorialShapeFlags.Underlying copy() {
      return (VectorialShapeFlags.Underlying)this.shallowCopy();
    }

    public static VectorialShapeFlags.Underlying assign(VectorialShapeFlags.Underlying target, VectorialShapeFlags.Underlying source) {
      // Changes target in place and returns a copy, matching the value of an assignment
      // expression.
      target.mValue = source.mValue;
      return target.copy();
    }

    public static VectorialShapeFlags.Underlying and(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      // and and and2 compute the same bitwise AND; for example, 5 and 4 gives 4.
      return new VectorialShapeFlags.Underlying(left.mValue & right.mValue);
    }

    public static VectorialShapeFlags.Underlying or(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue | right.mValue);
    }

    public static VectorialShapeFlags.Underlying and2(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue & right.mValue);
    }

    public static VectorialShapeFlags.Underlying xor(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue ^ right.mValue);
    }

    public static VectorialShapeFlags.Underlying add(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      // add and subtract are plain int arithmetic, so they can give values that are no flag
      // combination: 4 minus 8 gives -4, and overflow wraps as Java int does.
      return new VectorialShapeFlags.Underlying(left.mValue + right.mValue);
    }

    public static VectorialShapeFlags.Underlying subtract(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue - right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isEqual(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      // Comparisons look only at the raw int, so 3 counts as greater than 2 even though neither
      // set of bits contains the other.
      return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isNotEqual(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLess(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreater(VectorialShapeFlags.Underlying left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
    }

    public static VectorialShapeFlags.Underlying postIncrement(VectorialShapeFlags.Underlying value) {
      // Increments the argument in place and returns its old value: starting from 3, it returns 3
      // and leaves the argument at 4.
      return new VectorialShapeFlags.Underlying(value.mValue++);
    }

    public static VectorialShapeFlags.Underlying preIncrement(VectorialShapeFlags.Underlying value) {
      // Increments first and returns the new value: starting from 3, both the result and the
      // argument are 4.
      return new VectorialShapeFlags.Underlying(++value.mValue);
    }

    public static VectorialShapeFlags.Underlying postDecrement(VectorialShapeFlags.Underlying value) {
      return new VectorialShapeFlags.Underlying(value.mValue--);
    }

    public static VectorialShapeFlags.Underlying preDecrement(VectorialShapeFlags.Underlying value) {
      return new VectorialShapeFlags.Underlying(--value.mValue);
    }

    /**
     * These overloads mirror the Underlying ones, taking the right operand as a plain Int32.
     */
    public static VectorialShapeFlags.Underlying assign(VectorialShapeFlags.Underlying target, Int32 source) {
      target.mValue = source.mValue;
      return target.copy();
    }

    public static VectorialShapeFlags.Underlying and(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue & right.mValue);
    }

    public static VectorialShapeFlags.Underlying or(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue | right.mValue);
    }

    public static VectorialShapeFlags.Underlying and2(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue & right.mValue);
    }

    public static VectorialShapeFlags.Underlying xor(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue ^ right.mValue);
    }

    public static VectorialShapeFlags.Underlying add(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue + right.mValue);
    }

    public static VectorialShapeFlags.Underlying subtract(VectorialShapeFlags.Underlying left, Int32 right) {
      return new VectorialShapeFlags.Underlying(left.mValue - right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isEqual(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isNotEqual(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLess(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreater(VectorialShapeFlags.Underlying left, Int32 right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
    }

    /**
     * With Int32 on the left, assign, and and or return Int32, while and2, orToUnderlying and the
     * remaining arithmetic helpers return Underlying.
     */
    public static Int32 assign(Int32 target, VectorialShapeFlags.Underlying source) {
      target.mValue = source.mValue;
      return target.copy();
    }

    public static Int32 and(Int32 left, VectorialShapeFlags.Underlying right) {
      return new Int32(left.mValue & right.mValue);
    }

    public static Int32 or(Int32 left, VectorialShapeFlags.Underlying right) {
      return new Int32(left.mValue | right.mValue);
    }

    public static VectorialShapeFlags.Underlying and2(Int32 left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue & right.mValue);
    }

    public static VectorialShapeFlags.Underlying orToUnderlying(Int32 left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue | right.mValue);
    }

    public static VectorialShapeFlags.Underlying xor(Int32 left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue ^ right.mValue);
    }

    public static VectorialShapeFlags.Underlying add(Int32 left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue + right.mValue);
    }

    public static VectorialShapeFlags.Underlying subtract(Int32 left, VectorialShapeFlags.Underlying right) {
      return new VectorialShapeFlags.Underlying(left.mValue - right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isEqual(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isNotEqual(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLess(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreater(Int32 left, VectorialShapeFlags.Underlying right) {
      return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
    }

    public static VectorialShapeFlags.Underlying fromInt32(Int32 value) {
      return new VectorialShapeFlags.Underlying(value.mValue);
    }

    public static Int32 toInt32(VectorialShapeFlags.Underlying value) {
      return new Int32(value.mValue);
    }

    public VectorialShapeFlags.Underlying complement() {
      // Flips all 32 bits, so every flag value gives a negative result: ~1 is -2, and ~0 is -1.
      return new VectorialShapeFlags.Underlying(~this.mValue);
    }

    public static VectorialShapeFlags.Underlying complement(VectorialShapeFlags.Underlying value) {
      return new VectorialShapeFlags.Underlying(~value.mValue);
    }

    public boolean isTrue() {
      // True when any flag bit is set; None (0) is false.
      return this.mValue != 0;
    }

    public static VectorialShapeFlags.Underlying fromFlags(VectorialShapeFlags flags) {
      // Returns the constant's own object rather than a new one.
      return flags.mUnderlyingValue;
    }

    public static VectorialShapeFlags.Underlying fromFlagSet(EnumSet<VectorialShapeFlags> set) {
      // An empty set gives 0, which equals None; the set {OwnBrush, Mask} gives 9.
      int combined = 0;
      for (VectorialShapeFlags flags : set) {
        combined |= flags.mUnderlyingValue.mValue;
      }
      return new VectorialShapeFlags.Underlying(combined);
    }

    public static VectorialShapeFlags toFlags(Underlying value) {
      // Only an exact match succeeds; a combined value such as 3 matches no constant and throws
      // IllegalArgumentException, as does any negative value.
      for (VectorialShapeFlags flags : VectorialShapeFlags.values()) {
        if(flags.mUnderlyingValue.mValue == value.mValue) {
          return flags;
        }
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<VectorialShapeFlags> toFlagSet(Underlying value) {
      VectorialShapeFlags[] allFlags = VectorialShapeFlags.values();
      // Sorting enums follows ordinal order, so bits are tested from None upward in declaration
      // order.
      Arrays.sort(allFlags);
      EnumSet set = EnumSet.noneOf(VectorialShapeFlags.class);
      int remaining = value.mValue;
      for (VectorialShapeFlags flags : allFlags) {
        // A constant is added when all its bits are still set. None has no bits, so it is always
        // included: for 5, the set is None, OwnBrush and GradientBrush, and remaining ends at 0.
        if((flags.mUnderlyingValue.mValue & remaining) == flags.mUnderlyingValue.mValue) {
          // Removing the matched bits keeps any bit from being counted twice; bits with no
          // constant, such as 32, stay in remaining and are dropped without an error.
          remaining -= flags.mUnderlyingValue.mValue;
          set.add(flags);
        }
      }

      return set;
    }

    public Enum<?> toEnum() {
      // Throws for combined values, because toFlags needs an exact match.
      return toFlags(this);
    }

    public EnumSet<?> toEnumSet() {
      return toFlagSet(this);
    }

    protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
      // Equality needs the exact Underlying class and the same int; null or any other type,
      // including Int32, gives false.
      if(other == null) {
        return new com.belnevo.sfxnet.System.Boolean(false);
      } else {
        return !other.getClass().equals(VectorialShapeFlags.Underlying.class)?new com.belnevo.sfxnet.System.Boolean(false):new com.belnevo.sfxnet.System.Boolean(this.mValue == ((VectorialShapeFlags.Underlying)other).mValue);
      }
    }

    protected Int32 valueHashCode() {
      // Adds the class hash to the int, so equal values hash alike; the sum wraps on overflow.
      return new Int32(VectorialShapeFlags.Underlying.class.hashCode() + this.mValue);
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
    }

    public com.belnevo.sfxnet.System.Enum toSystemEnum() {
      return this.copy();
    }

    public Convertible toLibraryValue() {
      return this.copy();
    }
  }
}
