/*
 * Defines bit flags for radar drawing, together with a mutable int wrapper, Underlying, that can
 * hold any combination of them. Underlying provides bitwise, arithmetic and comparison helpers
 * against another Underlying or an Int32, plus conversions to and from a single RadarFlags or an
 * EnumSet. Most helpers return a new Underlying; assignValue, assignInt, set and the increment and
 * decrement helpers change their argument. Each constant owns one Underlying instance, and the
 * conversion helpers read it without changing it.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum RadarFlags
{
  ShowLines(1),
  FillArea(2),
  Circular(4),
  Closed(8),
  Shadows(16),
  Clockwise(32),

  /**
   * Equals ShowLines | Closed | Clockwise (1 + 8 + 32 = 41).
   */
  Default(41);

  private RadarFlags(int mUnderlyingValue)
  {
    this.mUnderlyingValue = new Underlying(mUnderlyingValue);
  }

  /**
   * One instance per constant. The reference is final but its mValue is public and mutable.
   */
  public final Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    /**
     * These ints match the enum constants' values and can be used where a compile-time int is
     * needed.
     */
    public static final int ShowLines = 1;
    public static final int FillArea = 2;
    public static final int Circular = 4;
    public static final int Closed = 8;
    public static final int Shadows = 16;
    public static final int Clockwise = 32;
    public static final int Default = 41;
    
    public int mValue;

    public Underlying()
    {
      // The value 0 matches no constant, so toFlag rejects it and toFlags maps it to an empty set.
      this(0);
    }

    public Underlying(int mValue)
    {
      this.mValue = mValue;
    }

    public Underlying(RadarFlags flag)
    {
      // Copies the constant's value through assign, so this object does not share the constant's
      // instance.
      this.assign(flag.mUnderlyingValue);
    }
    
    @Override
    public Object assignFrom(Object value)
    {
      super.assignFrom(value);
      // The cast throws ClassCastException unless value is an Underlying.
      this.mValue = ((Underlying)value).mValue;
      return this;
    }

    public Underlying assign(Underlying value)
    {
      return (Underlying)this.assignFrom(value);
    }

    public Underlying duplicate()
    {
      // Uses the base class's shallowCopy; copy builds a new Underlying directly instead.
      return (Underlying)this.shallowCopy();
    }

    /////////////////////////
    // static arithmetic operations
    /////////////////////////

    public static Underlying assignValue(Underlying lhs, Underlying value)
    {
      // Changes lhs in place, then returns a duplicate, so the result is a separate object from
      // lhs.
      lhs.mValue = value.mValue;
      return lhs.duplicate();
    }

    public static Underlying bitAnd(Underlying lhs, Underlying value)
    {
      return new Underlying(lhs.mValue & value.mValue);
    }

    public static Underlying bitOr(Underlying lhs, Underlying value)
    {
      return new Underlying(lhs.mValue | value.mValue);
    }

    public static Underlying maskBits(Underlying lhs, Underlying value)
    {
      // Gives the same result as bitAnd; unionBits likewise matches bitOr.
      return new Underlying(lhs.mValue & value.mValue);
    }

    public static Underlying unionBits(Underlying lhs, Underlying value)
    {
      return new Underlying(lhs.mValue | value.mValue);
    }

    public static Underlying bitXor(Underlying lhs, Underlying value)
    {
      return new Underlying(lhs.mValue ^ value.mValue);
    }

    public static Underlying add(Underlying lhs, Underlying value)
    {
      // Plain int addition, which wraps on overflow. add(Closed, Clockwise) = 40 matches bitOr
      // only because the bits do not overlap; add(Default, ShowLines) = 42, while bitOr gives 41.
      return new Underlying(lhs.mValue + value.mValue);
    }

    public static Underlying subtract(Underlying lhs, Underlying value)
    {
      return new Underlying(lhs.mValue - value.mValue);
    }

    public static Boolean isEqual(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue == value.mValue);
    }

    public static Boolean isNotEqual(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue != value.mValue);
    }

    public static Boolean isLessOrEqual(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue <= value.mValue);
    }

    public static Boolean isGreaterOrEqual(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue >= value.mValue);
    }

    public static Boolean isLess(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue < value.mValue);
    }

    public static Boolean isGreater(Underlying lhs, Underlying value)
    {
      return new Boolean(lhs.mValue > value.mValue);
    }

    public static Underlying postIncrement(Underlying value)
    {
      // Changes value and returns its old number: with mValue 8 it returns 8 and leaves value at
      // 9.
      return new Underlying(value.mValue++);
    }

    public static Underlying preIncrement(Underlying value)
    {
      // Changes value and returns its new number: 8 becomes 9 and 9 is returned.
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

    public static Underlying assignInt(Underlying lhs, Int32 value)
    {
      // Like assignValue, but takes the new number from an Int32.
      lhs.mValue = value.mValue;
      return lhs.duplicate();
    }

    public static Underlying bitAndInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue & value.mValue);
    }

    public static Underlying bitOrInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue | value.mValue);
    }

    public static Underlying maskInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue & value.mValue);
    }

    public static Underlying unionInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue | value.mValue);
    }

    public static Underlying xorInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue ^ value.mValue);
    }

    public static Underlying addInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue + value.mValue);
    }

    public static Underlying subtractInt(Underlying lhs, Int32 value)
    {
      return new Underlying(lhs.mValue - value.mValue);
    }

    public static Boolean isEqualInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue == value.mValue);
    }

    public static Boolean isNotEqualInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue != value.mValue);
    }

    public static Boolean isLessOrEqualInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue <= value.mValue);
    }

    public static Boolean isGreaterOrEqualInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue >= value.mValue);
    }

    public static Boolean isLessInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue < value.mValue);
    }

    public static Boolean isGreaterInt(Underlying lhs, Int32 value)
    {
      return new Boolean(lhs.mValue > value.mValue);
    }

    public static Int32 assignTo(Int32 lhs, Underlying value)
    {
      // Writes into the Int32 lhs and returns a copy of it.
      lhs.mValue = value.mValue;
      return lhs.copy();
    }

    public static Int32 bitAndValue(Int32 lhs, Underlying value)
    {
      // Returns an Int32, while maskValue returns an Underlying for the same AND.
      return new Int32(lhs.mValue & value.mValue);
    }

    public static Int32 bitOrValue(Int32 lhs, Underlying value)
    {
      return new Int32(lhs.mValue | value.mValue);
    }

    public static Underlying maskValue(Int32 lhs, Underlying value)
    {
      return new Underlying(lhs.mValue & value.mValue);
    }

    public static Underlying unionValue(Int32 lhs, Underlying value)
    {
      return new Underlying(lhs.mValue | value.mValue);
    }

    public static Underlying xorValue(Int32 lhs, Underlying value)
    {
      return new Underlying(lhs.mValue ^ value.mValue);
    }

    public static Underlying addValue(Int32 lhs, Underlying value)
    {
      return new Underlying(lhs.mValue + value.mValue);
    }

    public static Underlying subtractValue(Int32 lhs, Underlying value)
    {
      return new Underlying(lhs.mValue - value.mValue);
    }

    public static Boolean isEqualValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue == value.mValue);
    }

    public static Boolean isNotEqualValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue != value.mValue);
    }

    public static Boolean isLessOrEqualValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue <= value.mValue);
    }

    public static Boolean isGreaterOrEqualValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue >= value.mValue);
    }

    public static Boolean isLessValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue < value.mValue);
    }

    public static Boolean isGreaterValue(Int32 lhs, Underlying value)
    {
      return new Boolean(lhs.mValue > value.mValue);
    }

    public static Underlying fromInt(Int32 value)
    {
      // Does no range check, so bits that belong to no constant, such as 64, are kept.
      return new Underlying(value.mValue);
    }

    public static Int32 toInt(Underlying value)
    {
      return new Int32(value.mValue);
    }

    /////////////////////////
    // unary operations
    /////////////////////////

    public Underlying invert()
    {
      // Flips all 32 bits, so ~ShowLines is -2.
      return new Underlying(~this.mValue);
    }

    public static Underlying bitNot(Underlying value)
    {
      return value.invert();
    }

    public boolean isDefined()
    {
      // Returns false whatever mValue holds, even for a constant's own value.
      return false;
    }

    /////////////////////////
    // cast functions
    /////////////////////////

    public static Underlying fromFlag(RadarFlags flag)
    {
      // Returns a copy of the constant's value. Changing it through assignValue or the increment
      // helpers leaves the flag intact.
      return new Underlying(flag.mUnderlyingValue.mValue);
    }

    public static Underlying combine(EnumSet<RadarFlags> flags)
    {
      // An empty set gives 0; {ShowLines, Closed, Clockwise} gives 41, the value of Default.
      int value = 0;
      for (RadarFlags flag : flags)
        value |= flag.mUnderlyingValue.mValue;

      return new Underlying(value);
    }

    public static RadarFlags toFlag(Underlying value)
    {
      // Matches the exact value only, in declaration order. 41 returns Default, while 9 (ShowLines
      // | Closed) matches no constant and throws IllegalArgumentException.
      for (RadarFlags flag : RadarFlags.values())
        if (flag.mUnderlyingValue.mValue == value.mValue)
          return flag;

      throw new IllegalArgumentException();
    }

    public static EnumSet<RadarFlags> toFlags(Underlying value)
    {
      RadarFlags[] flags = RadarFlags.values();
      // Enum sorting follows declaration order, so the single bits are tested before Default.
      Arrays.sort(flags);

      EnumSet<RadarFlags> result = EnumSet.noneOf(RadarFlags.class);
      int targetValue = value.mValue;

      for (RadarFlags flag : flags)
      {
        // A flag is added only if all of its bits are still left. Subtracting them stops a later
        // combined flag from matching: for 41 the result is {ShowLines, Closed, Clockwise}, and
        // Default is never added. Bits that belong to no flag, such as 64, are dropped.
        if ((flag.mUnderlyingValue.mValue & targetValue) == flag.mUnderlyingValue.mValue)
        {
          targetValue -= flag.mUnderlyingValue.mValue;
          result.add(flag);
        }
      }

      return result;
    }

    public Enum<?> asEnum()
    {
      // Throws for any combined value that no single constant equals, such as 9.
      return Underlying.toFlag(this);
    }

    public EnumSet<?> asEnumSet()
    {
      return Underlying.toFlags(this);
    }

    protected Boolean valueEquals(Object obj)
    {
      if (obj == null)
        return new Boolean(false);

      // Requires the exact Underlying class; a subclass instance never compares equal.
      if (!obj.getClass().equals(Underlying.class))
        return new Boolean(false);

      return new Boolean(this.mValue == ((Underlying)obj).mValue);
    }

    protected Int32 hashValue()
    {
      // Equal mValue gives an equal hash, which keeps it consistent with valueEquals.
      return new Int32(Underlying.class.hashCode() + this.mValue);
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }

    public com.belnevo.sfxnet.System.Enum asSystemEnum()
    {
      // Returns a separate duplicate, not this object.
      return this.duplicate();
    }

    public ValueType asValueType()
    {
      return this.duplicate();
    }
    public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
    public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
    /**
     * Reads the bits as unsigned: invert(ShowLines) = -2 gives 4294967294.
     */
    public static long toUInt32(Underlying a) { return a.mValue & 0xFFFFFFFFL; }
    public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
    /**
     * Changes this object and returns it, while assignValue returns a duplicate.
     */
    public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    public Underlying copy() { return new Underlying(mValue); }
  };

}
