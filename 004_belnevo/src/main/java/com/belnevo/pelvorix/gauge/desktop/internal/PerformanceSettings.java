/*
 * Defines performance flags as an enum whose constants each carry a bit value. A mutable
 * Underlying holder stores that value as a plain int and supplies the operator methods a flags
 * type needs. Bitwise, arithmetic and comparison methods pair Underlying with Underlying or with
 * Int32 on either side and return new objects; the exceptions are assign and the increment and
 * decrement methods, which change their argument. fromSet and toSet convert between a bit mask and
 * an EnumSet of constants, while toSetting maps only an exact value to a single constant.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public enum PerformanceSettings
{
  None(0),                                 // 0x00000000
  DoubleBuffer(1),                         // 0x00000001
  AppliedStartAndSweepAngle(2),            // 0x00000002
  AppliedRadius(4),                        // 0x00000004
  BorderClipping(16),                      // 0x00000010
  OptimizedInvalidation(32),               // 0x00000020
  /**
   * 1 | 2 | 4 | 16 | 32 = 55, so All covers every listed flag; no member uses the bit 8.
   */
  All(55);                                 // 0x00000037

  /**
   * Each constant owns one Underlying. of() returns that same instance, and mValue is public, so a
   * change to it is seen by every later reader of the constant.
   */
  private PerformanceSettings(int mUnderlyingValue)
  {
    this.mUnderlyingValue = new Underlying(mUnderlyingValue);
  }

  public final Underlying mUnderlyingValue;

  public static class Underlying
          extends com.belnevo.sfxnet.System.Enum
  {
    public static final int None = 0,
            DoubleBuffer = 1,
            AppliedStartAndSweepAngle = 2,
            AppliedRadius = 4,
            BorderClipping = 16,
            OptimizedInvalidation = 32,
            All = 55;
    public int mValue;

    public Underlying()
    {
      this(0);
    }

    public Underlying(int mUnderlyingValue)
    {
      this.mValue = mUnderlyingValue;
    }

    public Underlying(PerformanceSettings owner)
    {
      // Copies the constant's value into this new holder instead of sharing the constant's
      // instance.
      assignFrom(owner.mUnderlyingValue);
    }

    @Override
    public Object copyFrom(Object obj)
    {
      // The cast makes a non-Underlying argument fail with ClassCastException.
      super.copyFrom(obj);
      mValue = ((Underlying)obj).mValue;
      return this;
    }

    public Underlying assignFrom(Underlying obj)
    {
      return (Underlying)copyFrom((Object)obj);
    }

    public Underlying copy()
    {
      return (Underlying)memberwiseClone();
    }

    /** The value as an object of its own, as boxing copies it. */
    public Underlying box()
    {
      return copy();
    }

    /**
     * Overwrites lhs in place and returns a copy, so later changes to the result do not reach lhs.
     */
    public static Underlying assign(Underlying lhs, Underlying rhs)
    {
      lhs.mValue = rhs.mValue;
      return lhs.copy();
    }

    public static Underlying bitwiseAnd(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue & o2.mValue);
    }

    public static Underlying bitwiseOr(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue | o2.mValue);
    }

    // by definition, "andMask" equals to bitwiseAnd operation
    public static Underlying andMask(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue & o2.mValue);
    }

    // by definition, "orMask" equals to bitwiseOr operation
    public static Underlying orMask(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue | o2.mValue);
    }

    public static Underlying bitwiseXor(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue ^ o2.mValue);
    }

    /**
     * Uses plain int arithmetic, so overflow wraps; for example, adding 1 to Integer.MAX_VALUE
     * yields Integer.MIN_VALUE.
     */
    public static Underlying add(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue + o2.mValue);
    }

    public static Underlying subtract(Underlying o1, Underlying o2)
    {
      return new Underlying(o1.mValue - o2.mValue);
    }

    public static Boolean isEqual(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue == o2.mValue);
    }

    public static Boolean isNotEqual(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue != o2.mValue);
    }

    public static Boolean isLessOrEqual(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue <= o2.mValue);
    }

    public static Boolean isGreaterOrEqual(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue >= o2.mValue);
    }

    public static Boolean isLess(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue < o2.mValue);
    }

    public static Boolean isGreater(Underlying o1, Underlying o2)
    {
      return new Boolean(o1.mValue > o2.mValue);
    }

    /**
     * Returns the old value and bumps the argument: with mValue 4 the result holds 4 and obj then
     * holds 5.
     */
    public static Underlying postIncrement(Underlying obj)
    {
      return new Underlying(obj.mValue++);
    }

    /**
     * Returns the new value: with mValue 4 both the result and obj hold 5.
     */
    public static Underlying preIncrement(Underlying obj)
    {
      return new Underlying(++obj.mValue);
    }

    public static Underlying postDecrement(Underlying obj)
    {
      return new Underlying(obj.mValue--);
    }

    public static Underlying preDecrement(Underlying obj)
    {
      return new Underlying(--obj.mValue);
    }


    // Overloaded methods

    public static Underlying assign(Underlying lhs, Int32 rhs)
    {
      lhs.mValue = rhs.mValue;
      return lhs.copy();
    }

    public static Underlying bitwiseAnd(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue & o2.mValue);
    }

    public static Underlying bitwiseOr(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue | o2.mValue);
    }

    // by definition, "andMask" equals to bitwiseAnd operation
    public static Underlying andMask(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue & o2.mValue);
    }

    // by definition, "orMask" equals to bitwiseOr operation
    public static Underlying orMask(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue | o2.mValue);
    }

    public static Underlying bitwiseXor(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue ^ o2.mValue);
    }

    public static Underlying add(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue + o2.mValue);
    }

    public static Underlying subtract(Underlying o1, Int32 o2)
    {
      return new Underlying(o1.mValue - o2.mValue);
    }

    public static Boolean isEqual(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue == o2.mValue);
    }

    public static Boolean isNotEqual(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue != o2.mValue);
    }

    public static Boolean isLessOrEqual(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue <= o2.mValue);
    }

    public static Boolean isGreaterOrEqual(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue >= o2.mValue);
    }

    public static Boolean isLess(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue < o2.mValue);
    }

    public static Boolean isGreater(Underlying o1, Int32 o2)
    {
      return new Boolean(o1.mValue > o2.mValue);
    }


    /**
     * Overwrites the Int32 in place and returns a copy of it.
     */
    public static Int32 assign(Int32 lhs, Underlying rhs)
    {
      lhs.mValue = rhs.mValue;
      return lhs.copy();
    }

    /**
     * With Int32 on the left, bitwiseAnd and bitwiseOr return Int32, while andMask, orMask,
     * bitwiseXor, add and subtract return Underlying.
     */
    public static Int32 bitwiseAnd(Int32 o1, Underlying o2)
    {
      return new Int32(o1.mValue & o2.mValue);
    }

    public static Int32 bitwiseOr(Int32 o1, Underlying o2)
    {
      return new Int32(o1.mValue | o2.mValue);
    }

    // by definition, "andMask" equals to bitwiseAnd operation
    public static Underlying andMask(Int32 o1, Underlying o2)
    {
      return new Underlying(o1.mValue & o2.mValue);
    }

    // by definition, "orMask" equals to bitwiseOr operation
    public static Underlying orMask(Int32 o1, Underlying o2)
    {
      return new Underlying(o1.mValue | o2.mValue);
    }

    public static Underlying bitwiseXor(Int32 o1, Underlying o2)
    {
      return new Underlying(o1.mValue ^ o2.mValue);
    }

    public static Underlying add(Int32 o1, Underlying o2)
    {
      return new Underlying(o1.mValue + o2.mValue);
    }

    public static Underlying subtract(Int32 o1, Underlying o2)
    {
      return new Underlying(o1.mValue - o2.mValue);
    }

    public static Boolean isEqual(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue == o2.mValue);
    }

    public static Boolean isNotEqual(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue != o2.mValue);
    }

    public static Boolean isLessOrEqual(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue <= o2.mValue);
    }

    public static Boolean isGreaterOrEqual(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue >= o2.mValue);
    }

    public static Boolean isLess(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue < o2.mValue);
    }

    public static Boolean isGreater(Int32 o1, Underlying o2)
    {
      return new Boolean(o1.mValue > o2.mValue);
    }

    public static Underlying fromInt32(Int32 obj)
    {
      return new Underlying(obj.mValue);
    }

    public static Int32 toInt32(Underlying obj)
    {
      return new Int32(obj.mValue);
    }

    /**
     * Flips all 32 bits, so ~1 gives -2 and the result is not limited to the bits of All.
     */
    public Underlying bitwiseNot()
    {
      return new Underlying(~mValue);
    }

    public static Underlying bitwiseNotOf(Underlying obj)
    {
      return new Underlying(~obj.mValue);
    }

    public boolean isFlags()
    {
      return true;
    }

    public static Underlying of(PerformanceSettings obj)
    {
      return obj.mUnderlyingValue;
    }

    /**
     * ORs together the bits of every member; an empty set gives 0, the None value. Example:
     * {DoubleBuffer, AppliedRadius} gives 1 | 4 = 5.
     */
    public static Underlying fromSet(java.util.EnumSet<PerformanceSettings> set)
    {
      int bitMask = 0;
      for (PerformanceSettings member : set)
        bitMask |= member.mUnderlyingValue.mValue;
      return new Underlying(bitMask);
    }

    /**
     * Matches only an exact value: 0 gives None and 55 gives All, but 5 matches no constant and
     * throws IllegalArgumentException.
     */
    public static PerformanceSettings toSetting(Underlying obj)
    {
      for (PerformanceSettings member : PerformanceSettings.values())
        if (member.mUnderlyingValue.mValue == obj.mValue)
          return member;

      throw new java.lang.IllegalArgumentException();
    }

    public static java.util.EnumSet<PerformanceSettings> toSet(Underlying obj)
    {
      PerformanceSettings[] values = PerformanceSettings.values();
      // Enum sorting follows declaration order, so lower flags are taken out of the mask before
      // All is checked.
      java.util.Arrays.sort(values);
      java.util.EnumSet<PerformanceSettings> result = java.util.EnumSet.noneOf(PerformanceSettings.class);
      int bitMask = obj.mValue;
      // A member is added when all of its bits remain in the mask, and those bits are then
      // removed. None (0) always matches. Tracing 55: each single flag matches and the mask falls
      // to 0, so All no longer matches and the result is None plus the five flags. Tracing 5 gives
      // {None, DoubleBuffer, AppliedRadius}. Bits that no member owns, such as 8, are dropped.
      for (PerformanceSettings member : values)
        if ((member.mUnderlyingValue.mValue & bitMask) == member.mUnderlyingValue.mValue)
        {
          bitMask -= member.mUnderlyingValue.mValue;
          result.add(member);
        }
      return result;
    }


    /**
     * Throws for any combined value that is not itself a constant, such as 3.
     */
    public java.lang.Enum<?> toEnum()
    {
      return toSetting(this);
    }

    public java.util.EnumSet<?> toEnumSet()
    {
      return toSet(this);
    }


    protected Boolean valueEquals(Object obj)
    {
      // Null and any other class, subclasses included, compare unequal.
      if (obj == null)
        return new Boolean(false);
      if (!obj.getClass().equals(Underlying.class))
        return new Boolean(false);

      return new Boolean(mValue == ((Underlying)obj).mValue);
    }

    protected Int32 valueHashCode()
    {
      // Equal values give equal hashes; the int sum wraps on overflow.
      return new Int32(mValue + Underlying.class.hashCode());
    }

    public static Assembly GetAssembly()
    {
      // Returns a new assembly object on each call.
      return new PelvoRix_WinForms_Gauge();
    }

    public com.belnevo.sfxnet.System.Enum copyEnum()
    {
      return copy();
    }

    public com.belnevo.sfxnet.internal.ValueType copyValue()
    {
      return copy();
    }

  }


}
