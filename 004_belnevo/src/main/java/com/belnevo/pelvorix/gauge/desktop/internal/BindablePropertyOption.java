/*
 * Maps the two BindablePropertyOption constants to integer codes (0 and 1) held in Underlying
 * wrappers, and gives those wrappers a full set of value operations against other wrappers or
 * sfxnet Int32 values: bitwise, arithmetic, comparison, increment and conversion. Each constant
 * owns one Underlying, built in its constructor. The methods combine, toOption and toOptions
 * translate between the constants, EnumSets of them and raw codes. Arithmetic and bitwise
 * operations return new wrappers, while the assign and increment/decrement forms also write into
 * their argument. Comparisons return sfxnet Boolean objects rather than Java booleans.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum BindablePropertyOption
{
    IncludeRootBindableProperties(0),
    None(1);

    /**
     * Created once per constant and handed out directly by toUnderlying. Any operation that writes
     * mValue on this instance, such as static assign or the increment and decrement methods,
     * changes the code the constant reports everywhere afterwards.
     */
    public final Underlying mUnderlyingValue;

    private BindablePropertyOption(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable integer wrapper whose mValue holds one of the codes listed below, or any other int
     * produced by the arithmetic and bitwise methods; such values need not match a constant.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Mirror the constants' codes as plain ints, for places where an int constant is needed.
         */
        public static final int IncludeRootBindableProperties = 0;
        public static final int None = 1;
        public int mValue;

        /**
         * A default wrapper holds 0, the code of IncludeRootBindableProperties.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Takes the code from the constant's own wrapper through assign, so this wrapper starts
         * with the same mValue but is a separate object.
         */
        public Underlying(BindablePropertyOption option) {
            this.assign(option.mUnderlyingValue);
        }

        /**
         * Copies the base-class state first and then the code. The cast requires source to be an
         * Underlying; otherwise a ClassCastException is thrown after the base assign has already
         * run.
         */
        @Override
        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source) {
            super.assign(source);
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        /**
         * Typed overload that routes through the Object version so the base-class part is copied
         * too.
         */
        public Underlying assign(Underlying source) {
            return (Underlying)this.assign((com.belnevo.sfxnet.System.Object)source);
        }

        public Underlying copy() {
            return (Underlying)this.memberwiseClone();
        }

        /**
         * Writes right's code into left itself, then returns left.copy(); callers that keep left
         * see the change.
         */
        public static Underlying assign(Underlying left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Bitwise and arithmetic results follow plain Java int rules: add and subtract wrap on
         * overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE. Neither operand is
         * changed.
         */
        public static Underlying bitwiseAnd(Underlying left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOr(Underlying left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives the same result as bitwiseAnd for two wrappers.
         */
        public static Underlying bitwiseAndValue(Underlying left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrValue(Underlying left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseXor(Underlying left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(Underlying left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Underlying left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        /**
         * Comparisons look only at the integer codes, so two distinct wrappers both holding 1
         * compare equal here.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Increments the argument's code in place and returns a new wrapper holding the code from
         * before the change; with mValue 0 the argument becomes 1 and the result holds 0.
         */
        public static Underlying postIncrement(Underlying value) {
            return new Underlying(value.mValue++);
        }

        /**
         * Increments in place and returns the new code; with mValue 0 both the argument and the
         * result end up holding 1.
         */
        public static Underlying preIncrement(Underlying value) {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(Underlying value) {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(Underlying value) {
            return new Underlying(--value.mValue);
        }

        /**
         * The Int32 overloads read right.mValue directly, so a null right throws a
         * NullPointerException instead of comparing false.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        /**
         * Like the wrapper form, this overwrites left's code with the Int32 value before returning
         * left.copy().
         */
        public static Underlying assign(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        public static Underlying bitwiseAnd(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOr(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseAndInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseXor(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Writes the wrapper's code into the Int32 argument itself, then returns left.copy().
         */
        public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * With the Int32 on the left, bitwiseAnd and bitwiseOr return an Int32, while the Value,
         * Xor, add and subtract forms return an Underlying.
         */
        public static com.belnevo.sfxnet.System.Int32 bitwiseAnd(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue & right.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 bitwiseOr(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue | right.mValue);
        }

        public static Underlying bitwiseAndValue(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrValue(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseXor(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Converts without checking that the code matches a constant.
         */
        public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value) {
            return new Underlying(value.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value) {
            return new com.belnevo.sfxnet.System.Int32(value.mValue);
        }

        /**
         * Flips every bit, so code 1 becomes -2 and code 0 becomes -1; neither result maps back
         * through toOption.
         */
        public Underlying bitwiseNot() {
            return new Underlying(~this.mValue);
        }

        public static Underlying bitwiseNotOf(Underlying value) {
            return new Underlying(~value.mValue);
        }

        /**
         * Reports false whatever code is held.
         */
        public boolean hasFlags() {
            return false;
        }

        public static Underlying toUnderlying(BindablePropertyOption option) {
            return option.mUnderlyingValue;
        }

        /**
         * ORs together the codes of all options in the set. An empty set gives 0, and
         * {IncludeRootBindableProperties, None} gives 0 | 1 = 1.
         */
        public static Underlying combine(EnumSet<BindablePropertyOption> options) {
            int combined = 0;

            for (BindablePropertyOption option : options) {
                combined |= option.mUnderlyingValue.mValue;
            }

            return new Underlying(combined);
        }

        /**
         * Searches values() linearly for the first constant whose code equals value's. Any
         * unmatched code, such as 2 or -1, throws IllegalArgumentException.
         */
        public static BindablePropertyOption toOption(Underlying value) {
            for (BindablePropertyOption option : BindablePropertyOption.values()) {
                if (option.mUnderlyingValue.mValue == value.mValue) {
                    return option;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in order and adds each one whose code bits are all present in
         * remaining, subtracting that code once taken. IncludeRootBindableProperties has code 0,
         * and 0 & remaining is always 0, so it is always in the result. Value 0 therefore yields
         * only that constant, while value 1 yields it and None, leaving remaining at 0.
         */
        public static EnumSet<BindablePropertyOption> toOptions(Underlying value) {
            BindablePropertyOption[] options = BindablePropertyOption.values();
            // Enums sort by ordinal, so the array stays in declaration order for the loop.
            Arrays.sort(options);
            EnumSet set = EnumSet.noneOf(BindablePropertyOption.class);
            int remaining = value.mValue;

            for (BindablePropertyOption option : options) {
                if ((option.mUnderlyingValue.mValue & remaining) == option.mUnderlyingValue.mValue) {
                    remaining -= option.mUnderlyingValue.mValue;
                    set.add(option);
                }
            }

            return set;
        }

        /**
         * Throws IllegalArgumentException through toOption when the code matches no constant.
         */
        public Enum<?> toEnum() {
            return toOption(this);
        }

        public EnumSet<?> toEnumSet() {
            return toOptions(this);
        }

        /**
         * Requires the exact Underlying class, so a subclass instance is never equal even with the
         * same code; null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object other) {
            if(other == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            } else if(!other.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            } else {
                Underlying underlying = (Underlying)other;
                return new com.belnevo.sfxnet.System.Boolean(this.mValue == underlying.mValue);
            }
        }

        /**
         * Adds the code to the class hash so equal codes give equal hashes, matching equalsObject;
         * the int sum may wrap on overflow.
         */
        protected com.belnevo.sfxnet.System.Int32 getHashCode() {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + this.mValue);
        }

        /**
         * Returns a new assembly object on every call.
         */
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
        }

        /**
         * Both clone hooks delegate to copy, so they return whatever copy returns.
         */
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return this.copy();
        }

        public com.belnevo.sfxnet.internal.Convertible cloneConvertible() {
            return this.copy();
        }
    }
}
