/*
 * Models the sixteen hit categories as Java enum constants, each paired with an Underlying wrapper
 * that holds its integer code. Underlying carries that int and supplies static helpers for
 * bitwise, arithmetic and comparison work between two wrappers, or between a wrapper and an Int32,
 * each returning a new Underlying, Int32 or sfxnet Boolean. ofHitType and ofHitTypes turn
 * constants into codes, while toHitType and toHitTypes map a code back by scanning the constants
 * in declaration order. Only the assign, increment and decrement helpers and copyFrom write into
 * an existing object's mValue; the rest only read their arguments.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Codes run from 0 to 15 in declaration order, so each constant's ordinal equals its code, which
 * toHitTypes relies on when it sorts.
 */
public enum HitType {
  None(0),
  Background(1),
  InsideArea(2),
  Between(3),
  Point(4),
  Axis(5),
  Title(6),
  CustomGridLine(7),
  Drag(8),
  Crosshair(9),
  Zoom(10),
  Scroll(11),
  LegendBox(12),
  DataGrid(13),
  Other(14),
  AxisSection(15);

  /**
   * The reference is final but its mValue is public and mutable, so writing through a constant's
   * wrapper changes that constant's code for every later lookup.
   */
  public final Underlying mUnderlyingValue;

  private HitType(final int nValue)
  {
    // Each constant gets its own Underlying instance built from the int passed to the enum
    // constructor.
    mUnderlyingValue = new Underlying(nValue);
  }

  /**
   * Wrapper around a single int code, used wherever the sfxnet Enum contract is expected instead
   * of the Java enum.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    /**
     * Plain compile-time int copies of the codes declared on the enum constants above; the two
     * lists must be kept in step by hand.
     */
    public final static int None = 0;
    public final static int Background = 1;
    public final static int InsideArea = 2;
    public final static int Between = 3;
    public final static int Point = 4;
    public final static int Axis = 5;
    public final static int Title = 6;
    public final static int CustomGridLine = 7;
    public final static int Drag = 8;
    public final static int Crosshair = 9;
    public final static int Zoom = 10;
    public final static int Scroll = 11;
    public final static int LegendBox = 12;
    public final static int DataGrid = 13;
    public final static int Other = 14;
    public final static int AxisSection = 15;

    /**
     * Holds any int, not only 0 to 15, since the bitwise and arithmetic helpers can produce other
     * values.
     */
    public int mValue;

    public Underlying()
    {
      // Defaults to 0, the code of None.
      this(0);
    }

    public Underlying(final int nValue)
    {
      mValue = nValue;
    }

    public Underlying(final HitType hitTypeValue)
    {
      // Goes through assign so that copyFrom runs its super call before mValue is taken from the
      // constant's wrapper.
      assign(hitTypeValue.mUnderlyingValue);
    }

    public Underlying assign(final Underlying enumValue)
    {
      return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)enumValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object obj)
    {
      // The superclass copy runs first; the cast that follows throws ClassCastException if obj is
      // not an Underlying.
      super.copyFrom(obj);
      mValue = ((Underlying)obj).mValue;
      return this;
    }

    public Underlying copy() { return (Underlying) super.copy(); }

    public Underlying asUnderlying()
    {
      // Returns whatever copy yields, not this, so callers get a separate reference from the
      // receiver.
      return (Underlying)copy();
    }

    public static Underlying assignFrom(Underlying target, final Underlying source)
    {
      // Mutates target in place, then returns the result of asUnderlying on it rather than target
      // itself.
      target.mValue = source.mValue;
      return target.asUnderlying();
    }

    public static Underlying bitAnd(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue & value2.mValue);
    }

    public static Underlying bitOr(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue | value2.mValue);
    }

    /**
     * Computes exactly what bitAnd computes; likewise maskOr matches bitOr.
     */
    public static Underlying maskAnd(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue & value2.mValue);
    }

    public static Underlying maskOr(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue | value2.mValue);
    }

    public static Underlying bitXor(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue ^ value2.mValue);
    }

    public static Underlying add(final Underlying value1, final Underlying value2)
    {
      // Plain int addition wraps on overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE;
      // subtract wraps the same way.
      return new Underlying(value1.mValue + value2.mValue);
    }

    public static Underlying subtract(final Underlying value1, final Underlying value2)
    {
      return new Underlying(value1.mValue - value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying value1, final Underlying value2)
    {
      // Comparisons return the sfxnet Boolean wrapper, so callers unwrap it rather than getting a
      // Java boolean.
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue == value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Underlying value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue != value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Underlying value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue <= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Underlying value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue >= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLess(final Underlying value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue < value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreater(final Underlying value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue > value2.mValue);
    }

    public static Underlying postIncrement(final Underlying value)
    {
      // Mutates the argument and returns its old value: for mValue 4 the result holds 4 and the
      // argument now holds 5.
      return new Underlying(value.mValue++);
    }

    public static Underlying preIncrement(final Underlying value)
    {
      // Mutates the argument and returns the new value: for mValue 4 both hold 5.
      return new Underlying(++value.mValue);
    }

    public static Underlying postDecrement(final Underlying value)
    {
      return new Underlying(value.mValue--);
    }

    public static Underlying preDecrement(final Underlying value)
    {
      return new Underlying(--value.mValue);
    }

    public static Underlying assignFromInt(final Underlying target, final Int32 source)
    {
      // Copies the Int32's int into target, overwriting it, then returns asUnderlying of target.
      target.mValue = source.mValue;
      return target.asUnderlying();
    }

    public static Underlying bitAndInt(final Underlying value1, final Int32 value2)
    {
      // The Int variants mirror the wrapper-to-wrapper helpers with an Int32 as the right operand.
      return new Underlying(value1.mValue & value2.mValue);
    }

    public static Underlying bitOrInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue | value2.mValue);
    }

    public static Underlying maskAndInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue & value2.mValue);
    }

    public static Underlying maskOrInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue | value2.mValue);
    }

    public static Underlying bitXorInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue ^ value2.mValue);
    }

    public static Underlying addInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue + value2.mValue);
    }

    public static Underlying subtractInt(final Underlying value1, final Int32 value2)
    {
      return new Underlying(value1.mValue - value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isEqualToInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue == value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isNotEqualToInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue != value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessOrEqualToInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue <= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualToInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue >= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isLessThanInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue < value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean isGreaterThanInt(final Underlying value1, final Int32 value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue > value2.mValue);
    }

    public static Int32 assignToInt(Int32 target, final Underlying source)
    {
      // Here the Int32 target is the one mutated, and its asInt32 result is returned.
      target.mValue = source.mValue;
      return target.asInt32();
    }

    public static Int32 intBitAnd(final Int32 value1, final Underlying value2)
    {
      // intBitAnd and intBitOr return Int32, while intMaskAnd, intMaskOr and the arithmetic Int
      // variants below return Underlying.
      return new Int32(value1.mValue & value2.mValue);
    }

    public static Int32 intBitOr(final Int32 value1, final Underlying value2)
    {
      return new Int32(value1.mValue | value2.mValue);
    }

    public static Underlying intMaskAnd(final Int32 value1, final Underlying value2)
    {
      return new Underlying(value1.mValue & value2.mValue);
    }

    public static Underlying intMaskOr(final Int32 value1, final Underlying value2)
    {
      return new Underlying(value1.mValue | value2.mValue);
    }

    public static Underlying intBitXor(final Int32 value1, final Underlying value2)
    {
      return new Underlying(value1.mValue ^ value2.mValue);
    }

    public static Underlying intAdd(final Int32 value1, final Underlying value2)
    {
      return new Underlying(value1.mValue + value2.mValue);
    }

    public static Underlying intSubtract(final Int32 value1, final Underlying value2)
    {
      return new Underlying(value1.mValue - value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsEqual(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue == value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue != value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue <= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue >= value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsLess(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue < value2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean intIsGreater(final Int32 value1, final Underlying value2)
    {
      return new com.belnevo.sfxnet.System.Boolean(value1.mValue > value2.mValue);
    }

    public static Underlying fromInt(final Int32 value)
    {
      return new Underlying(value.mValue);
    }

    public static Int32 toInt(final Underlying value)
    {
      return new Int32(value.mValue);
    }

    public Underlying complement()
    {
      // Bitwise NOT of the code: ~15 gives -16 and ~0 gives -1, neither of which toHitType can map
      // back.
      return new Underlying(~mValue);
    }

    public static Underlying complementOf(final Underlying value)
    {
      return new Underlying(~value.mValue);
    }

    public static Underlying ofHitType(final HitType value)
    {
      // Returns a new instance holding the constant's value, so mutation through it, such as
      // preIncrement or assignFrom as target, leaves the HitType constant untouched.
      return new Underlying(value.mUnderlyingValue.mValue);
    }

    public static Underlying ofHitTypes(final EnumSet<HitType> values)
    {
      // Starting from 0 means an empty set yields 0, the same code as None.
      int nValue = 0;

      for (HitType anEnum : values)
      {
          // Codes are ORed together, so {Background, Point} gives 1|4 = 5, which is also the code
          // of Axis.
          nValue |= anEnum.mUnderlyingValue.mValue;
      }

      return new Underlying(nValue);
    }

    public static HitType toHitType(final Underlying value)
    {
      // Linear scan in declaration order; the first constant whose code equals value.mValue is
      // returned.
      for (HitType anEnum : HitType.values())
      {
          if (anEnum.mUnderlyingValue.mValue == value.mValue)
          {
              return anEnum;
          }
      }

      // Reached for any code outside 0 to 15, for example 16 or -1.
      throw new IllegalArgumentException();
    }

    // Collects every constant whose bits are all present in the remaining value
    public static EnumSet<HitType> toHitTypes(final Underlying value)
    {
      HitType[] allValues = HitType.values();
      // Enum natural order is ordinal order, which here is also ascending code order.
      Arrays.sort(allValues);
      EnumSet<HitType> enumSet = EnumSet.noneOf(HitType.class);
      // Tracks the bits not yet claimed by a constant already added to the set.
      int nRemainder = value.mValue;

      for (HitType anEnum : allValues)
      {
          // None's code 0 passes this test for any remainder, so None is in every result; for 5,
          // None, Background (remainder 4) and Point (remainder 0) are added.
          if ((anEnum.mUnderlyingValue.mValue & nRemainder) == anEnum.mUnderlyingValue.mValue)
          {
              // Removing matched bits stops later constants from reusing them: after Background
              // and Point claim 5, Axis (5) no longer matches.
              nRemainder -= anEnum.mUnderlyingValue.mValue;
              enumSet.add(anEnum);
          }
      }

      return enumSet;
    }

    public Enum<?> toEnum()
    {
      return toHitType(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toHitTypes(this);
    }

    public boolean isFlags()
    {
      // Reports that these codes are not treated as flags, even though toHitTypes and ofHitTypes
      // decompose and combine them bitwise.
      return false;
    }

    protected com.belnevo.sfxnet.System.Boolean equalsValue(final com.belnevo.sfxnet.System.Object value)
    {
      if (value == null)
      {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }

      // Requires the exact class, so a subclass of Underlying with the same mValue never compares
      // equal.
      if (!value.getClass().equals(Underlying.class))
      {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }

      return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)value).mValue);
    }

    protected Int32 hashValue()
    {
      // Equal codes give equal hashes, matching equalsValue, which compares only the class and
      // mValue.
      return new Int32(Underlying.class.hashCode() + mValue);
    }

    public static  Assembly GetAssembly()
    {
      // Creates a new assembly object on every call rather than sharing one.
      return new PelvoRix_WinForms_Base();
    }

    public com.belnevo.sfxnet.System.Enum asEnum()
    {
      // Both asEnum and asCopyable hand back the asUnderlying result, typed for the interface the
      // caller needs.
      return asUnderlying();
    }

    public com.belnevo.sfxnet.internal.Copyable asCopyable()
    {
      return asUnderlying();
    }
    /**
     * Same test as isEqual; toInt32 below likewise matches toInt.
     */
    public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
    public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
  }
}
