/*
 * Defines the style flags that RandomData uses to control random data generation. Each constant
 * other than None wraps a distinct power-of-two value in a mutable Underlying box, while None is
 * 0. Underlying supplies bitwise, arithmetic and comparison helpers with overloads for Underlying
 * and Int32 operands in either order, and the operand types decide whether the result is
 * Underlying or Int32. It also converts between raw ints, single constants and EnumSets, where a
 * combined value maps only to an EnumSet and not to one constant. RandomData masks its Underlying
 * with Disabled to skip generation and xors old and new values to detect changes.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Flags specifying the randomization of a chart's data points.
*/
public enum RandomDataStyles {
	/**
	 * Because None is 0, the test in toEnumSet always matches it, so every EnumSet produced there
	 * contains None.
	 */
	None(0),

	XValues(1),

	FromValues(2),

	NegativeValues(4),

	Labels(8),

	/** 
	 Suppresses data generation.
	*/
	Disabled(16);

    /**
     * The field is final, but its mValue is public and mutable, so callers must copy or assign
     * from it rather than change it, or the constant itself would change.
     */
    public final Underlying mUnderlyingValue;

    private RandomDataStyles(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Holds a flag combination as a plain int in mValue. Any int is accepted, including bits that
     * no constant defines.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int None = 0;

        public static final int XValues = 1;

        public static final int FromValues = 2;

        public static final int NegativeValues = 4;

        public static final int Labels = 8;

        public static final int Disabled = 16;

        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Takes the constant's bits through assign, so this box does not become the constant's own
         * object.
         */
        public Underlying(RandomDataStyles value) {
            assign(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
            // The base state is copied first, then the flag bits.
            super.copyFrom(other);
            mValue = ((Underlying) other).mValue;
            return this;
        }

        public Underlying assign(Underlying other) {
            return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) other);
        }

        public Underlying copy() {
            return (Underlying) memberwiseClone();
        }

        /**
         * Writes into lhs in place and returns lhs.copy() rather than lhs itself.
         */
        public static Underlying assignValue(Underlying lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * This and and2 compute the same bitwise AND. RandomData uses and2 to test Disabled.
         */
        public static Underlying and(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying or(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying and2(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying xor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        /**
         * This is integer addition, not OR. For example, XValues plus XValues is 1 + 1 = 2, which
         * equals FromValues, while or would give 1.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Increments rhs in place and returns a new box holding the old value, so 4 becomes 5 and
         * 4 is returned. preIncrement returns the new value instead.
         */
        public static Underlying postIncrement(Underlying rhs) {
            return new Underlying(rhs.mValue++);
        }

        public static Underlying preIncrement(Underlying rhs) {
            return new Underlying(++rhs.mValue);
        }

        /**
         * Decrements rhs in place. Decrementing None gives -1, which sets every bit.
         */
        public static Underlying postDecrement(Underlying rhs) {
            return new Underlying(rhs.mValue--);
        }

        public static Underlying preDecrement(Underlying rhs) {
            return new Underlying(--rhs.mValue);
        }

        /**
         * Changes lhs, and the Int32 is not checked against the defined flags.
         */
        public static Underlying assignInt(Underlying lhs, Int32 rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        public static Underlying and(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying or(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying and2(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying xor(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Writes the flag bits into the Int32 argument itself.
         */
        public static Int32 assignTo(Int32 lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * With an Int32 on the left, and and or return Int32, whereas and2 and orToUnderlying
         * return Underlying.
         */
        public static Int32 and(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue & rhs.mValue);
        }

        public static Int32 or(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue | rhs.mValue);
        }

        public static Underlying and2(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying orToUnderlying(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying xor(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        public static Underlying fromInt(Int32 rhs) {
            return new Underlying(rhs.mValue);
        }

        public static Int32 toInt(Underlying rhs) {
            return new Int32(rhs.mValue);
        }

        /**
         * Flips every bit, not only the defined ones. The complement of Disabled (16) is -17,
         * which is the mask that removes Disabled with and.
         */
        public Underlying bitwiseNot() {
            return new Underlying(~mValue);
        }

        public static Underlying bitwiseNot(Underlying rhs) {
            return new Underlying(~rhs.mValue);
        }

        /**
         * Returns true whatever mValue holds, marking this type as a combinable flag set.
         */
        public boolean isFlags() {
            return true;
        }

        public static Underlying getUnderlying(RandomDataStyles enumValue) {
            return enumValue.mUnderlyingValue;
        }

        /**
         * ORs the bits of every member together, and an empty set yields 0. For example, {XValues,
         * Labels} gives 1 | 8 = 9.
         */
        public static Underlying fromEnumSet(EnumSet<RandomDataStyles> set) {
            int base = 0;
            for (RandomDataStyles i : set) {
                base |= i.mUnderlyingValue.mValue;
            }
            return new Underlying(base);
        }

        /**
         * Matches only an exact single value, so 9 throws IllegalArgumentException and 0 returns
         * None.
         */
        public static RandomDataStyles toStyle(Underlying value) {
            for (RandomDataStyles enumValue : RandomDataStyles.values()) {
                if (enumValue.mUnderlyingValue.mValue == value.mValue) {
                    return enumValue;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<RandomDataStyles> toEnumSet(Underlying value) {
            RandomDataStyles[] values = RandomDataStyles.values();
            // Sorting an enum array uses declaration order, so constants are tested from None
            // upward.
            Arrays.sort(values);
            int flags = value.mValue;
            EnumSet<RandomDataStyles> er = EnumSet.noneOf(RandomDataStyles.class);
            for (RandomDataStyles enumValue : values) {
                // Each constant is added when all its bits are present, and those bits are then
                // removed from flags. For 9 this adds None, then XValues (leaving 8), then Labels
                // (leaving 0). Bits such as 32 that match no constant are silently dropped.
                if ((enumValue.mUnderlyingValue.mValue & flags) == enumValue.mUnderlyingValue.mValue) {
                    flags -= enumValue.mUnderlyingValue.mValue;
                    er.add(enumValue);
                }
            }
            return er;
        }

        public Enum<?> toEnum() {
            // toStyle throws for combined values, so this works only when exactly one constant's
            // value is held.
            return toStyle(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object other) {
            if (other == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // The class must match exactly, so a subclass instance holding the same bits is never
            // equal.
            if (!((Object) other).getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) other).mValue);
        }

        protected Int32 getHashCode() {
            // The hash depends only on the class and mValue, so boxes that isEqualTo treats as
            // equal always hash alike.
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }

        public com.belnevo.sfxnet.System.Enum asEnum() {
            // Like asValue, this returns copy() rather than this box.
            return copy();
        }

        public com.belnevo.sfxnet.internal.CloneableBase asValue() {
            return copy();
        }
        /**
         * These three operator helpers duplicate and2, equalTo and notEqualTo for two Underlying
         * operands.
         */
        public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
    }
    
}
