/*
 * Models a two-valued option as a Java enum in which each constant owns an Underlying holder of an
 * int, 0 or 1. Underlying mirrors an integral enum value. Its static methods act as operators
 * against another Underlying or an Int32, and most of them return a new instance. The assign
 * methods and the increment and decrement methods write into their first argument instead.
 * combine, toOption and toOptionSet convert between the int, single constants and EnumSets, and
 * getEnumValue and getEnumSet expose those conversions on an instance.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each constant passes its int to the constructor, which wraps it in the constant's Underlying;
 * the values match the int constants declared in Underlying.
 */
public enum DecimalCountCalculatorOption {
  CountZeroOnly(0),

  CountAll(1);

  /**
   * Created once per constant and returned as is by underlyingOf. A method that writes mValue on
   * it, such as assign or preIncrement, therefore changes the value the constant reports; new
   * Underlying(option) gives a separate copy.
   */
  public final Underlying mUnderlyingValue;

  private DecimalCountCalculatorOption(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  static public class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int CountZeroOnly = 0;

    public static final int CountAll = 1;

    /**
     * Public and mutable; every operator, comparison and conversion here reads only this field.
     */
    public int mValue;

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Defaults to 0, the value of CountZeroOnly.
     */
    public Underlying() {
      this(0);
    }

    /**
     * Copies through copyFrom rather than sharing the constant's holder, so later writes to this
     * instance leave the constant unchanged.
     */
    public Underlying(DecimalCountCalculatorOption option) {
      copyFrom(option.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
      // The base part is copied first; the cast below then throws ClassCastException if src is not
      // an Underlying.
      super.copyFrom(src);

      Underlying other = (Underlying)src;
      mValue = other.mValue;

      return this;
    }

    /**
     * Routes through the Object overload so the base copy runs too.
     */
    public Underlying copyFrom(Underlying src) {
      return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object) src);
    }

    public Underlying self() {
      return (Underlying)shallowCopy();
    }

    /**
     * Writes the second operand's value into the first and returns self() of the first, like an
     * assignment expression that yields the assigned value.
     */
    public static Underlying assign(Underlying underlying, Underlying underlying2) {
      underlying.mValue = underlying2.mValue;

      return underlying.self();
    }

    public static Underlying and(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue & underlying2.mValue);
    }

    public static Underlying or(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue | underlying2.mValue);
    }

    /**
     * Same computation as and; orAlt likewise matches or.
     */
    public static Underlying andAlt(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue & underlying2.mValue);
    }

    public static Underlying orAlt(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue | underlying2.mValue);
    }

    public static Underlying xor(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue ^ underlying2.mValue);
    }

    /**
     * Uses plain int arithmetic, so results wrap on overflow: Integer.MAX_VALUE plus 1 gives
     * Integer.MIN_VALUE, and subtract wraps the same way.
     */
    public static Underlying add(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue + underlying2.mValue);
    }

    public static Underlying subtract(Underlying underlying, Underlying underlying2) {
      return new Underlying(underlying.mValue - underlying2.mValue);
    }

    /**
     * Comparisons look only at mValue and wrap the Java boolean in the library Boolean type.
     */
    public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue == underlying2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue != underlying2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue <= underlying2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue >= underlying2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue < underlying2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying underlying, Underlying underlying2) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue > underlying2.mValue);
    }

    /**
     * Increments the argument in place and returns a new holder with the old value. Starting from
     * 0, the argument becomes 1 and the result holds 0. preIncrement returns 1 instead, and the
     * decrement pair mirrors this.
     */
    public static Underlying postIncrement(Underlying underlying) {
      return new Underlying(underlying.mValue++);
    }

    public static Underlying preIncrement(Underlying underlying) {
      return new Underlying(++underlying.mValue);
    }

    public static Underlying postDecrement(Underlying underlying) {
      return new Underlying(underlying.mValue--);
    }

    public static Underlying preDecrement(Underlying underlying) {
      return new Underlying(--underlying.mValue);
    }

    /**
     * Mutates the first argument, taking the Int32's raw value without checking that it matches a
     * constant.
     */
    public static Underlying assignInt(Underlying underlying, Int32 int32) {
      underlying.mValue = int32.mValue;

      return underlying.self();
    }

    public static Underlying andInt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue & int32.mValue);
    }

    public static Underlying orInt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue | int32.mValue);
    }

    public static Underlying andIntAlt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue & int32.mValue);
    }

    public static Underlying orIntAlt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue | int32.mValue);
    }

    public static Underlying xorInt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue ^ int32.mValue);
    }

    public static Underlying addInt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue + int32.mValue);
    }

    public static Underlying subtractInt(Underlying underlying, Int32 int32) {
      return new Underlying(underlying.mValue - int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean equalsInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue == int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEqualsInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue != int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue <= int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue >= int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue < int32.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying underlying, Int32 int32) {
      return new com.belnevo.sfxnet.System.Boolean(underlying.mValue > int32.mValue);
    }

    /**
     * Mutates the Int32 argument and returns its copy(), the mirror image of assignInt.
     */
    public static Int32 assignFromUnderlying(Int32 int32, Underlying underlying) {
      int32.mValue = underlying.mValue;

      return int32.copy();
    }

    /**
     * This method and orFromUnderlying return an Int32, while the Alt variants and the other mixed
     * operators return an Underlying.
     */
    public static Int32 andFromUnderlying(Int32 int32, Underlying underlying) {
      return new Int32(int32.mValue & underlying.mValue);
    }

    public static Int32 orFromUnderlying(Int32 int32, Underlying underlying) {
      return new Int32(int32.mValue | underlying.mValue);
    }

    public static Underlying andFromUnderlyingAlt(Int32 int32, Underlying underlying) {
      return new Underlying(int32.mValue & underlying.mValue);
    }

    public static Underlying orFromUnderlyingAlt(Int32 int32, Underlying underlying) {
      return new Underlying(int32.mValue | underlying.mValue);
    }

    public static Underlying xorFromUnderlying(Int32 int32, Underlying underlying) {
      return new Underlying(int32.mValue ^ underlying.mValue);
    }

    public static Underlying addFromUnderlying(Int32 int32, Underlying underlying) {
      return new Underlying(int32.mValue + underlying.mValue);
    }

    public static Underlying subtractFromUnderlying(Int32 int32, Underlying underlying) {
      return new Underlying(int32.mValue - underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean equalsFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue == underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEqualsFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue != underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessOrEqualFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue <= underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue >= underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThanFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue < underlying.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThanFromUnderlying(Int32 int32, Underlying underlying) {
      return new com.belnevo.sfxnet.System.Boolean(int32.mValue > underlying.mValue);
    }

    public static Underlying ofInt32(Int32 int32) {
      return new Underlying(int32.mValue);
    }

    public static Int32 toInt32(Underlying underlying) {
      return new Int32(underlying.mValue);
    }

    /**
     * Bitwise complement: 0 gives -1 and 1 gives -2, and neither maps back to a constant, so
     * toOption on the result throws.
     */
    public Underlying complement() {
      return new Underlying(~mValue);
    }

    public static Underlying complementOf(Underlying underlying) {
      return new Underlying(~underlying.mValue);
    }

    /**
     * Returns false for every instance, even though combine and toOptionSet treat the values as
     * bits.
     */
    public boolean hasFlags() {
      return false;
    }

    public static Underlying underlyingOf(DecimalCountCalculatorOption option) {
      return option.mUnderlyingValue;
    }

    /**
     * ORs the values of the given constants: an empty set yields 0, and {CountZeroOnly, CountAll}
     * yields 0 | 1 = 1.
     */
    public static Underlying combine(EnumSet<DecimalCountCalculatorOption> options) {
      int result = 0;

      for (DecimalCountCalculatorOption opt : options) {
        result = result | opt.mUnderlyingValue.mValue;
      }

      return new Underlying(result);
    }

    /**
     * Linear scan over values(): 0 gives CountZeroOnly, 1 gives CountAll, and any other value
     * throws IllegalArgumentException.
     */
    public static DecimalCountCalculatorOption toOption(Underlying underlying) {
      for (DecimalCountCalculatorOption opt : DecimalCountCalculatorOption.values()) {
        if (opt.mUnderlyingValue.mValue == underlying.mValue) {
          return opt;
        }
      }

      throw new java.lang.IllegalArgumentException();
    }

    public static EnumSet<DecimalCountCalculatorOption> toOptionSet(Underlying underlying) {
      // values() returns a fresh array, so sorting it, which keeps declaration order, never
      // disturbs the enum.
      DecimalCountCalculatorOption[] sortedOpts = DecimalCountCalculatorOption.values();
      Arrays.sort(sortedOpts);

      EnumSet<DecimalCountCalculatorOption> result = EnumSet.noneOf(DecimalCountCalculatorOption.class);
      int remainingValue = underlying.mValue;

      for (DecimalCountCalculatorOption opt : sortedOpts) {
        // A constant is taken when all its bits are still in remainingValue, which is then reduced
        // by the constant's value. CountZeroOnly has no bits, so it is in every result: 1 gives
        // {CountZeroOnly, CountAll} and 0 gives {CountZeroOnly}. Bits that no constant covers,
        // such as 2, are dropped without error.
        if ((opt.mUnderlyingValue.mValue & remainingValue) == opt.mUnderlyingValue.mValue) {
          remainingValue = remainingValue - opt.mUnderlyingValue.mValue;
          result.add(opt);
        }
      }

      return result;
    }

    /**
     * Throws IllegalArgumentException when mValue matches no constant.
     */
    public Enum<?> getEnumValue() {
      return toOption(this);
    }

    public EnumSet<?> getEnumSet() {
      return toOptionSet(this);
    }

    protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object object) {
      if (object == null) {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }
      // Requires the exact Underlying class, so an instance of a subclass never compares equal.
      if (!object.getClass().equals(Underlying.class)) {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }
      return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)object).mValue);
    }

    protected Int32 hashCodeValue() {
      // Depends only on mValue, like equalsValue, so equal values give equal hashes.
      return new Int32(Underlying.class.hashCode() + mValue);
    }

    public static Assembly GetAssembly() {
      // Returns a new instance on each call.
      return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Both views return self() rather than this.
     */
    public com.belnevo.sfxnet.System.Enum asEnum() {
      return self();
    }

    public com.belnevo.sfxnet.internal.Convertible asBase() {
      return self();
    }
  };
}
