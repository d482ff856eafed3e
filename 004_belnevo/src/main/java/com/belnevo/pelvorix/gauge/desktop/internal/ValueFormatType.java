/*
 * Defines five value format kinds, each carrying an Underlying object that holds its integer code,
 * 0 to 4 in declaration order. Underlying gives these codes value semantics and operator-style
 * static methods. Arithmetic, bitwise and comparison results are built as new Underlying, Int32 or
 * Boolean objects from the raw ints, while the assign and increment methods also write into their
 * argument. Conversions go from a constant to its code by reading mUnderlyingValue, from a code
 * back to one constant by exact match, and to or from an EnumSet by OR-ing codes or by peeling off
 * contained bits.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Constant order matches ascending code order, which toFlags relies on when it sorts by ordinal.
 */
public enum ValueFormatType
{
  Numeric (Underlying.Numeric),
  Currency (Underlying.Currency),
  Scientific (Underlying.Scientific),
  Percentage (Underlying.Percentage),
  Custom (Underlying.Custom);


  /**
   * Each constant has a single instance, created with the enum. The method of hands out this same
   * object rather than a copy, and assignFrom and the increment methods write into the object they
   * receive.
   */
  public final Underlying mUnderlyingValue;

  ValueFormatType (int value)
  {
    mUnderlyingValue = new Underlying (value);
  }

  /**
   * Extends the sfxnet Enum base so that a code can be copied, compared and hashed as an object;
   * mValue is public and may hold any int, not only the five codes.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public static final int Numeric = 0;
    public static final int Currency = 1;
    public static final int Scientific = 2;
    public static final int Percentage = 3;
    public static final int Custom = 4;
    public int mValue = 0;


    public Underlying ()
    {
      this (0);
    }

    public Underlying (int value)
    {
      this.mValue = value;
    }

    /**
     * Copies the code through assign, so the new object is separate from the constant's own
     * Underlying.
     */
    public Underlying (ValueFormatType value)
    {
      this.assign (value.mUnderlyingValue);
    }

    /**
     * Copies the base state first and then the int; obj must be an Underlying or the cast throws.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object obj)
    {
      super.copyFrom (obj);
      this.mValue = ((Underlying) obj).mValue;
      return this;
    }

    public Underlying assign (Underlying obj)
    {
      return (Underlying) this.copyFrom (obj);
    }

    /**
     * Returns the result of memberwiseClone, so callers get a different object from this one.
     */
    public Underlying asSelf ()
    {
      return (Underlying) this.memberwiseClone ();
    }

    /**
     * Writes right's code into left and then returns a clone of left, so the result does not alias
     * left.
     */
    static public Underlying assignFrom (Underlying left, Underlying right)
    {
      left.mValue = right.mValue;
      return left.asSelf ();
    }

    static public Underlying bitAnd (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue & right.mValue);
    }

    static public Underlying bitOr (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue | right.mValue);
    }

    /**
     * Uses bitwise & like bitAnd, not short-circuit logic; for Currency (1) and Scientific (2) the
     * result is 0, the Numeric code.
     */
    static public Underlying logicalAnd (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue & right.mValue);
    }

    static public Underlying logicalOr (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue | right.mValue);
    }

    static public Underlying bitXor (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue ^ right.mValue);
    }

    /**
     * The sum is not range-checked; Percentage (3) plus Custom (4) gives 7, which toFormatType
     * rejects.
     */
    static public Underlying add (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue + right.mValue);
    }

    static public Underlying subtract (Underlying left, Underlying right)
    {
      return new Underlying (left.mValue - right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isEqualTo (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue == right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isNotEqualTo (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue != right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLessOrEqual (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue <= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreaterOrEqual (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue >= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLess (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue < right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreater (Underlying left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue > right.mValue);
    }

    /**
     * Increments the argument in place and returns a new object holding the old code; for Currency
     * (1), the argument becomes 2 and the result holds 1.
     */
    static public Underlying postIncrement (Underlying value)
    {
      return new Underlying (value.mValue ++);
    }

    /**
     * Increments the argument in place and returns a new object holding the updated code.
     */
    static public Underlying preIncrement (Underlying value)
    {
      return new Underlying (++value.mValue);
    }

    static public Underlying postDecrement (Underlying value)
    {
      return new Underlying (value.mValue --);
    }

    static public Underlying preDecrement (Underlying value)
    {
      return new Underlying (--value.mValue);
    }

    /**
     * Behaves like assignFrom but takes the code from an Int32.
     */
    static public Underlying assignFromInt32 (Underlying left, Int32 right)
    {
      left.mValue = right.mValue;
      return left.asSelf ();
    }

    static public Underlying bitAndInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue & right.mValue);
    }

    static public Underlying bitOrInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue | right.mValue);
    }

    static public Underlying logicalAndInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue & right.mValue);
    }

    static public Underlying logicalOrInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue | right.mValue);
    }

    static public Underlying bitXorInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue ^ right.mValue);
    }

    static public Underlying addInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue + right.mValue);
    }

    static public Underlying subtractInt32 (Underlying left, Int32 right)
    {
      return new Underlying (left.mValue - right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isEqualToInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue == right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isNotEqualToInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue != right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLessOrEqualInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue <= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue >= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLessInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue < right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreaterInt32 (Underlying left, Int32 right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue > right.mValue);
    }

    /**
     * Writes the code into the Int32 argument and returns a copy of it.
     */
    static public Int32 assignToInt32 (Int32 left, Underlying right)
    {
      left.mValue = right.mValue;
      return left.copy ();
    }

    /**
     * Among the forms with Int32 on the left, bitAnd and bitOr return Int32 while the others
     * return Underlying.
     */
    static public Int32 bitAndUnderlying (Int32 left, Underlying right)
    {
      return new Int32 (left.mValue & right.mValue);
    }

    static public Int32 bitOrUnderlying (Int32 left, Underlying right)
    {
      return new Int32 (left.mValue | right.mValue);
    }

    static public Underlying logicalAndUnderlying (Int32 left, Underlying right)
    {
      return new Underlying (left.mValue & right.mValue);
    }

    static public Underlying logicalOrUnderlying (Int32 left, Underlying right)
    {
      return new Underlying (left.mValue | right.mValue);
    }

    static public Underlying bitXorUnderlying (Int32 left, Underlying right)
    {
      return new Underlying (left.mValue ^ right.mValue);
    }

    static public Underlying addUnderlying (Int32 left, Underlying right)
    {
      return new Underlying (left.mValue + right.mValue);
    }

    static public Underlying subtractUnderlying (Int32 left, Underlying right)
    {
      return new Underlying (left.mValue - right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isEqualToUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue == right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isNotEqualToUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue != right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLessOrEqualUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue <= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreaterOrEqualUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue >= right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isLessUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue < right.mValue);
    }

    static public com.belnevo.sfxnet.System.Boolean isGreaterUnderlying (Int32 left, Underlying right)
    {
      return new com.belnevo.sfxnet.System.Boolean (left.mValue > right.mValue);
    }

    static public Underlying fromInt32 (Int32 value)
    {
      return new Underlying (value.mValue);
    }

    static public Int32 toInt32 (Underlying value)
    {
      return new Int32 (value.mValue);
    }

    /**
     * Bitwise complement of the code; Numeric (0) becomes -1, which matches no constant.
     */
    public Underlying complement ()
    {
      return new Underlying (~this.mValue);
    }

    static public Underlying bitNot (Underlying value)
    {
      return new Underlying (~value.mValue);
    }

    /**
     * Always false, because the code is a primitive int.
     */
    public boolean isNullable ()
    {
      return false;
    }

    static public Underlying of (ValueFormatType value)
    {
      return value.mUnderlyingValue;
    }

    /**
     * ORs the codes of the given constants; Numeric adds nothing because its code is 0, so an
     * empty set and a set holding only Numeric both give 0.
     */
    static public Underlying fromFlags (EnumSet<ValueFormatType> values)
    {
      int bit = 0;
      for (ValueFormatType obj : values)
      {
        bit |= obj.mUnderlyingValue.mValue;
      }
      return new Underlying (bit);
    }

    /**
     * Returns the first constant whose code equals the value exactly, and throws
     * IllegalArgumentException when none does, for example for 5 or -1.
     */
    static public ValueFormatType toFormatType (Underlying value)
    {
      for (ValueFormatType obj : ValueFormatType.values ())
      {
        if (obj.mUnderlyingValue.mValue == value.mValue)
          return obj;
      }
      throw new IllegalArgumentException ();
    }

    // Collects every constant whose bits are all contained in the value.
    static public EnumSet<ValueFormatType> toFlags (Underlying value)
    {
      // values() returns a fresh array on each call, so sorting it touches no shared state; enum
      // constants sort by ordinal, which here is ascending code.
      ValueFormatType[] flags = ValueFormatType.values ();
      Arrays.sort (flags);
      EnumSet<ValueFormatType> set = EnumSet.noneOf (ValueFormatType.class);
      // remaining starts as the full code and loses each matched constant's bits, so later
      // constants are tested only against bits not yet claimed.
      int remaining = value.mValue;
      for (ValueFormatType obj : flags)
      {
        // A code of 0 always passes this test, so Numeric is in every result. Tracing 3: Numeric
        // passes, Currency (1) passes leaving 2, Scientific (2) passes leaving 0, and then
        // Percentage (3) and Custom (4) fail, giving {Numeric, Currency, Scientific}.
        if ((obj.mUnderlyingValue.mValue & remaining) == obj.mUnderlyingValue.mValue)
        {
          remaining -= obj.mUnderlyingValue.mValue;
          set.add (obj);
        }
      }
      return set;
    }

    /**
     * Throws IllegalArgumentException through toFormatType when the code matches no constant.
     */
    public Enum<?> getEnum ()
    {
      return toFormatType (this);
    }

    public EnumSet<?> getFlags ()
    {
      return toFlags (this);
    }

    protected com.belnevo.sfxnet.System.Boolean equalsCore (com.belnevo.sfxnet.System.Object obj)
    {
      if (obj == null)
        return new com.belnevo.sfxnet.System.Boolean (false);
      // Requires the exact Underlying class, so an instance of a subclass with the same code is
      // unequal.
      if (!obj.getClass ().equals (Underlying.class))
        return new com.belnevo.sfxnet.System.Boolean (false);
      return new com.belnevo.sfxnet.System.Boolean (this.mValue == ((Underlying) obj).mValue);
    }

    /**
     * Adds the code to the class's hash, so equal codes give equal hashes.
     */
    protected Int32 hashCodeCore ()
    {
      return new Int32 (Underlying.class.hashCode () + this.mValue);
    }

    static public Assembly GetAssembly ()
    {
      return new PelvoRix_WinForms_Gauge ();
    }

    /**
     * Both views return a clone rather than this object.
     */
    public com.belnevo.sfxnet.System.Enum asEnum ()
    {
      return this.asSelf ();
    }

    public com.belnevo.sfxnet.internal.Convertible asEnumValue ()
    {
      return this.asSelf ();
    }
  }
}
