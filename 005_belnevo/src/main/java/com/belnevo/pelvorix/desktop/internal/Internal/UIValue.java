/*
 * Maps seven named UI value kinds to the integers 0 through 6 and wraps that integer in a mutable
 * holder, Underlying, that imitates a value-type enum of the sfxnet runtime. Each constant builds
 * its own Underlying when the enum is loaded. The static helpers on Underlying read mValue from
 * their operands and return a fresh holder, except for the assign and increment or decrement
 * helpers, which also write an operand. Conversion runs both ways: combine ORs a set of constants
 * into one holder, toEnum finds the constant with an exactly equal value, and toEnumSet splits a
 * value bit by bit.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.gk;

import java.util.Arrays;
import java.util.EnumSet;

public enum UIValue
{
    /**
     * Each constant's argument is the matching int in Underlying, so declaration order and numeric
     * value both run from 0 to 6; toEnumSet relies on that order when it walks the constants.
     */
    Point(Underlying.Point), Series(Underlying.Series), Link(Underlying.Link), DefaultColor(Underlying.DefaultColor), TextColor(Underlying.TextColor), OwnerExtension(Underlying.OwnerExtension), CommandCollection(Underlying.CommandCollection);

    /**
     * Holds any int, not only the seven named ones; for example, add(Link, TextColor) gives 2 + 4
     * = 6, while 3 + 4 = 7 matches no constant.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Public and mutable: the increment, decrement and assign helpers write it directly, and
         * nothing keeps it within 0 to 6.
         */
        public int mValue;

        public final static int Point = 0;

        public final static int Series = 1;

        public final static int Link = 2;

        public final static int DefaultColor = 3;

        public final static int TextColor = 4;

        public final static int OwnerExtension = 5;

        public final static int CommandCollection = 6;

        /**
         * Defaults to 0, the value Point carries.
         */
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        /**
         * The argument's holder is not shared: assign goes through a(), which sets this holder's
         * own mValue from the constant's holder, so later writes to either holder stay apart.
         */
        public Underlying(UIValue value)
        {
            (Underlying.this).assign(value.mUnderlyingValue);
        }

        /**
         * The base class gets the source first, and then mValue is copied; copyOf must be an
         * Underlying, or the cast throws ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object copyOf)
        {
            super.a(copyOf);
            this.mValue = ((Underlying)copyOf).mValue;
            return this;
        }

        public Underlying assign(final Underlying copyOf)
        {
            return (Underlying)(com.belnevo.sfxnet.System.Enum)this.a((com.belnevo.sfxnet.System.Object)copyOf);
        }

        /**
         * Casts the result of memberwiseClone back to Underlying; assignValue and assignInt return
         * this rather than left itself.
         */
        public Underlying copy()
        {
            return (Underlying)(com.belnevo.sfxnet.System.Enum)this.memberwiseClone();
        }

        /**
         * Behaves like assignment: left is changed in place to right's value and the result is
         * left.copy(). For example, left 1 and right 4 leave left at 4 and return a separate
         * holder of 4.
         */
        public static Underlying assignValue(final Underlying left, Underlying right)
        {

            left.mValue = right.mValue;
            return (left).copy();
        }

        public static Underlying bitAnd(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOr(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Same bit operation as bitAnd, and union matches bitOr, so either spelling gives
         * identical results.
         */
        public static Underlying intersect(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying union(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitXor(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue ^ right.mValue);
        }

        /**
         * Plain int arithmetic with Java's silent wraparound and no range check; add(TextColor,
         * CommandCollection) gives 10, which toEnum rejects.
         */
        public static Underlying add(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(final Underlying left, final Underlying right)
        {

            return new Underlying(left.mValue - right.mValue);
        }

        /**
         * Comparisons wrap the int result in the runtime's Boolean type, not a Java boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean equal(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(final Underlying left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * The post forms mutate operand and return its old value: operand 2 becomes 3 while the
         * result holds 2. The pre forms return the updated value. Applied to a holder taken from
         * of(), these change the constant's own value.
         */
        public static Underlying postIncrement(final Underlying operand)
        {

            return new Underlying(operand.mValue++);
        }

        public static Underlying preIncrement(final Underlying operand)
        {

            return new Underlying(++operand.mValue);
        }

        public static Underlying postDecrement(final Underlying operand)
        {

            return new Underlying(operand.mValue--);
        }

        public static Underlying preDecrement(final Underlying operand)
        {

            return new Underlying(--operand.mValue);
        }

        /**
         * Int32 overloads read right.mValue from the runtime's Int32 wrapper; assignInt writes
         * left in place, as assignValue does.
         */
        public static Underlying assignInt(final Underlying left, Int32 right)
        {

            left.mValue = right.mValue;
            return (left).copy();
        }

        public static Underlying bitAndInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOrInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying intersectInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying unionInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitXorInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractInt(final Underlying left, final Int32 right)
        {

            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(final Underlying left, final Int32 right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Writes right's value into the Int32 argument and returns left.copy(), so the caller's
         * Int32 changes as a side effect.
         */
        public static Int32 assignToInt(final Int32 left, Underlying right)
        {

            left.mValue = right.mValue;
            return (left).copy();
        }

        /**
         * Only bitAndReversed and bitOrReversed among the reversed helpers return Int32, the left
         * operand's type; the rest return Underlying.
         */
        public static Int32 bitAndReversed(final Int32 left, final Underlying right)
        {

            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 bitOrReversed(final Int32 left, final Underlying right)
        {

            return new Int32(left.mValue | right.mValue);
        }

        public static Underlying intersectReversed(final Int32 left, final Underlying right)
        {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying unionReversed(final Int32 left, final Underlying right)
        {

            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitXorReversed(final Int32 left, final Underlying right)
        {

            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addReversed(final Int32 left, final Underlying right)
        {

            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractReversed(final Int32 left, final Underlying right)
        {

            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanReversed(final Int32 left, final Underlying right)
        {

            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * fromInt and toInt move the bare int between the two wrappers without checking that it
         * names a constant.
         */
        public static Underlying fromInt(Int32 value)
        {

            return new Underlying(value.mValue);
        }

        public static Int32 toInt(final Underlying value)
        {

            return new Int32(value.mValue);
        }

        /**
         * Flips every bit, so Link (2) becomes -3, which matches no constant.
         */
        public Underlying bitNot()
        {
            return new Underlying(~mValue);
        }

        public static Underlying bitNotOf(final Underlying operand)
        {

            return new Underlying(~operand.mValue);
        }

        // Not a flags enum.
        public boolean e()
        {
            return false;
        }

        /**
         * Returns the constant's own holder, not a copy, so a mutating helper applied to it
         * changes what that constant carries for every later reader.
         */
        public static Underlying of(UIValue value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs together the values in the set, and an empty set gives 0, which toEnum maps to
         * Point. Because the values are not bit flags, combining Series (1) and Link (2) gives 3,
         * the value of DefaultColor.
         */
        public static Underlying combine(EnumSet<UIValue> values)
        {
            int result = 0;
            for (UIValue value : values)
            {
                result |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(result);
        }

        /**
         * A linear scan returns the first constant whose int is equal; any value outside 0 to 6
         * throws IllegalArgumentException with no message.
         */
        public static UIValue toEnum(final Underlying value)
        {
            for (UIValue temp : UIValue.values())
            {
                if (temp.mUnderlyingValue.mValue == value.mValue)
                {
                    return temp;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Treats the value as bits. Point's 0 passes the subset test for every input, so Point is
         * in every result. Trace for 3: Point is added; Series has 1 & 3 = 1, so it is added and
         * leaves 2; Link has 2 & 2 = 2, so it is added and leaves 0; no later constant fits 0. The
         * result is {Point, Series, Link}.
         */
        public static EnumSet<UIValue> toEnumSet(final Underlying value)
        {
            UIValue[] temp = UIValue.values();
            // values() returns a fresh array and enums sort by ordinal, so this keeps declaration
            // order, which here is also ascending value.
            Arrays.sort(temp);

            EnumSet enumSet = EnumSet.noneOf(UIValue.class);

            int innerValue = value.mValue;
            for (UIValue curValue : temp)
            {
                if ((curValue.mUnderlyingValue.mValue & innerValue) == curValue.mUnderlyingValue.mValue)
                {
                    // Removing the matched bits stops a later constant from reusing them; Point's
                    // 0 removes nothing.
                    innerValue -= curValue.mUnderlyingValue.mValue;
                    enumSet.add(curValue);
                }
            }

            return enumSet;
        }

        /**
         * f and g run toEnum and toEnumSet on this holder; f throws for values outside 0 to 6.
         */
        public java.lang.Enum<?> f()
        {
            return toEnum(this);
        }

        public java.util.EnumSet<?> g()
        {
            return toEnumSet(this);
        }

        /**
         * Uses an exact class test, so a subclass instance or another enum's holder, such as
         * UsedMargins.Underlying, is unequal even with the same int; null gives false instead of
         * throwing.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            if (!obj.getClass().equals(Underlying.class))
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
        }

        /**
         * Adds the class hash to mValue, so holders that are equal under equalsValue hash alike;
         * the sum wraps silently on overflow.
         */
        protected Int32 hashValue()
        {
            return new Int32(Underlying.class.hashCode() + mValue);
        }
        /**
         * Creates a new PelvoRix_WinForms_Base on each call; nothing is cached.
         */
        public static Assembly GetAssembly()         {
            return new PelvoRix_WinForms_Base();
        }
        /**
         * i and typedCopy both return copy(), cast to the runtime's Enum type and to gk.
         */
        public com.belnevo.sfxnet.System.Enum i() {
            return (com.belnevo.sfxnet.System.Enum)copy();
        }
        public gk typedCopy() {
            return (gk) copy();
        }
    }

    /**
     * The reference is final, but the holder it points to stays mutable through mValue.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Each constant gets a separate holder built from its int argument.
     */
    private UIValue(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }
};
