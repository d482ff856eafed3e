/*
 * User-interface string identifiers are held both as Java enum constants and as a mutable integer
 * wrapper, Underlying, which carries each constant's value through arithmetic, bitwise and
 * comparison helpers. Each constant creates its own Underlying in its constructor and exposes it
 * as mUnderlyingValue. fromUIString and combine turn constants into integers, and toUIString and
 * toUIStringSet turn integers back. The wrapper reports isFlags as false, yet combine and
 * toUIStringSet still treat values as bit masks.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The UIString class specifies the user interface strings.
 */
public enum UIString {
  /**
   * Title is 0, so the subset test in toUIStringSet accepts it for every input and it appears in
   * every decomposed set.
   */
  Title(0),

  ID(1);

  /**
   * Mutable integer value behind an enum constant.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    public static final int Title = 0;
    /**
     * These compile-time ints repeat the enum values and can serve as switch case labels.
     */
    public static final int ID = 1;

    public Underlying() {

    }

    /**
     * Accepts any int without validation; 2 or -1 can be stored even though no constant has them.
     */
    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's value into this object's own field via assign, so later changes here
     * leave the constant's instance as it was.
     */
    public Underlying(UIString value) {
      assign(value.mUnderlyingValue);
    }

    @Override
    public Object copyFrom(Object object) {
      // The superclass copy runs before mValue is set; a non-Underlying argument fails the cast
      // with ClassCastException.
      super.copyFrom(object);
      mValue = ((Underlying) object).mValue;
      return this;
    }

    public Underlying assign(Underlying assign) {
      return (Underlying) copyFrom(assign);
    }

    public Underlying duplicate() {
      return (Underlying) cloneValue();
    }

    /**
     * Changes left in place and returns left.duplicate(), not left.
     */
    public static Underlying assignFrom(Underlying left, Underlying right) {
      left.mValue = right.mValue;
      return left.duplicate();
    }

    public static Underlying and(Underlying left, Underlying right) {
      return new Underlying(left.mValue & right.mValue);
    }

    public static Underlying or(Underlying left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    /**
     * Identical to and; union repeats or.
     */
    public static Underlying intersect(Underlying left, Underlying right) {
      return new Underlying(left.mValue & right.mValue);
    }

    public static Underlying union(Underlying left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    public static Underlying xor(Underlying left, Underlying right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    /**
     * No range check: Title plus ID gives 1 (ID), but ID plus ID gives 2, which toUIString
     * rejects; int overflow wraps silently.
     */
    public static Underlying plus(Underlying left, Underlying right) {
      return new Underlying(left.mValue + right.mValue);
    }

    public static Underlying minus(Underlying left, Underlying right) {
      return new Underlying(left.mValue - right.mValue);
    }

    public static Boolean equalTo(Underlying left, Underlying right) {
      return new Boolean(left.mValue == right.mValue);
    }

    public static Boolean notEqualTo(Underlying left, Underlying right) {
      return new Boolean(left.mValue != right.mValue);
    }

    public static Boolean lessOrEqual(Underlying left, Underlying right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    public static Boolean greaterOrEqual(Underlying left, Underlying right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    public static Boolean less(Underlying left, Underlying right) {
      return new Boolean(left.mValue < right.mValue);
    }

    public static Boolean greater(Underlying left, Underlying right) {
      return new Boolean(left.mValue > right.mValue);
    }

    public static Underlying postIncrement(Underlying value) {
      return new Underlying(value.mValue ++);
    }

    public static Underlying preIncrement(Underlying value) {
      return new Underlying(++ value.mValue);
    }

    /**
     * Writes back to the argument and returns a new object with the old value: ID (1) becomes 0
     * while the result holds 1, where preDecrement would return 0.
     */
    public static Underlying postDecrement(Underlying value) {
      return new Underlying(value.mValue --);
    }

    public static Underlying preDecrement(Underlying value) {
      return new Underlying(-- value.mValue);
    }

    public static Underlying assignFromInt(Underlying left, Int32 right) {
      left.mValue = right.mValue;
      return left.duplicate();
    }

    public static Underlying and(Underlying left, Int32 right) {
      return new Underlying(left.mValue & right.mValue);
    }

    public static Underlying or(Underlying left, Int32 right) {
      return new Underlying(left.mValue | right.mValue);
    }

    public static Underlying intersect(Underlying left, Int32 right) {
      return new Underlying(left.mValue & right.mValue);
    }

    public static Underlying union(Underlying left, Int32 right) {
      return new Underlying(left.mValue | right.mValue);
    }

    public static Underlying xor(Underlying left, Int32 right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    public static Underlying plus(Underlying left, Int32 right) {
      return new Underlying(left.mValue + right.mValue);
    }

    public static Underlying minus(Underlying left, Int32 right) {
      return new Underlying(left.mValue - right.mValue);
    }

    public static Boolean equalTo(Underlying left, Int32 right) {
      return new Boolean(left.mValue == right.mValue);
    }

    public static Boolean notEqualTo(Underlying left, Int32 right) {
      return new Boolean(left.mValue != right.mValue);
    }

    public static Boolean lessOrEqual(Underlying left, Int32 right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    public static Boolean greaterOrEqual(Underlying left, Int32 right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    public static Boolean less(Underlying left, Int32 right) {
      return new Boolean(left.mValue < right.mValue);
    }

    public static Boolean greater(Underlying left, Int32 right) {
      return new Boolean(left.mValue > right.mValue);
    }

    public static Int32 assignToInt(Int32 left, Underlying right) {
      left.mValue = right.mValue;
      return left.cloneInt32();
    }

    /**
     * Here and and or return Int32, unlike intersect, union, xor, plus and minus with an Int32 on
     * the left, which return Underlying.
     */
    public static Int32 and(Int32 left, Underlying right) {
      return new Int32(left.mValue & right.mValue);
    }

    public static Int32 or(Int32 left, Underlying right) {
      return new Int32(left.mValue | right.mValue);
    }

    public static Underlying intersect(Int32 left, Underlying right) {
      return new Underlying(left.mValue & right.mValue);
    }

    public static Underlying union(Int32 left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    public static Underlying xor(Int32 left, Underlying right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    public static Underlying plus(Int32 left, Underlying right) {
      return new Underlying(left.mValue + right.mValue);
    }

    public static Underlying minus(Int32 left, Underlying right) {
      return new Underlying(left.mValue - right.mValue);
    }

    public static Boolean equalTo(Int32 left, Underlying right) {
      return new Boolean(left.mValue == right.mValue);
    }

    public static Boolean notEqualTo(Int32 left, Underlying right) {
      return new Boolean(left.mValue != right.mValue);
    }

    public static Boolean lessOrEqual(Int32 left, Underlying right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    public static Boolean greaterOrEqual(Int32 left, Underlying right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    public static Boolean less(Int32 left, Underlying right) {
      return new Boolean(left.mValue < right.mValue);
    }

    public static Boolean greater(Int32 left, Underlying right) {
      return new Boolean(left.mValue > right.mValue);
    }

    public static Underlying fromInt(Int32 value) {
      return new Underlying(value.mValue);
    }

    public static Int32 toInt(Underlying value) {
      return new Int32(value.mValue);
    }

    /**
     * Flips all 32 bits: ID becomes -2 and Title -1.
     */
    public Underlying complement() {
      return new Underlying(~ mValue);
    }

    public static Underlying invert(Underlying value) {
      return new Underlying(~ value.mValue);
    }

    /**
     * Reported false, although combine and toUIStringSet still apply bitwise logic.
     */
    public boolean isFlags() {
      return false;
    }

    /**
     * Hands out the constant's own mutable instance; incrementing it would change what that
     * constant reports.
     */
    public static Underlying fromUIString(UIString value) {
      return value.mUnderlyingValue;
    }

    /**
     * OR of member values: {ID} and {Title, ID} both give 1, and an empty set gives 0, the same as
     * Title, so the original set cannot be recovered from the result.
     */
    public static Underlying combine(EnumSet<UIString> value) {
      int flags = 0;
      for (UIString i : value) {
        flags |= i.mUnderlyingValue.mValue;
      }
      return new Underlying(flags);
    }

    /**
     * Exact-value search over the two constants; any value other than 0 or 1 throws
     * IllegalArgumentException, also when called through toEnum.
     */
    public static UIString toUIString(Underlying value) {
      for (UIString v: UIString.values()) {
        if (v.mUnderlyingValue.mValue == value.mValue) return v;
      }
      throw new IllegalArgumentException();
    }

    // Decomposes the value into the constants whose bits it still contains.
    public static EnumSet<UIString> toUIStringSet(Underlying value) {
      UIString[] flags = UIString.values();
      // Sorting keeps declaration order, Title before ID.
      Arrays.sort(flags);
      EnumSet<UIString> result = EnumSet.noneOf(UIString.class);
      int intValue = value.mValue;
      for (UIString i : flags) {
        // Trace for 1: Title matches (1 & 0 == 0) and removes nothing, ID matches and leaves 0,
        // giving {Title, ID}; 0 yields only Title, and for 3 the leftover bit 2 is ignored, giving
        // {Title, ID}.
        if ((intValue & i.mUnderlyingValue.mValue) == i.mUnderlyingValue.mValue) {
          intValue -= i.mUnderlyingValue.mValue;
          result.add(i);
        }
      }
      return result;
    }

    public Enum<?> toEnum() {
      return toUIString(this);
    }

    public EnumSet<?> toEnumSet() {
      return toUIStringSet(this);
    }

    /**
     * Exact class check: null or a subclass of Underlying is never equal, whatever its mValue.
     */
    protected Boolean valueEquals(Object arg) {
      if (arg == null) return new Boolean(false);
      if (!arg.getClass().equals(Underlying.class)) return new Boolean(false);
      return new Boolean(mValue == ((Underlying)arg).mValue);
    }

    /**
     * Class hash plus value, so equal values hash alike; the addition may wrap.
     */
    protected Int32 valueHashCode() {
      return new Int32(Underlying.class.hashCode() + mValue);
    }

    /**
     * Public mutable state read by every operator and changed by the assign, increment and
     * decrement helpers.
     */
    public int mValue;

    /**
     * Creates a new PelvoRix_WebForms_Base object on each call.
     */
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Base();
    }

    /**
     * cloneEnum and cloneCopyable both delegate to duplicate.
     */
    public com.belnevo.sfxnet.System.Enum cloneEnum() {
      return duplicate();
    }

    public CopyableValue cloneCopyable() {
      return duplicate();
    }
  }

  /**
   * Final reference to a mutable object that fromUIString returns to every caller.
   */
  public final Underlying mUnderlyingValue;

  UIString(int value) {
    mUnderlyingValue = new Underlying(value);
  }
}
