/*
 * Defines three gauge inner-element kinds with integer codes 1, 2 and 3, each holding its code in
 * a nested Underlying wrapper. Underlying stores a mutable int mValue. Its static operator-style
 * methods cover bitwise, arithmetic, comparison and increment operations for pairs of Underlying
 * values and for mixes with Int32, and each one reads mValue and builds a new Underlying, Int32 or
 * Boolean. Conversion methods turn a constant or a set of constants into a code and back, and
 * toElementSet splits a code into constants bit by bit. Equality and hashing depend only on mValue
 * and the exact Underlying class.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;

public enum GaugeInnerElement
{
  /**
   * The codes are not separate bits: Image's 3 equals InnerGauge | Title.
   */
  InnerGauge(1), Title(2), Image(3);

  /**
   * Each constant owns this Underlying instance, and fromElement hands out this same object.
   */
  public final GaugeInnerElement.Underlying mUnderlyingValue;

  private GaugeInnerElement(int paramInt)
  {
    this.mUnderlyingValue = new GaugeInnerElement.Underlying(paramInt);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public static final int InnerGauge = 1;
    public static final int Title = 2;
    public static final int Image = 3;
    public int mValue;

    public Underlying()
    {
      // The default code is 0, which matches no constant, so toElement throws for it.
      this(0);
    }

    public Underlying(int paramInt)
    {
      this.mValue = paramInt;
    }

    public Underlying(GaugeInnerElement paramGaugeInnerElement)
    {
      // Copies the constant's code through assignFrom into this new instance, so the constant's
      // own instance is not shared.
      assignFrom(paramGaugeInnerElement.mUnderlyingValue);
    }

    @Override
    public Object copyFrom(Object paramObject)
    {
      // The argument must be an Underlying; the base copy runs first, then mValue is copied.
      super.copyFrom(paramObject);
      this.mValue = ((Underlying)paramObject).mValue;
      return this;
    }

    public GaugeInnerElement.Underlying assignFrom(GaugeInnerElement.Underlying paramUnderlying)
    {
      return (GaugeInnerElement.Underlying)copyFrom((Object) paramUnderlying);
    }

    public GaugeInnerElement.Underlying cloneUnderlying() {
      return (GaugeInnerElement.Underlying)cloneObject();
    }

    public static GaugeInnerElement.Underlying assignValue(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      paramUnderlying1.mValue = paramUnderlying2.mValue;
      // Writes the second code into the first argument, which changes it, and returns the
      // cloneUnderlying result of that updated first argument.
      return paramUnderlying1.cloneUnderlying();
    }

    /**
     * For two Underlying values, bitAnd and and compute the same mask, and bitOr and or compute
     * the same union; only the names differ.
     */
    public static GaugeInnerElement.Underlying bitAnd(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue & 
        paramUnderlying2.mValue);
    }

    public static GaugeInnerElement.Underlying bitOr(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue | 
        paramUnderlying2.mValue);
    }

    public static GaugeInnerElement.Underlying and(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
    }

    public static GaugeInnerElement.Underlying or(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
    }

    public static GaugeInnerElement.Underlying xor(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue ^ paramUnderlying2.mValue);
    }

    /**
     * Uses plain int arithmetic, so a sum past Integer.MAX_VALUE wraps to a negative code.
     */
    public static GaugeInnerElement.Underlying add(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Underlying(paramUnderlying1.mValue + paramUnderlying2.mValue);
    }

    public static GaugeInnerElement.Underlying subtract(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2)
    {
      return new Underlying(paramUnderlying1.mValue - paramUnderlying2.mValue);
    }

    /**
     * The comparison methods look at the codes only, so two separate instances holding 2 are
     * equal.
     */
    public static Boolean equalTo(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue == 
        paramUnderlying2.mValue);
    }

    public static Boolean notEqualTo(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue != 
        paramUnderlying2.mValue);
    }

    public static Boolean lessOrEqual(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue <= 
        paramUnderlying2.mValue);
    }

    public static Boolean greaterOrEqual(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue >= 
        paramUnderlying2.mValue);
    }

    public static Boolean lessThan(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue < paramUnderlying2.mValue);
    }

    public static Boolean greaterThan(GaugeInnerElement.Underlying paramUnderlying1, GaugeInnerElement.Underlying paramUnderlying2) {
      return new Boolean(paramUnderlying1.mValue > paramUnderlying2.mValue);
    }

    /**
     * The post forms change the argument and return its old code: from 2, postIncrement returns 2
     * and leaves the argument at 3. The pre forms return the updated code, so preIncrement from 2
     * returns 3.
     */
    public static GaugeInnerElement.Underlying postIncrement(GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramUnderlying.mValue++);
    }

    public static GaugeInnerElement.Underlying preIncrement(GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(++paramUnderlying.mValue);
    }

    /**
     * Decrement follows the same pattern: from 2, postDecrement returns 2 and preDecrement returns
     * 1, and both leave the argument at 1.
     */
    public static GaugeInnerElement.Underlying postDecrement(GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramUnderlying.mValue--);
    }

    public static GaugeInnerElement.Underlying preDecrement(GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(--paramUnderlying.mValue);
    }

    /**
     * Works like assignValue but takes the code from an Int32, then returns the cloneUnderlying
     * result of the changed argument.
     */
    public static GaugeInnerElement.Underlying assignInt(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      paramUnderlying.mValue = paramInt32.mValue;
      return paramUnderlying.cloneUnderlying();
    }

    /**
     * These overloads take an Int32 on the right and compute the same results as the
     * Underlying-pair versions.
     */
    public static GaugeInnerElement.Underlying bitAnd(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue & 
        paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying bitOr(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue | 
        paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying and(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue & paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying or(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue | paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying xor(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue ^ paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying add(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue + paramInt32.mValue);
    }

    public static GaugeInnerElement.Underlying subtract(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Underlying(paramUnderlying.mValue - paramInt32.mValue);
    }

    public static Boolean equalTo(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue == paramInt32.mValue);
    }

    public static Boolean notEqualTo(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue != paramInt32.mValue);
    }

    public static Boolean lessOrEqual(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue <= paramInt32.mValue);
    }

    public static Boolean greaterOrEqual(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue >= paramInt32.mValue);
    }

    public static Boolean lessThan(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue < paramInt32.mValue);
    }

    public static Boolean greaterThan(GaugeInnerElement.Underlying paramUnderlying, Int32 paramInt32) {
      return new Boolean(paramUnderlying.mValue > paramInt32.mValue);
    }

    /**
     * Writes the code into the given Int32, changing it, and returns that Int32's copy.
     */
    public static Int32 assignToInt(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      paramInt32.mValue = paramUnderlying.mValue;
      return paramInt32.copy();
    }

    /**
     * With Int32 on the left, bitAnd and bitOr return Int32, while and, or and xor return
     * Underlying. For 6 and Title (2), bitAnd gives Int32 2 and and gives Underlying 2.
     */
    public static Int32 bitAnd(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Int32(paramInt32.mValue & 
        paramUnderlying.mValue);
    }

    public static Int32 bitOr(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Int32(paramInt32.mValue | 
        paramUnderlying.mValue);
    }

    public static GaugeInnerElement.Underlying and(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramInt32.mValue & paramUnderlying.mValue);
    }

    public static GaugeInnerElement.Underlying or(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramInt32.mValue | paramUnderlying.mValue);
    }

    public static GaugeInnerElement.Underlying xor(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramInt32.mValue ^ paramUnderlying.mValue);
    }

    public static GaugeInnerElement.Underlying add(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(paramInt32.mValue + paramUnderlying.mValue);
    }

    public static GaugeInnerElement.Underlying subtract(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying)
    {
      return new Underlying(paramInt32.mValue - paramUnderlying.mValue);
    }

    public static Boolean equalTo(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue == 
        paramUnderlying.mValue);
    }

    public static Boolean notEqualTo(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue != 
        paramUnderlying.mValue);
    }

    public static Boolean lessOrEqual(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue <= 
        paramUnderlying.mValue);
    }

    public static Boolean greaterOrEqual(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue >= 
        paramUnderlying.mValue);
    }

    public static Boolean lessThan(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue < paramUnderlying.mValue);
    }

    public static Boolean greaterThan(Int32 paramInt32, GaugeInnerElement.Underlying paramUnderlying) {
      return new Boolean(paramInt32.mValue > paramUnderlying.mValue);
    }

    /**
     * Accepts any int, including codes that match no constant; those codes only fail later in
     * toElement.
     */
    public static GaugeInnerElement.Underlying fromInt32(Int32 paramInt32) {
      return new Underlying(paramInt32.mValue);
    }

    public static Int32 toInt32(GaugeInnerElement.Underlying paramUnderlying) {
      return new Int32(paramUnderlying.mValue);
    }

    public GaugeInnerElement.Underlying bitNot() {
      // Flips every bit, so 1 becomes -2; complement does the same for an argument instead of
      // this.
      return new Underlying(~this.mValue);
    }

    public static GaugeInnerElement.Underlying complement(GaugeInnerElement.Underlying paramUnderlying) {
      return new Underlying(~paramUnderlying.mValue);
    }

    /**
     * The wrapper never reports itself nullable.
     */
    public boolean isNullable() {
      return false;
    }

    public static GaugeInnerElement.Underlying fromElement(GaugeInnerElement paramGaugeInnerElement) {
      // Returns the constant's shared instance, so changing it, for example with preIncrement,
      // changes the code that constant reports from then on.
      return paramGaugeInnerElement.mUnderlyingValue;
    }

    public static GaugeInnerElement.Underlying fromElements(EnumSet<GaugeInnerElement> paramEnumSet) {
      // ORs the codes together: {Title, Image} gives 2 | 3 = 3, and an empty set gives 0.
      int i = 0;
      for (GaugeInnerElement localGaugeInnerElement : paramEnumSet)
        i |= localGaugeInnerElement.mUnderlyingValue.mValue;
      return new Underlying(i);
    }

    public static GaugeInnerElement toElement(GaugeInnerElement.Underlying paramUnderlying) {
      // Searches values() for an exact code match; 0, 4 or any other code outside 1 to 3 throws
      // IllegalArgumentException.
      for (GaugeInnerElement localGaugeInnerElement : GaugeInnerElement.values()) {
        if (localGaugeInnerElement.mUnderlyingValue.mValue == paramUnderlying.mValue) {
          return localGaugeInnerElement;
        }
      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<GaugeInnerElement> toElementSet(GaugeInnerElement.Underlying paramUnderlying) {
      GaugeInnerElement[] arrayOfGaugeInnerElement1 = GaugeInnerElement.values();
      // Sorting uses natural enum order, which is ordinal order: InnerGauge, Title, Image.
      Arrays.sort(arrayOfGaugeInnerElement1);
      EnumSet localEnumSet = EnumSet.noneOf(GaugeInnerElement.class);

      int i = paramUnderlying.mValue;
      for (GaugeInnerElement localGaugeInnerElement : arrayOfGaugeInnerElement1) {
        // A constant is taken when all of its bits are still left, and its code is then
        // subtracted. For 3: InnerGauge takes 1 and leaves 2, Title takes 2 and leaves 0, and
        // Image's 3 no longer fits, so the result is {InnerGauge, Title}.
        if ((localGaugeInnerElement.mUnderlyingValue.mValue & i) == localGaugeInnerElement.mUnderlyingValue.mValue) {
          i -= localGaugeInnerElement.mUnderlyingValue.mValue;
          localEnumSet.add(localGaugeInnerElement);
        }
      }
      return localEnumSet;
    }

    public Enum<?> toEnum()
    {
      // Throws for any code that names no single constant, as toElement does.
      return toElement(this);
    }

    public EnumSet<?> toFlagSet()
    {
      // Uses the bit-by-bit split from toElementSet, so a code of 0 gives an empty set.
      return toElementSet(this);
    }

    protected Boolean valueEquals(Object paramObject)
    {
      if (paramObject == null) {
        return new Boolean(false);
      }
      // Requires the exact Underlying class, so an instance of a subclass is never equal, even
      // with the same code.
      if (!paramObject.getClass().equals(GaugeInnerElement.Underlying.class)) {
        return new Boolean(false);
      }
      return new Boolean(this.mValue == ((Underlying)paramObject).mValue);
    }

    protected Int32 hashCodeValue() {
      // Adds the class hash to the code, with int overflow wrapping. Equal codes give equal
      // hashes, which agrees with valueEquals.
      return new Int32(GaugeInnerElement.Underlying.class.hashCode() + this.mValue);
    }

    public static Assembly GetAssembly() {
      // Returns a new assembly object on every call.
      return new PelvoRix_WinForms_Gauge();
    }

    public com.belnevo.sfxnet.System.Enum asEnum() {
      // asEnum and asConvertible both return the cloneUnderlying result, typed as the base Enum
      // and as Convertible.
      return cloneUnderlying();
    }

    public Convertible asConvertible() {
      return cloneUnderlying();
    }
  }
}
