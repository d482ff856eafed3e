/*
 * Holds two Int32 numbers plus a validity flag and compares pairs by value, so two pairs with
 * equal numbers match no matter which objects they are. The flag plays no part in equality or in
 * either hash. getHashCodeValue mixes the numbers with 31 and hashValue with 65535. A nested enum
 * with one constant, InternalEnum, carries an Underlying int box with bitwise, arithmetic,
 * comparison and set-conversion helpers, and firstOrDefault falls back to its All value when first
 * is negative. a copies another pair's state in place, gk and reset swap in new
 * default-constructed fields, and custom serialization writes a marker byte and then first, second
 * and valid in an order that readObject must mirror.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final class IntPair extends com.belnevo.sfxnet.System.Object
  implements Serializable
{

  /**
   * Starts as an Int32 of 0 so that the constructor's assign call has an object to fill; reset and
   * readObject replace this object instead of changing it.
   */
  public Int32 first = new Int32(0);

  public Int32 second = new Int32(0);

  /**
   * The constructor leaves this alone, so a new pair starts as false; in this class only a, reset
   * (also reached through gk) and readObject change it.
   */
  public Boolean valid = new Boolean(false);

  private static final long serialVersionUID = -1342234059L;

  public IntPair(Int32 first, Int32 second)
  {
    // Goes through assign on the pair's own fields, so the fields never point at the caller's
    // argument objects.
    this.first.assign(first);
    this.second.assign(second);
  }

  public Object firstOrDefault()
  {
    // Example: first = 7 returns this.first itself, while first = -1 returns All's Underlying
    // (value 0), the enum constant's own object, so the returned type depends on the sign.
    return Int32.greaterOrEqual(this.first, new Int32(0)).mValue ? this.first : InternalEnum.All.mUnderlyingValue;
  }

  public Boolean equalsValue(Object object)
  {
    // Anything that is not an IntPair, null included, becomes null here and gives false; the field
    // comparisons run only when notEqual(other, null) is true, because && short-circuits.
    IntPair other = (object instanceof IntPair) ? (IntPair)object : (IntPair)null;
    return new Boolean(notEqual(other, (IntPair)null).mValue && Int32.equal(other.first, this.first).mValue && Int32.equal(other.second, this.second).mValue);
  }

  /** Two pairs of the same numbers are one key (a Hashtable of cells looks them up by value). */
  @Override
  public Boolean equalsBoxed(Object object) { return equalsValue(object); }

  /**
   * Uses the same two fields as equalsValue, so equal pairs hash alike. Example: first = 2, second
   * = 3 gives 2*31+3 = 65. Large values wrap in int arithmetic, and different pairs such as (1,0)
   * and (0,31) can collide.
   */
  @Override
  public Int32 getHashCodeValue() { return new Int32(this.first.mValue * 31 + this.second.mValue); }

  /**
   * Has a single constant, All, with value 0; each constant builds its Underlying from its int in
   * the constructor.
   */
  public enum InternalEnum
  {
    All(0);

    public final Underlying mUnderlyingValue;

    private InternalEnum(int value)
    {
      this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * A mutable int box behind each constant. Most static helpers return new objects, but the
     * assign helpers, assignFrom and the increment and decrement helpers change the argument they
     * are given.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int All = 0;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      /**
       * mValue starts at Java's default 0, and assign then takes the constant's number through a.
       */
      public Underlying(InternalEnum internalEnum)
      {
        assign(internalEnum.mUnderlyingValue);
      }

      @Override
      public Object a(Object object)
      {
        // Casting to Underlying throws ClassCastException for any other type; only the int is
        // taken, so the two boxes stay separate objects.
        super.a(object);
        this.mValue = ((Underlying)object).mValue;
        return this;
      }

      public Underlying assign(Underlying value)
      {
        return (Underlying)a((Object)value);
      }

      public Underlying copyValue()
      {
        return (Underlying) memberwiseClone();
      }

      /**
       * Changes left itself and then returns left's copyValue result, so the caller sees left
       * changed as well as getting the returned value.
       */
      public static Underlying assignFrom(Underlying left, Underlying right)
      {
        left.mValue = right.mValue;
        return left.copyValue();
      }

      public static Underlying and(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying or(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying andAlt(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying orAlt(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying xor(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying add(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtract(Underlying left, Underlying right)
      {
        return new Underlying(left.mValue - right.mValue);
      }

      public static Boolean isEqual(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue == right.mValue);
      }

      public static Boolean isNotEqual(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue != right.mValue);
      }

      public static Boolean isLessOrEqual(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue <= right.mValue);
      }

      public static Boolean isGreaterOrEqual(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue >= right.mValue);
      }

      public static Boolean isLess(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue < right.mValue);
      }

      public static Boolean isGreater(Underlying left, Underlying right)
      {
        return new Boolean(left.mValue > right.mValue);
      }

      /**
       * Returns the old number and leaves the argument incremented: with mValue 4, the result
       * holds 4 and the argument now holds 5, while preIncrement would return 5. The decrement
       * pair works the same way with subtraction.
       */
      public static Underlying postIncrement(Underlying value)
      {
        return new Underlying(value.mValue++);
      }

      public static Underlying preIncrement(Underlying value)
      {
        return new Underlying(++value.mValue);
      }

      public static Underlying postDecrement(Underlying value)
      {
        return new Underlying(value.mValue--);
      }

      public static Underlying preDecrement(Underlying value)
      {
        return new Underlying(--value.mValue);
      }

      public static Underlying assignInt(Underlying left, Int32 right)
      {
        left.mValue = right.mValue;
        return left.copyValue();
      }

      public static Underlying andInt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying orInt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying andIntAlt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying orIntAlt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying xorInt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addInt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractInt(Underlying left, Int32 right)
      {
        return new Underlying(left.mValue - right.mValue);
      }

      public static Boolean isEqualInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue == right.mValue);
      }

      public static Boolean isNotEqualInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue != right.mValue);
      }

      public static Boolean isLessOrEqualInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue <= right.mValue);
      }

      public static Boolean isGreaterOrEqualInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue >= right.mValue);
      }

      public static Boolean isLessInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue < right.mValue);
      }

      public static Boolean isGreaterInt(Underlying left, Int32 right)
      {
        return new Boolean(left.mValue > right.mValue);
      }

      /**
       * Works in the other direction: the Int32 on the left is changed in place, and its copy()
       * result is returned.
       */
      public static Int32 assignToInt(Int32 left, Underlying right)
      {
        left.mValue = right.mValue;
        return left.copy();
      }

      public static Int32 andToInt(Int32 left, Underlying right)
      {
        return new Int32(left.mValue & right.mValue);
      }

      public static Int32 orToInt(Int32 left, Underlying right)
      {
        return new Int32(left.mValue | right.mValue);
      }

      /**
       * The helpers from here on take the Int32 as the left operand but still return an
       * Underlying, or a Boolean for comparisons.
       */
      public static Underlying andToUnderlying(Int32 left, Underlying right)
      {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying orToUnderlying(Int32 left, Underlying right)
      {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying xorToUnderlying(Int32 left, Underlying right)
      {
        return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addToUnderlying(Int32 left, Underlying right)
      {
        return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractToUnderlying(Int32 left, Underlying right)
      {
        return new Underlying(left.mValue - right.mValue);
      }

      public static Boolean isEqualToUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue == right.mValue);
      }

      public static Boolean isNotEqualToUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue != right.mValue);
      }

      public static Boolean isLessOrEqualToUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue <= right.mValue);
      }

      public static Boolean isGreaterOrEqualToUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue >= right.mValue);
      }

      public static Boolean isLessThanUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue < right.mValue);
      }

      public static Boolean isGreaterThanUnderlying(Int32 left, Underlying right)
      {
        return new Boolean(left.mValue > right.mValue);
      }

      public static Underlying fromInt(Int32 value)
      {
        return new Underlying(value.mValue);
      }

      public static Int32 toInt(Underlying value)
      {
        return new Int32(value.mValue);
      }

      public Underlying bitwiseNot()
      {
        // XOR with all 32 bits set gives the same result as ~mValue; for example 0 becomes -1 and
        // 5 becomes -6.
        return new Underlying(this.mValue ^ 0xFFFFFFFF);
      }

      public static Underlying bitwiseNotStatic(Underlying value)
      {
        return new Underlying(value.mValue ^ 0xFFFFFFFF);
      }

      public boolean e()
      {
        return false;
      }

      public static Underlying fromEnum(InternalEnum internalEnum)
      {
        return internalEnum.mUnderlyingValue;
      }

      /**
       * ORs together the bits of every member; an empty set gives 0, which equals All.
       */
      public static Underlying fromEnumSet(EnumSet<InternalEnum> set)
      {
        int i = 0;
        for (InternalEnum internalEnum : set)
        {
          i |= internalEnum.mUnderlyingValue.mValue;
        }
        return new Underlying(i);
      }

      public static InternalEnum toEnum(Underlying value)
      {
        InternalEnum[] constants;
        // Scans in declaration order and returns the first constant with an equal number. Only 0
        // matches here (All), so any other number throws IllegalArgumentException, and f() does
        // the same.
        int j = (constants = InternalEnum.values()).length;
        for (int i = 0; i < j; i++)
        {
          InternalEnum internalEnum = constants[i];
          if (internalEnum.mUnderlyingValue.mValue == value.mValue)
            return internalEnum;
        }
        throw new IllegalArgumentException();
      }

      // Collects every constant whose bits are all set in the value.
      public static EnumSet<InternalEnum> toEnumSet(Underlying value)
      {
        InternalEnum[] constants;
        // Enums compare by declaration order, so this sort keeps the values() array in the order
        // the constants are declared.
        Arrays.sort(constants = InternalEnum.values());
        EnumSet set = EnumSet.noneOf(InternalEnum.class);
        int i = value.mValue;
        for (InternalEnum internalEnum : constants)
        {
          // A constant is kept only if all its bits are present, and subtracting those bits from i
          // keeps later constants from reusing them. Because All is 0, its test always passes:
          // value 5 gives {All}, and i stays 5.
          if ((internalEnum.mUnderlyingValue.mValue & i) != internalEnum.mUnderlyingValue.mValue)
            continue;
          i -= internalEnum.mUnderlyingValue.mValue;
          set.add(internalEnum);
        }
        return set;
      }

      public Enum<?> f()
      {
        return toEnum(this);
      }

      public EnumSet<?> g()
      {
        return toEnumSet(this);
      }

      protected Boolean equalsValue(Object object)
      {
        if (object == null)
          return new Boolean(false);
        // Requires the exact class, so a subclass instance never compares equal to an Underlying,
        // even when the numbers are the same.
        if (!object.getClass().equals(Underlying.class))
          return new Boolean(false);
        return new Boolean(this.mValue == ((Underlying)object).mValue);
      }

      protected Int32 hashValue()
      {
        // Offsets the number by the class's identity hash, so equal numbers give equal results
        // within one run; the sum wraps in int arithmetic.
        return new Int32(this.mValue + Underlying.class.hashCode());
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }

      public com.belnevo.sfxnet.System.Enum i()
      {
        return copyValue();
      }

      public com.belnevo.sfxnet.internal.gk typedCopy()
      {
        return copyValue();
      }
    }
  }

  public Int32 hashValue()
  {
    // Uses 65535 where getHashCodeValue uses 31, and goes through Int32's operator helpers, so the
    // two methods generally give different numbers for the same pair.
    return Int32.opAddition(Int32.opMultiply(this.first, new Int32(65535)), this.second);
  }

  @Override
  public Object a(Object object)
  {
    // The argument must be an IntPair, or the cast throws; a null argument ends in an exception
    // before any field is copied.
    super.a((IntPair)object);
    this.first.assign(((IntPair)object).first);
    this.second.assign(((IntPair)object).second);
    // valid goes through setBool, and first and second go through assign, so all three fields stay
    // this pair's own objects and never point at the other pair's.
    this.valid.setBool(((IntPair)object).valid);
    return this;
  }

  @Override
  public void gk()
  {
    // super.gk runs first, and reset then drops the current field objects.
    super.gk();
    reset();
  }

  public void reset()
  {
    // These are new objects, not in-place changes, so any code still holding the old first, second
    // or valid keeps seeing the old values.
    this.first = new Int32();
    this.second = new Int32();
    this.valid = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    // Returns a new PelvoRix_WinForms object on each call.
    return new PelvoRix_WinForms();
  }

  // The leading byte is skipped again by readObject.
  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    int i = 0;
    // write(int) emits only the low 8 bits, so this is one zero byte; the three fields follow in
    // the order readObject reads them.
    stream.write(i);
    stream.writeObject(this.first);
    stream.writeObject(this.second);
    stream.writeObject(this.valid);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    int i = 0;
    stream.readByte();
    // The objects reset creates are replaced at once by the reads below, which must stay in the
    // order first, second, valid to match writeObject; a stream holding other types fails on the
    // casts.
    reset();
    this.first = ((Int32)stream.readObject());
    this.second = ((Int32)stream.readObject());
    this.valid = ((Boolean)stream.readObject());
  }
}
