/*
 * Defines a two-member enum, Brush and Pen, in which each constant holds an Underlying object
 * carrying its integer value, 0 or 1. Underlying wraps that int in an sfxnet Enum subclass and
 * supplies static operator methods (bitwise, arithmetic, comparison, increment) over two
 * Underlying values or an Underlying mixed with an Int32, each working on the operands' mValue
 * fields. Conversions run both ways: underlyingOf and combine go from constants to values, while
 * toCounterType and toEnumSet search CounterType.values() to map a value back to one constant or
 * to a set of constants.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CounterType
{

    /**
     * Value 0 has no bits set, so bitwise tests against it behave differently from Pen's value 1;
     * see toEnumSet.
     */
    Brush(0),

    Pen(1);

    /**
     * Mutable int wrapper; each static operator builds a new Underlying from the result, apart
     * from assign and the increment and decrement methods, which also change an argument.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {

        public static final int Brush = 0;
        public static final int Pen = 1;
        /**
         * Public and mutable, so any caller holding a constant's mUnderlyingValue can change the
         * value that constant reports.
         */
        public int mValue;

        public Underlying()
        {
            mValue = 0;
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(CounterType value)
        {
            // Copies the constant's value through assign and a(), so the new object gets its own
            // mValue rather than sharing the constant's instance.
            assign(value.mUnderlyingValue);
        }

        /**
         * Runs the base-class step first, then copies mValue; anotherValue must be an Underlying
         * or the cast throws ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object anotherValue)
        {
            super.a(anotherValue);

            Underlying another = (Underlying)anotherValue;
            mValue = another.mValue;

            return this;
        }

        public Underlying assign(Underlying anotherValue)
        {
            return (Underlying)a((com.belnevo.sfxnet.System.Object)anotherValue);
        }

        public Underlying self()
        {
            return (Underlying)memberwiseClone();
        }

        // Stores the value of aThat into aThis and returns aThis through self().
        public static Underlying assign(final Underlying aThis, final Underlying aThat)
        {
            aThis.mValue = aThat.mValue;
            return aThis.self();
        }

        /**
         * Gives the same result as bitwiseAnd; likewise or matches bitwiseOr, both here and in the
         * Int32 overloads.
         */
        public static Underlying and(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue & aThat.mValue);
        }

        public static Underlying or(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue | aThat.mValue);
        }

        public static Underlying bitwiseAnd(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue & aThat.mValue);
        }

        public static Underlying bitwiseOr(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue | aThat.mValue);
        }

        public static Underlying xor(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue ^ aThat.mValue);
        }

        public static Underlying add(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue + aThat.mValue);
        }

        public static Underlying subtract(final Underlying aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue - aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue == aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue != aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue <= aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue >= aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue < aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(final Underlying aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue > aThat.mValue);
        }

        /**
         * Changes the argument itself and returns its old value in a new object; for example,
         * value 0 yields a result of 0 and leaves the argument at 1.
         */
        public static Underlying postIncrement(final Underlying value)
        {
            return new Underlying(value.mValue++);
        }

        /**
         * Changes the argument first and wraps the new value, so 0 becomes 1 and the result is
         * also 1.
         */
        public static Underlying preIncrement(final Underlying value)
        {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(final Underlying value)
        {
            // Mirrors postIncrement: value 1 yields a result of 1 and leaves the argument at 0.
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(final Underlying value)
        {
            // Mirrors preIncrement: value 1 becomes 0 and the result is also 0.
            return new Underlying(--value.mValue);
        }

        /**
         * The overloads from here on take an Int32 second operand and compare or combine with its
         * mValue exactly as the Underlying-pair versions do.
         */
        static public Underlying assign(final Underlying aThis, final Int32 aThat)
        {
            aThis.mValue = aThat.mValue;
            return aThis.self();
        }

        static public Underlying and(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue & aThat.mValue);
        }

        static public Underlying or(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue | aThat.mValue);
        }

        static public Underlying bitwiseAnd(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue & aThat.mValue);
        }

        static public Underlying bitwiseOr(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue | aThat.mValue);
        }

        static public Underlying xor(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue ^ aThat.mValue);
        }

        static public Underlying add(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue + aThat.mValue);
        }

        static public Underlying subtract(final Underlying aThis, final Int32 aThat)
        {
            return new Underlying(aThis.mValue - aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean isEqual(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue == aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean notEquals(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue != aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean lessOrEqual(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue <= aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean greaterOrEqual(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue >= aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean lessThan(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue < aThat.mValue);
        }

        static public com.belnevo.sfxnet.System.Boolean greaterThan(final Underlying aThis, final Int32 aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue > aThat.mValue);
        }

        // Stores the value of aThat into aThis and returns aThis through lx().
        static public Int32 assign(final Int32 aThis, final Underlying aThat)
        {
            aThis.mValue = aThat.mValue;
            return aThis.copy();
        }

        /**
         * With an Int32 on the left, and and or return Int32, while bitwiseAnd, bitwiseOr, xor,
         * add and subtract return Underlying.
         */
        static public Int32 and(final Int32 aThis, final Underlying aThat)
        {
            return new Int32(aThis.mValue & aThat.mValue);
        }

        static public Int32 or(final Int32 aThis, final Underlying aThat)
        {
            return new Int32(aThis.mValue | aThat.mValue);
        }

        static public Underlying bitwiseAnd(final Int32 aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue & aThat.mValue);
        }

        static public Underlying bitwiseOr(final Int32 aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue | aThat.mValue);
        }

        public static Underlying xor(final Int32 aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue ^ aThat.mValue);
        }

        public static Underlying add(final Int32 aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue + aThat.mValue);
        }

        public static Underlying subtract(final Int32 aThis, final Underlying aThat)
        {
            return new Underlying(aThis.mValue - aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue == aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue != aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue <= aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue >= aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue < aThat.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(final Int32 aThis, final Underlying aThat)
        {
            return new com.belnevo.sfxnet.System.Boolean(aThis.mValue > aThat.mValue);
        }

        public static Underlying fromInt(final Int32 value)
        {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt(final Underlying value)
        {
            return new Int32(value.mValue);
        }

        public Underlying not()
        {
            return bitwiseNot(this);
        }

        public static Underlying bitwiseNot(final Underlying value)
        {
            // Flips every bit, so Brush (0) becomes -1 and Pen (1) becomes -2, neither of which
            // maps back to a constant through toCounterType.
            return new Underlying(~value.mValue);
        }

        /**
         * Always reports false, whatever the value.
         */
        public boolean e()
        {
            return false;
        }

        public static Underlying underlyingOf(CounterType value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the values of every member of the set; {Brush, Pen} gives 0|1 = 1, and an empty set
         * gives 0, the same value as Brush alone.
         */
        public static Underlying combine(EnumSet<CounterType> values)
        {
            int result = 0;
            for (CounterType value : values)
            {
                result |= underlyingOf(value).mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear search over the constants for an exact match; any value other than 0 or 1, for
         * example 2 or -1, ends in IllegalArgumentException.
         */
        public static CounterType toCounterType(Underlying values)
        {
            for (CounterType value : CounterType.values())
            {
                Underlying underlying = underlyingOf(value);
                if (underlying.mValue == values.mValue)
                {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declared order and adds each one whose bits are all present in
         * the value, subtracting those bits as it goes; the result is never empty.
         */
        public static EnumSet<CounterType> toEnumSet(Underlying values)
        {
            CounterType[] items = CounterType.values();
            // Enum natural order is declaration order, so the constants are checked Brush first,
            // then Pen.
            Arrays.sort(items);

            EnumSet<CounterType> enumSet = EnumSet.noneOf(CounterType.class);

            // Collect every member whose bits are all present in the value.
            int intValue = values.mValue;
            for (CounterType item : items)
            {
                Underlying underlying = underlyingOf(item);
                // Brush's value is 0, so (0 & v) == 0 holds for any v and Brush is added to every
                // result; for value 1, Pen then also matches, giving {Brush, Pen}.
                if ((underlying.mValue & intValue) == underlying.mValue)
                {
                    intValue -= underlying.mValue;
                    enumSet.add(item);
                }
            }
            return enumSet;
        }

        /**
         * Delegates to toCounterType, so it throws for values with no matching constant.
         */
        public Enum<?> f()
        {
            return toCounterType(this);
        }

        /**
         * Delegates to toEnumSet, returning the set of constants contained in this value.
         */
        public EnumSet<?> g()
        {
            return toEnumSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object anObject)
        {
            if (anObject == null)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // Requires the exact class, so an instance of a subclass never counts as equal even
            // when its mValue matches.
            if (!((Object)anObject).getClass().equals(Underlying.class))
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)anObject).mValue);
        }

        protected Int32 hashValue()
        {
            // Adds the class's hash to the value, so equal values give equal hashes, matching
            // equalsValue.
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        public static Assembly GetAssembly()
        {
            // Builds a new assembly object on every call.
            return new PelvoRix_WinForms_Gauge();
        }

        public com.belnevo.sfxnet.System.Enum i()
        {
            return self();
        }

        public com.belnevo.sfxnet.internal.gk typedCopy()
        {
            return self();
        }
    }

    /**
     * Created once per constant in the constructor and shared by every use of that constant.
     */
    public final Underlying mUnderlyingValue;
    private CounterType(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }
}
