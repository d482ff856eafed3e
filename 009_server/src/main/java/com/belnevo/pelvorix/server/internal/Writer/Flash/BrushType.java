/*
 * Defines three brush kinds, each carrying an Underlying wrapper that holds its integer code so
 * the value can act as a framework Enum object. Values move between the constant, its Underlying,
 * an Int32 and an EnumSet: fromInt and toInt cross to Int32, toBrushType maps a code back to a
 * constant by scanning, and fromSet with toBrushSet treats the codes as bit masks. Most helpers
 * build a fresh result, but the increment, decrement and assign helpers also write into their
 * first argument. Each constant builds its wrapper once and keeps it, so underlyingOf hands every
 * caller that same instance.
 */
package com.belnevo.pelvorix.server.internal.Writer.Flash;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BrushType {
    Solid(0),
    LinearGradient(1),
    PathGradient(2);
    
    /**
     * Built once per constant in the constructor and never replaced, but its mValue is public and
     * mutable, so any helper that writes into this shared instance changes the code the constant
     * reports to every caller.
     */
    public final Underlying mUnderlyingValue;

    BrushType(int i) {
        this.mUnderlyingValue = new Underlying(i);
    }

    /**
     * Every helper below reads or writes mValue directly, and none of them keeps it within the
     * codes 0 to 2.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int Solid = 0;

        public static final int LinearGradient = 1;

        public static final int PathGradient = 2;
        public int mValue;

        /**
         * Defaults to 0, the code of Solid.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int i) {
            this.mValue = i;
        }

        /**
         * Takes the constant's code through assign, so the new object holds its own int rather
         * than aliasing the constant's shared wrapper.
         */
        public Underlying(BrushType arg) {
            assign(arg.mUnderlyingValue);
        }

        /**
         * Runs the base class copy first, then takes mValue; an argument of any other class fails
         * the cast with ClassCastException. Returning this lets assign pass the result straight
         * back.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from) {
            super.copyFrom(from);
            this.mValue = ((Underlying) from).mValue;
            return this;
        }

        public Underlying assign(Underlying arg) {
            return (Underlying) copyFrom(arg);
        }

        public Underlying duplicate() {
            return (Underlying) memberwiseClone();
        }

        /**
         * Writes b's code into a itself, then returns what duplicate gives for a, so a stays
         * changed after the call.
         */
        public static Underlying assignFrom(Underlying a, Underlying b) {
            a.mValue = b.mValue;
            return a.duplicate();
        }

        /**
         * ANDs the codes with no range check, as intersect does: LinearGradient 1 and PathGradient
         * 2 give 0, which reads back as Solid.
         */
        public static Underlying bitwiseAnd(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        /**
         * ORs the codes, as union does: 1 | 2 gives 3, which no constant holds, so toBrushType on
         * the result throws while toBrushSet returns all three constants.
         */
        public static Underlying bitwiseOr(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying intersect(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying union(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXor(Underlying a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        /**
         * Plain int addition that wraps on overflow and is not range checked; PathGradient plus
         * PathGradient gives 4, which matches no constant.
         */
        public static Underlying plus(Underlying a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minus(Underlying a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEquals(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEquals(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Changes arg in place and returns a new object holding the old code: arg at 1 becomes 2
         * and the result holds 1. preIncrement returns the new code instead.
         */
        public static Underlying postIncrement(Underlying arg) {
            int i = arg.mValue;
            arg.mValue = i + 1;
            return new Underlying(i);
        }

        public static Underlying preIncrement(Underlying arg) {
            int i = arg.mValue + 1;
            arg.mValue = i;
            return new Underlying(i);
        }

        public static Underlying postDecrement(Underlying arg) {
            int i = arg.mValue;
            arg.mValue = i - 1;
            return new Underlying(i);
        }

        public static Underlying preDecrement(Underlying arg) {
            int i = arg.mValue - 1;
            arg.mValue = i;
            return new Underlying(i);
        }

        /**
         * Same contract as assignFrom, taking the code from an Int32 without checking that it
         * names a constant.
         */
        public static Underlying assignFromInt(Underlying a, Int32 b) {
            a.mValue = b.mValue;
            return a.duplicate();
        }

        public static Underlying bitwiseAndInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitwiseOrInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying intersectInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying unionInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXorInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying plusInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minusInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEqualsInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEqualsInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Writes b's code into the caller's Int32 a, then returns a.copy(), so a is changed as a
         * side effect.
         */
        public static Int32 assignToInt(Int32 a, Underlying b) {
            a.mValue = b.mValue;
            return a.copy();
        }

        /**
         * Unlike the other Reversed helpers, this one and bitwiseOrReversed return an Int32 rather
         * than an Underlying.
         */
        public static Int32 bitwiseAndReversed(Int32 a, Underlying b) {
            return new Int32(a.mValue & b.mValue);
        }

        public static Int32 bitwiseOrReversed(Int32 a, Underlying b) {
            return new Int32(a.mValue | b.mValue);
        }

        public static Underlying intersectReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying unionReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXorReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying plusReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minusReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEqualsReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEqualsReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Wraps any int, including codes with no constant; an unknown code is only rejected later,
         * by toBrushType.
         */
        public static Underlying fromInt(Int32 arg) {
            return new Underlying(arg.mValue);
        }

        public static Int32 toInt(Underlying arg) {
            return new Int32(arg.mValue);
        }

        /**
         * XOR with -1 flips every bit, the same result as bitwiseNot: Solid 0 becomes -1 and
         * LinearGradient 1 becomes -2.
         */
        public Underlying complement() {
            return new Underlying(this.mValue ^ -1);
        }

        public static Underlying bitwiseNot(Underlying arg) {
            return new Underlying(~arg.mValue);
        }

        public boolean isNullable() {
            return false;
        }

        /**
         * Returns the constant's stored instance, not a new one.
         */
        public static Underlying underlyingOf(BrushType arg) {
            return arg.mUnderlyingValue;
        }

        /**
         * ORs the members' codes; an empty set and a set holding only Solid both give 0, because
         * Solid's code is 0, while {LinearGradient, PathGradient} gives 3.
         */
        public static Underlying fromSet(EnumSet<BrushType> enumSet) {
            int value = 0;
            for (BrushType e : enumSet) {
                value |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * The first constant whose code equals arg's is returned; a code outside 0 to 2 throws
         * IllegalArgumentException with no message.
         */
        public static BrushType toBrushType(Underlying arg) {
            for (BrushType k : BrushType.values()) {
                if (k.mUnderlyingValue.mValue == arg.mValue) {
                    return k;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all present in the value
        public static EnumSet<BrushType> toBrushSet(Underlying arg) {
            // values() returns a new array, so sorting it by ordinal, the natural order of enums,
            // leaves the constants untouched.
            BrushType[] elements = BrushType.values();
            Arrays.sort(elements);
            EnumSet<BrushType> result = EnumSet.noneOf(BrushType.class);
            int valueToCheck = arg.mValue;
            for (BrushType k : elements) {
                // Solid's code 0 passes this test for any input, so Solid is in every result; for
                // 3 the remainder drops to 2 after LinearGradient and to 0 after PathGradient,
                // giving all three constants.
                if ((k.mUnderlyingValue.mValue & valueToCheck) == k.mUnderlyingValue.mValue) {
                    valueToCheck -= k.mUnderlyingValue.mValue;
                    result.add(k);
                }
            }
            return result;
        }

        /**
         * Defers to toBrushType, so it throws IllegalArgumentException whenever mValue is not 0, 1
         * or 2.
         */
        @Override
        public Enum<?> toEnum() {
            return toBrushType(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toBrushSet(this);
        }

        /**
         * Requires exactly the Underlying class, so null or a subclass instance compares unequal;
         * otherwise only the codes are compared.
         */
        protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (!obj.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) obj).mValue);
        }

        /**
         * Adds the class hash to the code, so equal codes always give equal hashes, in line with
         * isEqualTo; the int sum may wrap.
         */
        protected Int32 computeHashCode() {
            return new Int32(this.mValue + Underlying.class.hashCode());
        }

        /**
         * Builds a new assembly object on every call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Writer_Flash();
        }

        /**
         * Both clone hooks return whatever duplicate gives.
         */
        @Override
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return duplicate();
        }

        @Override
        public CloneableValue cloneValue() {
            return duplicate();
        }
    }
}
