/*
 * Defines two orientation constants, each holding an Underlying object that wraps its integer
 * code, 1 for Vertical and 2 for Horizontal. Underlying extends the sfxnet Enum base and gives the
 * code value-style behaviour: copying, bitwise and arithmetic operators, comparisons that return
 * sfxnet Boolean, and conversions to and from Int32, a single Orientation, or an EnumSet read as
 * bit flags. Most operators read mValue from both operands and return a new object. The assign
 * methods and the increment and decrement methods instead change the argument they are given.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;

public enum Orientation {
    Vertical(1),
    Horizontal(2);

    /**
     * Each constant builds its own Underlying once, when the enum class is initialised, and keeps
     * it in mUnderlyingValue.
     */
    Orientation(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * The field is public and can hold any int, not just 1 or 2. Operators such as bitNot or
         * add can produce codes that match no constant.
         */
        public int mValue;

        public static final int VERTICAL = 1;
        public static final int HORIZONTAL = 2;

        public Underlying() {
            // The default value is 0, which matches neither constant. toOrientation throws for it,
            // and toOrientations returns an empty set.
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying(final Orientation source) {
            // copyFrom goes through assignFrom, so the base-class state is copied as well as
            // mValue.
            copyFrom(source.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(final com.belnevo.sfxnet.System.Object item) {
            // The base state is assigned before the cast. The cast throws ClassCastException if
            // item is not an Underlying.
            super.assignFrom(item);

            final Underlying source = (Underlying)item;
            mValue = source.mValue;

            return this;
        }

        public Underlying copyFrom(final Underlying source)
        {
            return (Underlying)assignFrom((com.belnevo.sfxnet.System.Object)source);
        }

        public Underlying copy()
        {
            return (Underlying)cloneValue();
        }

        /**
         * item is changed in place. The result is what item.copy() returns, not item itself.
         */
        public static Underlying assign(final Underlying item, final Underlying source)
        {
            item.mValue = source.mValue;

            return item.copy();
        }

        public static
        Underlying bitAnd(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public static
        Underlying bitOr(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        public static
        Underlying bitAndFlags(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public static
        Underlying bitOrFlags(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        public
        Underlying bitNot()
        {
            // ~ flips every bit, so 1 becomes -2, which is not a valid orientation code.
            return new Underlying(~mValue);
        }

        public static
        Underlying complement(
                final Underlying item)
        {
            return new Underlying(~item.mValue);
        }

        public static
        Underlying xor(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static
        Underlying add(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue + b.mValue);
        }

        public static
        Underlying subtract(
                final Underlying a, final Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean valueEquals(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean valueNotEquals(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean lessOrEqual(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean greaterOrEqual(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean lessThan(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean greaterThan(
                final Underlying a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        public static
        Underlying postIncrement(
                final Underlying item)
        {
            // Returns the value before the change while item itself moves on. For example, if item
            // holds 1, the result holds 1 and item now holds 2.
            return new Underlying(item.mValue++);
        }

        public static
        Underlying preIncrement(
                final Underlying item)
        {
            // Changes item first and returns the new value. For example, if item holds 1, both the
            // result and item hold 2.
            return new Underlying(++item.mValue);
        }

        public static
        Underlying postDecrement(
                final Underlying item)
        {
            return new Underlying(item.mValue--);
        }

        public static
        Underlying preDecrement(
                final Underlying item)
        {
            return new Underlying(--item.mValue);
        }

        public static
        Underlying assignInt(
                final Underlying item, final Int32 source)
        {
            // Like assign, this writes into item and returns a copy, so the caller's object
            // changes too.
            item.mValue = source.mValue;

            return item.copy();
        }

        public static
        Underlying bitAndInt(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public static
        Underlying bitOrInt(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        public static
        Underlying bitAndIntFlags(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public static
        Underlying bitOrIntFlags(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        public static
        Underlying xorInt(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static
        Underlying addInt(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue + b.mValue);
        }

        public static
        Underlying subtractInt(
                final Underlying a, final Int32 b)
        {
            return new Underlying(a.mValue - b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intValueEquals(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intValueNotEquals(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intLessOrEqual(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intGreaterOrEqual(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intLessThan(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intGreaterThan(
                final Underlying a, final Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        public static
        Int32 assignToInt(
                final Int32 item, final Underlying source)
        {
            // Writes the orientation code into the given Int32 and returns the result of copyValue
            // rather than item itself.
            item.mValue = source.mValue;

            return item.copyValue();
        }

        public static
        Int32 bitAndToInt(
                final Int32 a, final Underlying b)
        {
            return new Int32(a.mValue & b.mValue);
        }

        public static
        Int32 bitOrToInt(
                final Int32 a, final Underlying b)
        {
            return new Int32(a.mValue | b.mValue);
        }

        public static
        Underlying bitAndToUnderlying(
                final Int32 a, final Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public static
        Underlying bitOrToUnderlying(
                final Int32 a, final Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        public static
        Underlying xorToUnderlying(
                final Int32 a, final Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static
        Underlying addToUnderlying(
                final Int32 a, final Underlying b)
        {
            return new Underlying(a.mValue + b.mValue);
        }

        public static
        Underlying subtractToUnderlying(
                final Int32 a, final Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intValueEqualsUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intValueNotEqualsUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intLessOrEqualUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intGreaterOrEqualUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intLessThanUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static
        com.belnevo.sfxnet.System.Boolean intGreaterThanUnderlying(
                final Int32 a, final Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        public static
        Underlying fromInt(
                final Int32 item)
        {
            return new Underlying(item.mValue);
        }

        public static
        Int32 toInt(
                final Underlying item)
        {
            return new Int32(item.mValue);
        }

        /**
         * Always false, because an Underlying always holds a plain int code.
         */
        public boolean isNullable()
        {
            return false;
        }

        public static Underlying fromOrientation(final Orientation item)
        {
            // Returns the constant's own Underlying, not a copy. Calling a mutating method such as
            // preIncrement or assign on it changes the value that every later lookup of that
            // constant sees.
            return item.mUnderlyingValue;
        }

        public static Underlying fromOrientations(final EnumSet<Orientation> item)
        {
            // Starts at 0, so an empty set gives 0. {Vertical, Horizontal} gives 1 | 2 = 3.
            int underlyingValue = 0;
            for (final Orientation orientation : item)
            {
                underlyingValue |= orientation.mUnderlyingValue.mValue;
            }

            return new Underlying(underlyingValue);
        }

        public static Orientation toOrientation(final Underlying item)
        {
            // Does a linear search for an exact code match. Only 1 or 2 succeed; 0 and 3 fall
            // through to the exception.
            for (final Orientation orientation : Orientation.values())
            {
                if (orientation.mUnderlyingValue.mValue == item.mValue)
                {
                    return orientation;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<Orientation> toOrientations(final Underlying item)
        {
            final Orientation[] enumValues = Orientation.values();
            // Enum ordering follows declaration order, so the loop tests 1 before 2.
            Arrays.sort(enumValues);

            final EnumSet<Orientation> result = EnumSet.noneOf(Orientation.class);
            int underlyingValue = item.mValue;
            for (final Orientation value : enumValues)
            {
                // The test runs against the remaining value, so each flag's bits are consumed
                // once. For 3: Vertical (1 & 3 == 1) is added, leaving 2; then Horizontal (2 & 2
                // == 2) is added, leaving 0. For 4, nothing matches and an empty set is returned.
                if ((value.mUnderlyingValue.mValue & underlyingValue) == value.mUnderlyingValue.mValue)
                {
                    underlyingValue -= value.mUnderlyingValue.mValue;
                    result.add(value);
                }
            }

            return result;
        }

        public Enum<?> toEnum()
        {
            // Throws IllegalArgumentException when the code is not exactly one constant's value.
            return toOrientation(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toOrientations(this);
        }

        protected com.belnevo.sfxnet.System.Boolean equalsObject(
                final com.belnevo.sfxnet.System.Object item)
        {
            // Requires exactly the Underlying class, so a subclass instance never compares equal,
            // even with the same mValue.
            if (item == null ||
                    !item.getClass().equals(Underlying.class))
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)item).mValue);
        }

        protected Int32 getHash()
        {
            // Equal codes give equal hashes, which matches equalsObject, because the class hash is
            // a constant offset.
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        public static
        Assembly GetAssembly()
        {
            // Each call builds a new assembly object; no instance is cached.
            return new PelvoRix_WinForms_Gauge();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum()
        {
            return copy();
        }

        public Convertible copyConvertible() {
            return copy();
        }
    }

    /**
     * The reference is final, but the object's mValue can still be changed through the public
     * field or the mutating operators.
     */
    public final Underlying mUnderlyingValue;
}
