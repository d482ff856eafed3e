/*
 * Defines a flag enum of label collision kinds: NoColliding is 0 and the other six members each
 * hold one distinct bit from 1 to 32, so any mix of them fits in one int. Each constant owns an
 * Underlying holding its int, and Underlying's static helpers do arithmetic, bitwise and
 * comparison work on that int, alone or with the runtime's Int32. Flags are merged with combine or
 * bitwiseOr and split back with toEnumSet. toEnum only resolves values equal to a single member.
 * Most helpers build new objects, but assign, assignFromInt32 and the increment and decrement
 * helpers write into their argument's public mValue.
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

public enum LabelCollidingStatus
{
    /**
     * Zero is the empty combination: toEnumSet includes it for every input because 0 & x is 0, and
     * combine of an empty set returns it.
     */
    NoColliding (0),
    /**
     * Each remaining member is a single distinct bit, so any OR of them splits back into exactly
     * those members in toEnumSet.
     */
    MajorWithMajor (1),
    MajorWithMedium (2),
    MajorWithMinor (4),
    MediumWithMedium (8),
    MediumWithMinor (16),
    MinorWithMinor (32);

    /**
     * Each constant keeps one Underlying for its lifetime; mValue inside it is public, and
     * toUnderlying returns this same instance, so a writing helper applied to that result changes
     * the constant's value for every later reader.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Runs once per constant during enum initialization, wrapping the declared bit in a new
     * Underlying.
     */
    LabelCollidingStatus(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    // Integer-backed value type that mirrors the enum for the runtime's operator helpers.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These ints repeat the constructor arguments above; nothing in the code links the two
         * lists, so a changed or added flag must be edited in both places.
         */
        public static final int NoColliding = 0;
        public static final int MajorWithMajor = 1;
        public static final int MajorWithMedium = 2;
        public static final int MajorWithMinor = 4;
        public static final int MediumWithMedium = 8;
        public static final int MediumWithMinor = 16;
        public static final int MinorWithMinor = 32;
        /**
         * Written directly by assign, assignFromInt32 and the increment and decrement helpers.
         */
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * The implicit super() runs first, then assignFrom goes through copyFrom; a null argument
         * throws NullPointerException when mUnderlyingValue is read.
         */
        public Underlying(LabelCollidingStatus firstSrcVal)
        {
            assignFrom(firstSrcVal.mUnderlyingValue);
        }

        /**
         * The base class copies its part first, then mValue is taken; a non-Underlying argument
         * throws ClassCastException at the cast, after the base call has already run.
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

        public Underlying copy()
        {
            return (Underlying) shallowCopy();
        }

        /**
         * Writes the second value into the first argument in place, then returns copy() of that
         * argument.
         */
        public static Underlying assign(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            firstSrcVal.mValue = secondSrcVal.mValue;
            return firstSrcVal.copy();
        }

        /**
         * Delegates to bitwiseAnd. For testing a flag, 5 & MajorWithMinor (4) gives 4, which is
         * non-zero, while 5 & MajorWithMedium (2) gives 0.
         */
        public static Underlying bitAnd(Underlying firstSrcVal, Underlying secondSrcVal) { return bitwiseAnd(firstSrcVal, secondSrcVal); }

        public static Underlying bitwiseAnd(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue & secondSrcVal.mValue);
        }

        /**
         * Merges flags: MajorWithMajor 1 | MediumWithMedium 8 gives 9, a value toEnum rejects but
         * toEnumSet splits back into both members.
         */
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

        /**
         * XOR toggles a flag: 9 ^ 8 gives 1, clearing MediumWithMedium while keeping
         * MajorWithMajor.
         */
        public static Underlying bitwiseXor(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Underlying(firstSrcVal.mValue ^ secondSrcVal.mValue);
        }

        /**
         * Int addition, not OR: 1 + 1 gives 2, which reads as MajorWithMedium rather than
         * MajorWithMajor twice, and overflow wraps silently.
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

        public static Boolean isNotEqual(Underlying firstSrcVal, Underlying secondSrcVal)
        {
            return new Boolean(firstSrcVal.mValue != secondSrcVal.mValue);
        }

        /**
         * Delegates to isNotEqual; both return a new runtime Boolean.
         */
        public static Boolean notEqualTo(Underlying firstSrcVal, Underlying secondSrcVal) { return isNotEqual(firstSrcVal, secondSrcVal); }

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
         * Returns the old value in a new object and bumps the argument: from 4 the argument
         * becomes 5, which is no longer a single flag.
         */
        public static Underlying postIncrement(Underlying srcVal)
        {
            int valueCopy = srcVal.mValue;
            srcVal.mValue = srcVal.mValue + 1;
            return new Underlying(valueCopy);
        }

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
         * Copies the Int32's int into the first argument with no check against the flags, then
         * returns copy() of that argument.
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
         * The Int32 argument is written in place and its own copy() is returned.
         */
        public static Int32 assignInt32From(Int32 firstSrcVal, Underlying secondSrcVal)
        {
            firstSrcVal.mValue = secondSrcVal.mValue;
            return firstSrcVal.copy();
        }

        /**
         * With an Int32 on the left, these two return Int32, while the ToUnderlying helpers below
         * take the same operands and return Underlying.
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
         * ~0 is -1, with every bit set, so toEnumSet of it yields all seven members. ANDing with a
         * flag's complement clears that flag, for example 9 & ~8 gives 1.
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
         * Fixed at true, in line with the single-bit member values; toEnumSet decomposes by bits
         * whatever this returns.
         */
        public boolean isFlags()
        {
            return true;
        }

        /**
         * Returns the constant's own shared instance, not a new one.
         */
        public static Underlying toUnderlying(LabelCollidingStatus enumInstance)
        {
            return enumInstance.mUnderlyingValue;
        }

        // ORs the values of all members of the set together.
        public static Underlying combine(EnumSet<LabelCollidingStatus> enumSet)
        {
            // Example: {MajorWithMajor, MediumWithMinor} gives 1 | 16 = 17; an empty set gives 0,
            // the NoColliding value.
            int value = 0;
            Iterator it = enumSet.iterator();
            while (it.hasNext()) {
                value |= ((LabelCollidingStatus) it.next()).mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Linear scan for a member with an exactly equal int. A combination such as 17 from
         * combine throws IllegalArgumentException, so mixed flags must go through toEnumSet
         * instead.
         */
        public static LabelCollidingStatus toEnum(Underlying underlyingVal)
        {
            for (LabelCollidingStatus enumItem : LabelCollidingStatus.values()) {
                if (enumItem.mUnderlyingValue.mValue == underlyingVal.mValue) {
                    return enumItem;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all set in the value.
        public static EnumSet<LabelCollidingStatus> toEnumSet(Underlying underlyingVal)
        {
            // Works on a local int so the argument stays unchanged while matched bits are
            // subtracted.
            int underlyingValCopy = underlyingVal.mValue;
            LabelCollidingStatus[] enumValues = LabelCollidingStatus.values();
            // values() returns a new array on each call, so sorting touches nothing shared; enum
            // natural order is declaration order, so members are tested from NoColliding up to
            // MinorWithMinor.
            Arrays.sort(enumValues);
            EnumSet<LabelCollidingStatus> enumSet = EnumSet.noneOf(LabelCollidingStatus.class);
            for (LabelCollidingStatus allItem : enumValues) {
                // Trace for 5: NoColliding passes (0 & 5 is 0), MajorWithMajor passes (1 & 5 = 1)
                // leaving 4, MajorWithMedium fails (2 & 4 = 0), and MajorWithMinor passes (4 & 4 =
                // 4) leaving 0. The set is NoColliding, MajorWithMajor and MajorWithMinor, and
                // bits above 32 match nothing and are dropped.
                if ((allItem.mUnderlyingValue.mValue & underlyingValCopy) == allItem.mUnderlyingValue.mValue) {
                    // Removing matched bits means a later member can only match bits still left;
                    // with single-bit members no two overlap.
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
         * Throws IllegalArgumentException unless mValue equals exactly one member's value.
         */
        public Enum<?> asEnum()
        {
            return toEnum(this);
        }

        /**
         * Accepts any int, including combinations that asEnum rejects.
         */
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
         * so another enum's Underlying holding the same int compares unequal.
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
