/*
 * Maps three named constants to the integers 0, 1 and 2, and wraps each integer in a mutable
 * Underlying value object that the sfxnet runtime can copy, compare and combine. Each enum
 * constant builds its own Underlying in its constructor. Static helpers then do arithmetic,
 * bitwise and comparison work on Underlying and Int32 operands; they return new objects except
 * where they mutate an argument. Conversion runs both ways: toEnum finds the single constant with
 * a matching value, while fromEnumSet and toEnumSet pack and unpack sets by OR and by mask tests.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum PaintGosEnum {
    Title(0),
    Url(1),
    UrlTarget(2);

    /**
     * Each constant owns one instance, and getUnderlying hands out this same instance. Mutating
     * helpers such as assign or postIncrement applied to it therefore change the value that
     * toEnum, toEnumSet and fromEnumSet later read for that constant.
     */
    public final Underlying mUnderlyingValue;

    PaintGosEnum(final int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * Value wrapper around a plain int. mValue is public and any int is accepted, including ones
     * no constant uses, such as 3 or -1.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Same numbers that the enum constants pass to their constructor.
         */
        public static final int Title = 0;
        public static final int Url = 1;
        public static final int UrlTarget = 2;
        public int mValue;

        /**
         * Defaults to 0, which is Title's value.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(final int value) {
            mValue = value;
        }

        /**
         * Takes its value from the constant's own instance through copyFrom, so the new object
         * starts equal to that constant but is a separate object.
         */
        public Underlying(final PaintGosEnum source) {
            this.copyFrom(source.mUnderlyingValue);
        }

        /**
         * Copies the base state first, then the int. A source that is not an Underlying fails the
         * cast with ClassCastException only after the base call has already run.
         */
        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(final com.belnevo.sfxnet.System.Object source) {
            super.assignFrom(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }

        /**
         * Typed form of assignFrom; returns this instance, now holding the source's value.
         */
        public Underlying copyFrom(final Underlying source) {
            return (Underlying)assignFrom(source);
        }

        public Underlying copy() {
            return (Underlying)shallowCopy();
        }

        /**
         * Writes right's value into left, then returns left.copy() instead of left itself; the
         * left argument is changed either way.
         */
        public static Underlying assign(final Underlying left, final Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Each binary helper builds a new Underlying from the int result and leaves both operands
         * unchanged. Arithmetic wraps as Java int does: add of Integer.MAX_VALUE and 1 gives
         * Integer.MIN_VALUE.
         */
        public static Underlying bitwiseAnd(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOr(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives the same result as bitwiseAnd; for Title (0) and Url (1) both give 0.
         */
        public static Underlying bitwiseAndAlias(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrAlias(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Example: Url (1) xor UrlTarget (2) gives 3, a value no constant has, so toEnum on the
         * result throws.
         */
        public static Underlying bitwiseXor(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(final Underlying left, final Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        /**
         * Comparisons return a new sfxnet Boolean built from the int comparison; they compare
         * values and never object identity.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(final Underlying left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Mutates the argument and returns its old value: for mValue 1, the argument becomes 2 and
         * the result holds 1.
         */
        public static Underlying postIncrement(final Underlying value) {
            return new Underlying(value.mValue++);
        }

        /**
         * Returns the updated value: for mValue 1 both the argument and the result hold 2.
         */
        public static Underlying preIncrement(final Underlying value) {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(final Underlying value) {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(final Underlying value) {
            return new Underlying(--value.mValue);
        }

        /**
         * Like assign, but takes the value from an sfxnet Int32; left is mutated and a copy of it
         * is returned.
         */
        public static Underlying assignFromInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * The Int overloads mirror the Underlying ones with an Int32 right operand, returning new
         * objects and leaving operands unchanged.
         */
        public static Underlying bitwiseAndInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseAndIntAlias(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrIntAlias(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseXorInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqualInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterInt(final Underlying left, final com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Reverse direction: stores the enum value into the Int32 left and returns
         * left.copyInt32().
         */
        public static com.belnevo.sfxnet.System.Int32 assignToInt(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            left.mValue = right.mValue;
            return left.copyInt32();
        }

        /**
         * Unlike the Alias variants that follow, this one and intBitwiseOr return Int32 rather
         * than Underlying, so the result type depends on which name is called.
         */
        public static com.belnevo.sfxnet.System.Int32 intBitwiseAnd(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue & right.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 intBitwiseOr(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue | right.mValue);
        }

        public static Underlying intBitwiseAndAlias(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying intBitwiseOrAlias(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying intBitwiseXor(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying intAdd(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying intSubtract(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsEqual(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsLess(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsGreater(final com.belnevo.sfxnet.System.Int32 left, final Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * The int passes through unchanged in both directions, and each call allocates a new
         * object.
         */
        public static Underlying fromInt(final com.belnevo.sfxnet.System.Int32 value) {
            return new Underlying(value.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 toInt(final Underlying value) {
            return new com.belnevo.sfxnet.System.Int32(value.mValue);
        }

        /**
         * Flips all 32 bits: 0 becomes -1 and 1 becomes -2, values toEnum cannot map.
         */
        public Underlying bitwiseNot() {
            return new Underlying(~mValue);
        }

        public static Underlying bitwiseNotOf(final Underlying value) {
            return new Underlying(~value.mValue);
        }

        /**
         * Reports that the type is not a flags set; the mask-based toEnumSet and fromEnumSet still
         * operate on it.
         */
        public boolean isFlags() {
            return false;
        }

        public static Underlying getUnderlying(final PaintGosEnum item) {
            return item.mUnderlyingValue;
        }

        /**
         * ORs the values of all members: {Url, UrlTarget} gives 3, while {Title} and the empty set
         * both give 0 because Title's value is 0.
         */
        public static Underlying fromEnumSet(final EnumSet<PaintGosEnum> set) {
            int result = 0;
            Iterator iterator = set.iterator();
            while(iterator.hasNext()) {
                PaintGosEnum item = (PaintGosEnum)iterator.next();
                result |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear scan in declaration order that returns the first constant whose value matches.
         * With values 0 to 2 any match is unique, and any other value, such as 3, ends in
         * IllegalArgumentException.
         */
        public static PaintGosEnum toEnum(final Underlying value) {
            PaintGosEnum[] values = PaintGosEnum.values();
            PaintGosEnum[] candidates = values;
            int count = values.length;
            int index = 0;
            while(index < count) {
                PaintGosEnum candidate = candidates[index];
                if(candidate.mUnderlyingValue.mValue == value.mValue) {
                    return candidate;
                }
                ++index;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Unpacks a mask by testing each constant in order and subtracting its value once the
         * constant is taken.
         */
        public static EnumSet<PaintGosEnum> toEnumSet(final Underlying value) {
            PaintGosEnum[] values = PaintGosEnum.values();
            // values() already returns constants in declaration order, which is also the enum
            // natural order, so sorting leaves them as 0, 1, 2.
            Arrays.sort(values);
            EnumSet result = EnumSet.noneOf(PaintGosEnum.class);
            int remaining = value.mValue;
            PaintGosEnum[] candidates = values;
            int count = values.length;
            int index = 0;
            while(index < count) {
                PaintGosEnum candidate = candidates[index];
                // A constant is taken when all its bits are still in remaining, and Title's value
                // 0 passes for any input, so Title is in every result. For 3: Title is taken with
                // 3 left, Url leaves 2, UrlTarget leaves 0, giving all three. For 2: Title and
                // UrlTarget.
                if((candidate.mUnderlyingValue.mValue & remaining) == candidate.mUnderlyingValue.mValue) {
                    // Subtraction removes exactly the tested bits, since the test above proved
                    // they were all set.
                    remaining -= candidate.mUnderlyingValue.mValue;
                    result.add(candidate);
                }
                index++;
            }
            return result;
        }

        /**
         * Throws IllegalArgumentException when mValue matches no constant, as toEnum does.
         */
        public Enum<?> getEnumValue() {
            return toEnum(this);
        }

        public EnumSet<?> getEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Requires the exact class Underlying, so a subclass instance, or any other wrapper
         * holding the same int, compares unequal; null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(final com.belnevo.sfxnet.System.Object other) {
            if(other == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if(!other.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)other).mValue);
        }

        /**
         * Equal values give equal hashes, in line with valueEquals; Url hashes to the class hash
         * plus 1.
         */
        protected Int32 getHashCode() {
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Creates a new assembly descriptor object on every call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms_Annotation();
        }

        /**
         * Both return copy(), typed for the sfxnet Enum and ValueType copy paths.
         */
        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public ValueType copyValue() {
            return copy();
        }
    }
}
