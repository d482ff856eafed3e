/*
 * Models a three-way choice as a Java enum in which each constant holds an Underlying, a mutable
 * wrapper around a plain int code, and gives that wrapper the arithmetic, bitwise, comparison and
 * conversion operations of the sfxnet Enum base. Codes flow from the int constants in Underlying
 * into each constant's mUnderlyingValue when the enum class initialises. They flow back through
 * toMode and toModes, which scan values() and compare against mValue. Of the static operators,
 * only assignValue, assignInt, assignToInt and the four increment and decrement methods write into
 * an argument; the rest build new objects. Because mValue is public and not final, anyone holding
 * a constant's mUnderlyingValue works on the same object as every other user of that constant.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICloneable;

import java.util.Arrays;
import java.util.EnumSet;

public enum AttachMode {
    /**
     * Each constant hands its int code from Underlying to the private constructor: None 0, Point
     * 1, Elastic 2. Declaration order is also ascending code order, and toModes walks the
     * constants in that order.
     */
    None(Underlying.None),
    Point(Underlying.Point),
    Elastic(Underlying.Elastic);

// Underlying enum
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
// Enum story
        public static final int None = 0x0000;
        public static final int Point = 0x0001;
        public static final int Elastic = 0x0002;

        /**
         * The raw code, public and writable, so the operators below and any caller can change it
         * in place, including on an instance held by an enum constant.
         */
        public int mValue;

        /**
         * Starts at 0, the same code None uses.
         */
        public Underlying() {
            this(0);
        }
        
        public Underlying(int value)
        {
            mValue = value;
        }

        /**
         * Takes its code through assign, so the base's copyFrom runs before mValue is overwritten
         * with the constant's code.
         */
        public Underlying(AttachMode mode)
        {
            assign(mode.mUnderlyingValue);
        }

        // Copies the value of another Underlying into this one
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
        {
            // Lets the sfxnet base copy its own state first. The cast on the next line throws
            // ClassCastException when object is not an Underlying, and a null object throws
            // NullPointerException no later than the field read.
            super.copyFrom(object);
            mValue = ((Underlying)object).mValue;
            return this;
        }

// Operators
        public Underlying assign(final Underlying value)
        {
            // Returns this same instance after copying, so calls can be chained; the argument is
            // left unchanged.
            return (Underlying)copyFrom(value);
        }

// Extra
        public Underlying duplicate()
        {
            // Delegates to the base's cloneObject and casts the result, which assumes the clone is
            // an Underlying.
            return (Underlying)cloneObject();
        }

        /**
         * Complements all 32 bits, so Point (1) becomes -2, which matches no constant and makes
         * toMode throw.
         */
        public Underlying bitwiseNot()
        {
            return new Underlying(~mValue);
        }

        public static Underlying bitwiseNotOf(final Underlying value1)
        {
            return new Underlying(~value1.mValue);
        }

        public static Underlying bitwiseAnd(final Underlying value1, final Underlying value2)
        {
            return new Underlying(value1.mValue & value2.mValue);
        }

        public static Underlying bitwiseOr(final Underlying value1, final Underlying value2)
        {
            return new Underlying(value1.mValue | value2.mValue);
        }

        /**
         * Gives the same result as bitwiseAnd, and like it leaves both operands untouched.
         */
        public static Underlying bitwiseAndAlias(final Underlying value1, final Underlying value2)
        {
            // Alias for bitwiseAnd
            return new Underlying(value1.mValue & value2.mValue);
        }

        public static Underlying bitwiseOrAlias(final Underlying value1, final Underlying value2)
        {
            // Alias for bitwiseOr
            return new Underlying(value1.mValue | value2.mValue);
        }

        public static Underlying bitwiseXor(final Underlying value1, final Underlying value2)
        {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        /**
         * Plain int addition with no range check: Point plus Elastic gives 3, outside the three
         * codes, and Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE.
         */
        public static Underlying add(final Underlying value1, final Underlying value2)
        {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtract(final Underlying value1, final Underlying value2)
        {
            return new Underlying(value1.mValue - value2.mValue);
        }

        /**
         * Overwrites value1 in place and then returns duplicate() of it, so value1 itself carries
         * the new code as well as the returned object.
         */
        public static Underlying assignValue(Underlying value1, final Underlying value2)
        {
            value1.mValue = value2.mValue;
            return value1.duplicate();
        }

        /**
         * Comparisons read only mValue and wrap the result in a new sfxnet Boolean; ordering
         * follows the int codes, so None < Point < Elastic.
         */
        public static Boolean isEqual(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue == value2.mValue);
        }

        public static Boolean isNotEqual(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue != value2.mValue);
        }

        public static Boolean isLessOrEqual(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue <= value2.mValue);
        }

        public static Boolean isGreaterOrEqual(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue >= value2.mValue);
        }

        public static Boolean isLess(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue < value2.mValue);
        }

        public static Boolean isGreater(final Underlying value1, final Underlying value2)
        {
            return new Boolean(value1.mValue > value2.mValue);
        }

        /**
         * Returns the old code and bumps the argument: an argument holding 1 yields a result
         * holding 1 and then holds 2 itself, while preIncrement would return 2.
         */
        public static Underlying postIncrement(Underlying value)
        {
            return new Underlying(value.mValue++);
        }

        public static Underlying preIncrement(Underlying value)
        {
            return new Underlying(++value.mValue);
        }

        /**
         * Mirror of postIncrement: from 0 the result holds 0 and the argument drops to -1, a code
         * no constant uses.
         */
        public static Underlying postDecrement(Underlying value)
        {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(Underlying value)
        {
            return new Underlying(--value.mValue);
        }

        /**
         * Same in-place write as assignValue, with the code taken from an sfxnet Int32.
         */
        public static Underlying assignInt(Underlying value1, Int32 value2)
        {
            value1.mValue = value2.mValue;
            return value1.duplicate();
        }

        /**
         * The Int variants read value2.mValue from an Int32 and otherwise match the
         * Underlying-with-Underlying forms above.
         */
        public static Underlying bitwiseAndInt(final Underlying value1, Int32 value2)
        {
            return new Underlying(value1.mValue & value2.mValue);
        }

        public static Underlying bitwiseOrInt(final Underlying value1, Int32 value2)
        {
            return new Underlying(value1.mValue | value2.mValue);
        }

        public static Underlying bitwiseAndIntAlias(final Underlying value1, Int32 value2)
        {
            // Alias for bitwiseAndInt
            return new Underlying(value1.mValue & value2.mValue);
        }

        public static Underlying bitwiseOrIntAlias(final Underlying value1, Int32 value2)
        {
            // Alias for bitwiseOrInt
            return new Underlying(value1.mValue | value2.mValue);
        }

        public static Underlying bitwiseXorInt(final Underlying value1, Int32 value2)
        {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        public static Underlying addInt(final Underlying value1, Int32 value2)
        {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtractInt(final Underlying value1, Int32 value2)
        {
            return new Underlying(value1.mValue - value2.mValue);
        }

        public static Boolean isEqualInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue == value2.mValue);
        }

        public static Boolean isNotEqualInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue != value2.mValue);
        }

        public static Boolean isLessOrEqualInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue <= value2.mValue);
        }

        public static Boolean isGreaterOrEqualInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue >= value2.mValue);
        }

        public static Boolean isLessInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue < value2.mValue);
        }

        public static Boolean isGreaterInt(final Underlying value1, Int32 value2)
        {
            return new Boolean(value1.mValue > value2.mValue);
        }

        /**
         * Writes the code into the Int32 argument and returns its duplicate, the reverse direction
         * of assignInt.
         */
        public static Int32 assignToInt(Int32 value1, final Underlying value2)
        {
            value1.mValue = value2.mValue;
            return value1.duplicate();
        }

        /**
         * The FromInt forms return an Int32 and the ToUnderlying forms below return an Underlying;
         * both take the Int32 as their first operand.
         */
        public static Int32 bitwiseAndFromInt(final Int32 value1, final Underlying value2)
        {
            return new Int32(value1.mValue & value2.mValue);
        }

        public static Int32 bitwiseOrFromInt(final Int32 value1, final Underlying value2)
        {
            return new Int32(value1.mValue | value2.mValue);
        }

        public static Underlying bitwiseAndToUnderlying(final Int32 value1, final Underlying value2)
        {
            return new Underlying(value1.mValue & value2.mValue);
        }

        public static Underlying bitwiseOrToUnderlying(final Int32 value1, final Underlying value2)
        {
            return new Underlying(value1.mValue | value2.mValue);
        }

        public static Underlying bitwiseXorToUnderlying(final Int32 value1, final Underlying value2)
        {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        public static Underlying addToUnderlying(final Int32 value1, final Underlying value2)
        {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtractToUnderlying(final Int32 value1, final Underlying value2)
        {
            return new Underlying(value1.mValue - value2.mValue);
        }

        /**
         * The isInt comparisons put the Int32 on the left, so an Int32 of 1 against Elastic gives
         * true for isIntLess because 1 < 2.
         */
        public static Boolean isIntEqual(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue == value2.mValue);
        }

        public static Boolean isIntNotEqual(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue != value2.mValue);
        }

        public static Boolean isIntLessOrEqual(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue <= value2.mValue);
        }

        public static Boolean isIntGreaterOrEqual(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue >= value2.mValue);
        }

        public static Boolean isIntLess(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue < value2.mValue);
        }

        public static Boolean isIntGreater(final Int32 value1, final Underlying value2)
        {
            return new Boolean(value1.mValue > value2.mValue);
        }


        /**
         * Copies the int into a new object of the other type with no check that it names a
         * constant.
         */
        public static Underlying fromInt(Int32 value)
        {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt(Underlying value)
        {
            return new Int32(value.mValue);
        }

// System stuff

        public boolean isFlags()
        {
            // Reports the type as not a flags enum, yet fromModes and toModes still combine codes
            // bitwise.
            return false;
        }

// Conversion - Enum
        public static Underlying fromMode(AttachMode mode)
        {
            // Returns a new instance holding the constant's value, so passing it to assignValue,
            // assignInt or the increment and decrement methods leaves the enum constant untouched.
            return new Underlying(mode.mUnderlyingValue.mValue);
        }

        public static AttachMode toMode(Underlying underlying)
        {
            // Linear scan in declaration order that returns the first constant whose code equals
            // mValue; a code such as 5 matches none and ends in an IllegalArgumentException with
            // no message.
            for (AttachMode mode : AttachMode.values())
            {
                if (mode.mUnderlyingValue.mValue == underlying.mValue)
                {
                    return mode;
                }
            }

            throw new IllegalArgumentException();
        }

// Conversion - EnumSet
        public static Underlying fromModes(EnumSet<AttachMode> modes)
        {
            // ORs each member's code into an accumulator: {Point, Elastic} gives 1 | 2 = 3. An
            // empty set gives 0, and because None's code is 0, including it adds nothing.
            int int32 = 0;

            for (AttachMode mode : modes)
            {
                int32 |= mode.mUnderlyingValue.mValue;
            }

            return new Underlying(int32);
        }

        public static EnumSet<AttachMode> toModes(Underlying underlying)
        {
            AttachMode[] modes = AttachMode.values();
            // Enum arrays sort by ordinal, so the walk keeps declaration order: None, Point,
            // Elastic.
            java.util.Arrays.sort(modes);

            EnumSet<AttachMode> set = EnumSet.noneOf(AttachMode.class);

            int int32 = underlying.mValue;

            for (AttachMode mode : modes)
            {
                // A constant is taken when all its bits are still present, and those bits are then
                // subtracted so later constants cannot reuse them. Tracing 3: None (0) matches
                // since 3 & 0 == 0, Point (1) matches and leaves 2, Elastic (2) matches and leaves
                // 0, so all three are returned.
                if ((int32 & mode.mUnderlyingValue.mValue) == mode.mUnderlyingValue.mValue)
                {
                    int32 -= mode.mUnderlyingValue.mValue;
                    set.add(mode);
                }
            }

            // Bits that belong to no constant are dropped without error: for 4 only None matches
            // and the leftover 4 is ignored.
            return set;
        }

// Enum
        public Enum<?> toEnum()
        {
            // Throws the same way as toMode when mValue names no constant.
            return Underlying.toMode(this);
        }

// EnumSet
        public EnumSet<?> toEnumSet()
        {
            return Underlying.toModes(this);
        }

// Object
        protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return new Boolean(false);
            }
            // Exact class comparison, so a subclass instance never equals an Underlying even when
            // the codes match.
            if (!obj.getClass().equals(Underlying.class))
            {
                return new Boolean(false);
            }

            return new Boolean(mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashCodeValue()
        {
            // Class hash plus the code, added with int wrap-around; equal codes give equal hashes,
            // which keeps it in step with equalsValue.
            return new Int32(Underlying.class.hashCode() + mValue);
        }

// Enum copy
        public com.belnevo.sfxnet.System.Enum cloneEnum()
        {
            // Both clone hooks go through duplicate and so share cloneObject's behaviour.
            return duplicate();
        }

// Clone
        public com.belnevo.sfxnet.internal.CloneableValue cloneValue()
        {
            return duplicate();
        }

        public static Assembly GetAssembly()
        {
            // Builds a new assembly object on each call.
            return new PelvoRix_WinForms_Annotation();
        }
        /**
         * equal, notEqual and opEquality compare codes just as isEqual and isNotEqual do.
         */
        public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
        public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        /**
         * Builds a fresh instance through the int constructor instead of going through cloneObject
         * as duplicate does.
         */
        public Underlying copy() { return new Underlying(mValue); }
    }

// Finals
    public final Underlying mUnderlyingValue;

// Construction
    private AttachMode(int value)
    {
        // Each constant gets its own Underlying, created once here when the enum class
        // initialises.
        mUnderlyingValue = new Underlying(value);
    }
}
