/*
 * Defines a two-member result enum in which each constant owns an Underlying object holding its
 * int value (0 or 1). Underlying supplies static helpers for arithmetic, bitwise and comparison
 * operations, mixing freely with the runtime's Int32 type. It also converts back to the enum:
 * toEnum handles a single value and toEnumSet a decomposed set, while toUnderlying and combine go
 * the other way. Most helpers build a new Underlying or Boolean. assign, assignFromInt32 and the
 * increment and decrement helpers instead write into their argument's public mValue.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Labeling;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AutoScaleCalculatorResult
{
    /**
     * Value 0 is also what Underlying() produces, and toEnumSet always includes this member
     * because 0 & x is 0 for any x.
     */
    IntervalNotChanged (0),
    IntervalChanged (1);

    /**
     * Each constant keeps one Underlying for its lifetime; the field is final but the object's
     * mValue is public, and toUnderlying hands out this same instance, so a writing helper applied
     * to it changes the constant's value for every later reader.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Runs once per constant during enum initialization, wrapping the declared int in a new
     * Underlying.
     */
    AutoScaleCalculatorResult(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    // Integer-backed value type that mirrors the enum for the runtime's operator helpers.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These ints repeat the constructor arguments above; nothing in the code links the two
         * lists, so a changed or added member needs both edited.
         */
        public static final int IntervalNotChanged = 0;
        public static final int IntervalChanged = 1;
        /**
         * Written directly by assign, assignFromInt32 and the increment and decrement helpers.
         */
        public int mValue;

        /**
         * Defaults to 0, the value of IntervalNotChanged.
         */
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * The implicit super() runs first, then assignFrom goes through copyFrom, so the base copy
         * step sees the constant's Underlying before mValue is taken from it; a null argument
         * throws NullPointerException when mUnderlyingValue is read.
         */
        public Underlying(AutoScaleCalculatorResult firstSrcVal)
        {
            assignFrom(firstSrcVal.mUnderlyingValue);
        }

        /**
         * The base class copies its part first, then mValue is taken; an argument that is not an
         * Underlying throws ClassCastException at the cast, after the base call has already run.
         */
        @Override
        public Object copyFrom(Object obj)
        {
            super.copyFrom(obj);
            this.mValue = ((Underlying) obj).mValue;
            return this;
        }

        public Underlying assignFrom(Underlying obj)
        {
            return (Underlying) copyFrom((Object) obj);
        }

        /**
         * Used by assign and assignFromInt32 to produce their return value from the result of
         * shallowCopy.
         */
        public Underlying copy()
        {
            return (Underlying) shallowCopy();
        }

        /**
         * Writes the second value into the first argument in place, then returns copy() of that
         * argument, so the caller both sees the argument changed and receives the assigned value
         * as the result.
         */
        public static Underlying assign(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            firstSrcVal.mValue = secondSrcVal.mValue;
            return firstSrcVal.copy();
        }

        public static Underlying bitwiseAnd(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        public static Underlying bitwiseOr(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue | secondSrcVal.mValue);
        }

        public static Underlying bitwiseAndValue(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        public static Underlying bitwiseOrValue(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue | secondSrcVal.mValue);
        }

        public static Underlying bitwiseXor(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue ^ secondSrcVal.mValue);
        }

        /**
         * Plain int addition, so overflow wraps: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
         * Sums such as 1 + 1 = 2 match no member, and toEnum throws on them.
         */
        public static Underlying add(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue + secondSrcVal.mValue);
        }

        public static Underlying subtract(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue - secondSrcVal.mValue);
        }

        public static Boolean isEqual(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue == secondSrcVal.mValue);
        }

        /**
         * Delegates to isEqual; like every comparison here it returns a new runtime Boolean, not a
         * Java boolean.
         */
        public static Boolean equalTo(Underlying firstSrcVal, Underlying secondSrcVal) { return isEqual(firstSrcVal, secondSrcVal); }

        public static Boolean isNotEqual(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue != secondSrcVal.mValue);
        }

        public static Boolean isLessOrEqual(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue <= secondSrcVal.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue >= secondSrcVal.mValue);
        }

        public static Boolean isLess(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue < secondSrcVal.mValue);
        }

        public static Boolean isGreater(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue > secondSrcVal.mValue);
        }

        /**
         * Example: from mValue 0 the argument becomes 1, while the returned new Underlying still
         * holds 0.
         */
        public static Underlying postIncrement(Underlying srcVal)
        {
            int valueCopy = srcVal.mValue;
            srcVal.mValue = srcVal.mValue + 1;
            return new Underlying(valueCopy);
        }

        /**
         * Returns the already incremented value: from 1 the argument becomes 2 and the result
         * holds 2, which no member of this enum has.
         */
        public static Underlying preIncrement(Underlying srcVal)
        {
            srcVal.mValue = srcVal.mValue + 1;
            return new Underlying(srcVal.mValue);
        }

        public static Underlying postDecrement(Underlying srcVal)
        {
            int valueCopy = srcVal.mValue;
            srcVal.mValue = srcVal.mValue - 1;
            return new Underlying(valueCopy);
        }

        public static Underlying preDecrement(Underlying srcVal)
        {
            srcVal.mValue = srcVal.mValue - 1;
            return new Underlying(srcVal.mValue);
        }

        /**
         * Copies the Int32's int into the first argument with no check that it matches a member,
         * then returns copy() of that argument.
         */
        public static Underlying assignFromInt32(Underlying firstSrcVal, Int32 secondSrcVal)
        {
            firstSrcVal.mValue = secondSrcVal.mValue;
            return firstSrcVal.copy();
        }

        public static Underlying bitwiseAndInt(Underlying firstSrcVal, Int32 secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        public static Underlying bitwiseOrInt(Underlying firstSrcVal, Int32 secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue | secondSrcVal.mValue);
        }

        public static Underlying bitwiseAndIntValue(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcValue.mValue);
        }

        public static Underlying bitwiseOrIntValue(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Underlying(firstSrcVal.mValue | secondSrcValue.mValue);
        }

        public static Underlying bitwiseXorInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Underlying(firstSrcVal.mValue ^ secondSrcValue.mValue);
        }

        public static Underlying addInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Underlying(firstSrcVal.mValue + secondSrcValue.mValue);
        }

        public static Underlying subtractInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Underlying(firstSrcVal.mValue - secondSrcValue.mValue);
        }

        public static Boolean isEqualToInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue == secondSrcValue.mValue);
        }

        public static Boolean isNotEqualToInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue != secondSrcValue.mValue);
        }

        public static Boolean isLessOrEqualToInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue <= secondSrcValue.mValue);
        }

        public static Boolean isGreaterOrEqualToInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue >= secondSrcValue.mValue);
        }

        public static Boolean isLessThanInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue < secondSrcValue.mValue);
        }

        public static Boolean isGreaterThanInt(Underlying firstSrcVal, Int32 secondSrcValue)
        {
            return new Boolean(firstSrcVal.mValue > secondSrcValue.mValue);
        }

        /**
         * The reverse direction: the Int32 argument is written in place and its own copy() is
         * returned.
         */
        public static Int32 assignInt32From(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            firstSrcVal.mValue = secondSrcVal.mValue;
            return firstSrcVal.copy();
        }

        /**
         * With an Int32 on the left, these two return Int32, while the ToUnderlying helpers below
         * take the same operands and return Underlying, so the choice depends on the result type
         * the caller needs.
         */
        public static Int32 bitwiseAndInt32(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Int32(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        public static Int32 bitwiseOrInt32(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Int32(firstSrcVal.mValue | secondSrcVal.mValue);
        }

        public static Underlying bitwiseAndToUnderlying(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        public static Underlying bitwiseOrToUnderlying(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue | secondSrcVal.mValue);
        }

        public static Underlying bitwiseXorToUnderlying(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue ^ secondSrcVal.mValue);
        }

        public static Underlying addToUnderlying(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue + secondSrcVal.mValue);
        }

        public static Underlying subtractToUnderlying(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue - secondSrcVal.mValue);
        }

        public static Boolean isInt32Equal(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue == secondSrcVal.mValue);
        }

        public static Boolean isInt32NotEqual(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue != secondSrcVal.mValue);
        }

        public static Boolean isInt32LessOrEqual(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue <= secondSrcVal.mValue);
        }

        public static Boolean isInt32GreaterOrEqual(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue >= secondSrcVal.mValue);
        }

        public static Boolean isInt32Less(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue < secondSrcVal.mValue);
        }

        public static Boolean isInt32Greater(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue > secondSrcVal.mValue);
        }

        public static Underlying fromInt32(Int32 srcVal)
        {
            return new Underlying(srcVal.mValue);
        }

        public static Int32 toInt32(Underlying srcVal)
        {
            return new Int32(srcVal.mValue);
        }

        /**
         * Flips every bit: ~0 is -1 and ~1 is -2, neither of which toEnum accepts.
         */
        public Underlying bitwiseNot()
        {
            return new Underlying(~this.mValue);
        }

        public static Underlying complement(Underlying srcVal)
        {
            return new Underlying(~srcVal.mValue);
        }

        /**
         * Fixed at false for this type; toEnumSet still decomposes by bits whatever this returns.
         */
        public boolean isFlags()
        {
            return false;
        }

        /**
         * Returns the constant's own shared instance, not a new one.
         */
        public static Underlying toUnderlying(AutoScaleCalculatorResult enumInstance)
        {
            return enumInstance.mUnderlyingValue;
        }

        // ORs the values of all members of the set together.
        public static Underlying combine(EnumSet<AutoScaleCalculatorResult> enumSet)
        {
            // An empty set leaves 0; a set of both members gives 0 | 1 = 1, the same as a set
            // holding only IntervalChanged.
            int value = 0;
            Iterator it = enumSet.iterator();
            while (it.hasNext()) {
                value |= ((AutoScaleCalculatorResult) it.next()).mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Linear scan over values() that returns the first member with an equal int. Any other
         * value, such as 2 from add or -1 from bitwiseNot, throws IllegalArgumentException with no
         * message.
         */
        public static AutoScaleCalculatorResult toEnum(Underlying underlyingVal)
        {
            for (AutoScaleCalculatorResult enumItem : AutoScaleCalculatorResult.values()) {
                if (enumItem.mUnderlyingValue.mValue == underlyingVal.mValue) {
                    return enumItem;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all set in the value.
        public static EnumSet<AutoScaleCalculatorResult> toEnumSet(Underlying underlyingVal)
        {
            // Works on a local int so the argument is left unchanged while matched bits are
            // subtracted.
            int underlyingValCopy = underlyingVal.mValue;
            AutoScaleCalculatorResult[] enumValues = AutoScaleCalculatorResult.values();
            // values() returns a new array on each call, so sorting touches nothing shared; enum
            // natural order is declaration order, so members are tested from IntervalNotChanged
            // upward.
            Arrays.sort(enumValues);
            EnumSet<AutoScaleCalculatorResult> enumSet = EnumSet.noneOf(AutoScaleCalculatorResult.class);
            for (AutoScaleCalculatorResult allItem : enumValues) {
                // Trace for value 1: IntervalNotChanged passes since 0 & 1 is 0 and subtracts
                // nothing, then IntervalChanged passes with 1 & 1 = 1, leaving 0, so the set holds
                // both. Value 0 gives only IntervalNotChanged, and bits no member has, such as 4,
                // are dropped.
                if ((allItem.mUnderlyingValue.mValue & underlyingValCopy) == allItem.mUnderlyingValue.mValue) {
                    // Removing the matched bits means a later member can only match bits that are
                    // still left.
                    underlyingValCopy -= allItem.mUnderlyingValue.mValue;
                    enumSet.add(allItem);
                }
            }
            return enumSet;
        }

        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            return copy();
        }

        /**
         * Throws IllegalArgumentException when mValue belongs to no member.
         */
        public Enum<?> asEnum()
        {
            return toEnum(this);
        }

        public EnumSet<?> asEnumSet()
        {
            return toEnumSet(this);
        }

        public Convertible copyAsConvertible()
        {
            return copy();
        }

        /**
         * Only an object whose runtime class is exactly this nested Underlying can compare equal,
         * so a subclass instance, or another enum's Underlying holding the same int, compares
         * unequal.
         */
        protected Boolean equalsValue(Object obj)
        {
            if (obj == null) {
                return new Boolean(false);
            }
            if (!obj.getClass().equals(Underlying.class)) {
                return new Boolean(false);
            }
            return new Boolean(this.mValue == ((Underlying) obj).mValue);
        }

        /**
         * Adds the int to the class object's hash, wrapping on overflow. Equal mValue gives equal
         * hashes, matching equalsValue, but the number can differ between JVM runs because Class
         * keeps Object's identity hash.
         */
        protected Int32 hashCodeValue()
        {
            return new Int32(this.mValue + Underlying.class.hashCode());
        }

        /**
         * Builds a new PelvoRix_WinForms_Gauge on every call rather than keeping one.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
