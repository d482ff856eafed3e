/*
 * Defines four content placements, Spread, Near, Center and Far, with values 0 to 3. Each has a
 * mutable Underlying holder that carries the int and supplies value-style arithmetic, bitwise and
 * comparison helpers. Those helpers work on Underlying and Int32 operands and return new holders,
 * Int32 results or Boolean results. The holder converts back to a single constant, through
 * toLayout, or to a set of constants, through toSet.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContentLayout {
    Spread(0),
    Near(1),
    Center(2),
    Far(3);

    /**
     * fromLayout hands out this exact object, so mutating it through assignInt, assignValue or the
     * increment helpers changes the constant's stored value.
     */
    public final Underlying mUnderlyingValue;

    ContentLayout(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Plain int copies of the constants' values for use where a compile-time int is needed.
         */
        public static final int Far = 3;
        public static final int Center = 2;
        public static final int Near = 1;
        public static final int Spread = 0;
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int mValue) {
            this.mValue = mValue;
        }

        public Underlying(ContentLayout value) {
            // Copies the constant's value instead of sharing its holder.
            assignFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object model) {
            super.copyFrom(model);
            this.mValue = ((Underlying) model).mValue;
            return this;
        }

        public Underlying assignFrom(Underlying value) {
            return (Underlying) copyFrom(value);
        }

        public Underlying copyValue() {
            // assignValue, assignInt and the as methods return this copy rather than the receiver
            // itself.
            return (Underlying) memberwiseClone();
        }

        public static Underlying assignValue(Underlying value, Underlying other) {
            value.mValue = other.mValue;
            return value.copyValue();
        }

        /**
         * and and bitAnd compute the same value, as do or and bitOr; for example, or of Near (1)
         * and Center (2) gives 3, which equals Far.
         */
        public static Underlying and(Underlying x, Underlying y) {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying or(Underlying x, Underlying y) {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying bitAnd(Underlying x, Underlying y) {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying bitOr(Underlying x, Underlying y) {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying xor(Underlying x, Underlying y) {
            return new Underlying(x.mValue ^ y.mValue);
        }

        /**
         * No range check is made; Center plus Far gives 5, which matches no constant, so toLayout
         * would throw for it.
         */
        public static Underlying add(Underlying x, Underlying y) {
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtract(Underlying x, Underlying y) {
            return new Underlying(x.mValue - y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }

        /**
         * Both increment forms mutate x; post returns the old value and pre the new one, so x at 1
         * gives 1 from postIncrement and 2 from preIncrement.
         */
        public static Underlying postIncrement(Underlying x) {
            return new Underlying(x.mValue++);
        }

        public static Underlying preIncrement(Underlying x) {
            return new Underlying(++x.mValue);
        }

        public static Underlying postDecrement(Underlying x) {
            return new Underlying(x.mValue--);
        }

        public static Underlying preDecrement(Underlying x) {
            return new Underlying(--x.mValue);
        }

        /**
         * Writes y into x and returns a copy, leaving x itself changed.
         */
        public static Underlying assignInt(Underlying x, Int32 y) {
            x.mValue = y.mValue;
            return x.copyValue();
        }

        public static Underlying andInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying orInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying bitAndInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying bitOrInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying xorInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue ^ y.mValue);
        }

        public static Underlying addInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtractInt(Underlying x, Int32 y) {
            return new Underlying(x.mValue - y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterInt(Underlying x, Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }

        public static Int32 assignToInt(Int32 x, Underlying y) {
            x.mValue = y.mValue;
            return x.copy();
        }

        /**
         * These two return Int32, while the bit and arithmetic helpers after them return
         * Underlying, although they take the same operand types.
         */
        public static Int32 andFromInt(Int32 x, Underlying y) {
            return new Int32(x.mValue & y.mValue);
        }

        public static Int32 orFromInt(Int32 x, Underlying y) {
            return new Int32(x.mValue | y.mValue);
        }

        public static Underlying bitAndFromInt(Int32 x, Underlying y) {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying bitOrFromInt(Int32 x, Underlying y) {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying xorFromInt(Int32 x, Underlying y) {
            return new Underlying(x.mValue ^ y.mValue);
        }

        public static Underlying addFromInt(Int32 x, Underlying y) {
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtractFromInt(Int32 x, Underlying y) {
            return new Underlying(x.mValue - y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqualToInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqualToInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqualToInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualToInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessThanInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterThanInt(Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }

        public static Underlying fromInt(Int32 value) {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt(Underlying value) {
            return new Int32(value.mValue);
        }

        public Underlying bitwiseNot() {
            // XOR with -1 flips every bit, so Near (1) becomes -2.
            return new Underlying(this.mValue ^ (-1));
        }

        public static Underlying invert(Underlying x) {
            return new Underlying(x.mValue ^ (-1));
        }

        /**
         * Reports a plain enumeration, not a set of flags.
         */
        public boolean isFlags() {
            return false;
        }

        public static Underlying fromLayout(ContentLayout value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the values together; Spread adds nothing, and Near with Center gives 3, the same as
         * Far.
         */
        public static Underlying combine(EnumSet<ContentLayout> values) {
            int result = 0;
            for (ContentLayout value : values) {
                result |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(result);
        }

        public static ContentLayout toLayout(Underlying value) {
            // Linear search over the constants; a value with no matching constant raises
            // IllegalArgumentException.
            for (ContentLayout v : ContentLayout.values()) {
                if (v.mUnderlyingValue.mValue == value.mValue) {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<ContentLayout> toSet(Underlying value) {
            ContentLayout[] sortedValues = ContentLayout.values();
            // Sorting follows declaration order, so bits are tested from Spread to Far.
            Arrays.sort(sortedValues);
            EnumSet<ContentLayout> result = EnumSet.noneOf(ContentLayout.class);
            int rest = value.mValue;
            for (ContentLayout v : sortedValues) {
                // Spread's value 0 passes this test for every input, so it is always in the
                // result. For 3, Near then Center are taken, rest falls to 0 and Far is skipped,
                // giving Spread, Near and Center.
                if ((v.mUnderlyingValue.mValue & rest) == v.mUnderlyingValue.mValue) {
                    rest -= v.mUnderlyingValue.mValue;
                    result.add(v);
                }
            }
            return result;
        }

        public Enum<?> toEnum() {
            return toLayout(this);
        }

        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object o) {
            if (o == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // The exact class must match, so an instance of any subclass never compares equal.
            if (!o.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) o).mValue);
        }

        protected Int32 hashValue() {
            // Adds the value to the class hash, so holders with equal values hash alike.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }

        /**
         * Both views return a separate copy, not this holder.
         */
        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copyValue();
        }

        public com.belnevo.sfxnet.internal.ValueType asValue() {
            return copyValue();
        }
    }
}
