/*
 * Defines thirteen distribution formula constants (codes 0 to 12), each paired with an
 * integer-backed Underlying value object that the sfxnet runtime handles instead of the Java enum.
 * The enum constructor wraps each code in an Underlying. Codes go back to constants through
 * toFormula, which needs an exact match, or toSet, which breaks the code into bits. Underlying's
 * static operator methods mirror arithmetic, bitwise and comparison operators across Underlying
 * and Int32 operands. Most return a new object, but the assign and increment/decrement forms also
 * change an operand. Equality and hashing depend only on the value of mValue.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueCopyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum DistributionFormula {
    Normal(0),
    T(1),
    F(2),
    ChiSquare(3),
    CumulativeNormal(4),
    CumulativeT(5),
    CumulativeF(6),
    CumulativeChiSquare(7),
    InverseCumulativeNormal(8),
    InverseCumulativeT(9),
    InverseCumulativeF(10),
    InverseCumulativeChiSquare(11),
    Custom(12);

    /**
     * One instance per constant, shared by every reader; underlyingOf hands out this same
     * instance, so applying a mutating operator such as opAssign or opPreIncrement to it changes
     * the code seen through the constant everywhere.
     */
    public final Underlying mUnderlyingValue;

    private DistributionFormula(int i) {
        // The constructor codes equal the matching int constants in Underlying, which is what lets
        // toFormula map a code back to its constant.
        mUnderlyingValue = new Underlying(i);
    }

    // Integer-backed value form of the enum used by the sfxnet runtime.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Normal = 0;
        public static final int T = 1;
        public static final int F = 2;
        public static final int ChiSquare = 3;
        public static final int CumulativeNormal = 4;
        public static final int CumulativeT = 5;
        public static final int CumulativeF = 6;
        public static final int CumulativeChiSquare = 7;
        public static final int InverseCumulativeNormal = 8;
        public static final int InverseCumulativeT = 9;
        public static final int InverseCumulativeF = 10;
        public static final int InverseCumulativeChiSquare = 11;
        public static final int Custom = 12;
        /**
         * Public and read directly by every operator, including the Int32 overloads, which use
         * Int32.mValue the same way.
         */
        public int mValue;

        public Underlying() {
            // The default code 0 is Normal.
            this(0);
        }

        public Underlying(int mValue) {
            this.mValue = mValue;
        }

        public Underlying(DistributionFormula f) {
            // Copies through assign instead of sharing f's instance, so later changes to this
            // object leave the constant's code alone.
            assign(f.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object) {
            // Base state is copied first; the cast below throws ClassCastException when the
            // argument is not an Underlying.
            super.assign(object);
            mValue = ((Underlying) object).mValue;
            return this;
        }

        public Underlying assign(Underlying underlying) {
            // Routes through the Object overload so the base class state is copied as well as
            // mValue.
            return (Underlying) assign((com.belnevo.sfxnet.System.Object) underlying);
        }

        public Underlying copy() {
            return (Underlying) cloneObject();
        }

        /**
         * Writes the code into that in place, then returns a detached copy, so changing the result
         * does not touch that.
         */
        public static Underlying opAssign(Underlying that, Underlying to) {
            that.mValue = to.mValue;
            return that.copy();
        }

        public static Underlying opBitwiseAnd(Underlying from, Underlying to) {
            return new Underlying(from.mValue & to.mValue);
        }

        public static Underlying opBitwiseOr(Underlying from, Underlying to) {
            return new Underlying(from.mValue | to.mValue);
        }

        /**
         * The "logical" forms are bitwise on the codes and return a code, not a boolean:
         * opLogicalAnd with codes 3 and 5 gives 1.
         */
        public static Underlying opLogicalAnd(Underlying from, Underlying to) {
            return new Underlying(from.mValue & to.mValue);
        }

        public static Underlying opLogicalOr(Underlying from, Underlying to) {
            return new Underlying(from.mValue | to.mValue);
        }

        public static Underlying opXor(Underlying from, Underlying to) {
            return new Underlying(from.mValue ^ to.mValue);
        }

        /**
         * No range check: adding Int32 1 to Custom (12) gives 13, which matches no constant, so
         * toFormula throws for it.
         */
        public static Underlying opAdd(Underlying f, Underlying s) {
            return new Underlying(f.mValue + s.mValue);
        }

        public static Underlying opSubtract(Underlying f, Underlying s) {
            return new Underlying(f.mValue - s.mValue);
        }

        /**
         * Comparisons use the raw codes, so order follows the declared codes: T (1) is less than F
         * (2).
         */
        public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue == s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue != s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThanOrEqual(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue <= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThanOrEqual(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue >= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThan(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue < s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThan(Underlying f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue > s.mValue);
        }

        /**
         * Mutates that and returns the old value: with mValue 4 the result holds 4 and that
         * becomes 5, while opPreIncrement would return 5.
         */
        public static Underlying opPostIncrement(Underlying that) {
            return new Underlying(that.mValue++);
        }

        public static Underlying opPreIncrement(Underlying that) {
            return new Underlying(++that.mValue);
        }

        public static Underlying opPostDecrement(Underlying that) {
            return new Underlying(that.mValue--);
        }

        public static Underlying opPreDecrement(Underlying that) {
            return new Underlying(--that.mValue);
        }

        /**
         * The Int32 overloads mirror the Underlying pairs above, reading the code from
         * Int32.mValue.
         */
        public static Underlying opAssign(Underlying that, Int32 to) {
            that.mValue = to.mValue;
            return that.copy();
        }

        public static Underlying opBitwiseAnd(Underlying from, Int32 to) {
            return new Underlying(from.mValue & to.mValue);
        }

        public static Underlying opBitwiseOr(Underlying from, Int32 to) {
            return new Underlying(from.mValue | to.mValue);
        }

        public static Underlying opLogicalAnd(Underlying from, Int32 to) {
            return new Underlying(from.mValue & to.mValue);
        }

        public static Underlying opLogicalOr(Underlying from, Int32 to) {
            return new Underlying(from.mValue | to.mValue);
        }

        public static Underlying opXor(Underlying from, Int32 to) {
            return new Underlying(from.mValue ^ to.mValue);
        }

        public static Underlying opAdd(Underlying f, Int32 s) {
            return new Underlying(f.mValue + s.mValue);
        }

        public static Underlying opSubtract(Underlying f, Int32 s) {
            return new Underlying(f.mValue - s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue == s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue != s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThanOrEqual(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue <= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThanOrEqual(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue >= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThan(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue < s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThan(Underlying f, Int32 s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue > s.mValue);
        }

        /**
         * Reverse direction: copies the enum code into the Int32 in place and returns a copy of
         * that Int32.
         */
        public static Int32 opAssign(Int32 that, Underlying to) {
            that.mValue = to.mValue;
            return that.copy();
        }

        /**
         * With Int32 on the left, the bitwise and/or forms return Int32, while the logical, xor,
         * add and subtract forms return Underlying.
         */
        public static Int32 opBitwiseAnd(Int32 from, Underlying to) {
            return new Int32(from.mValue & to.mValue);
        }

        public static Int32 opBitwiseOr(Int32 from, Underlying to) {
            return new Int32(from.mValue | to.mValue);
        }

        public static Underlying opLogicalAnd(Int32 from, Underlying to) {
            return new Underlying(from.mValue & to.mValue);
        }

        public static Underlying opLogicalOr(Int32 from, Underlying to) {
            return new Underlying(from.mValue | to.mValue);
        }

        public static Underlying opXor(Int32 from, Underlying to) {
            return new Underlying(from.mValue ^ to.mValue);
        }

        public static Underlying opAdd(Int32 f, Underlying s) {
            return new Underlying(f.mValue + s.mValue);
        }

        public static Underlying opSubtract(Int32 f, Underlying s) {
            return new Underlying(f.mValue - s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opEquality(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue == s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opInequality(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue != s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThanOrEqual(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue <= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThanOrEqual(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue >= s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opLessThan(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue < s.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean opGreaterThan(Int32 f, Underlying s) {
            return new com.belnevo.sfxnet.System.Boolean(f.mValue > s.mValue);
        }

        public static Underlying fromInt(Int32 toConvert) {
            return new Underlying(toConvert.mValue);
        }

        public static Int32 toInt(Underlying toConvert) {
            return new Int32(toConvert.mValue);
        }

        public Underlying complement() {
            // Plain bitwise not: Normal (0) becomes -1, which no constant matches.
            return new Underlying(~mValue);
        }

        public static Underlying complement(Underlying other) {
            return new Underlying(~other.mValue);
        }

        public boolean isFlags() {
            // Reports a non-flags enum, although fromSet and toSet still treat the codes as bit
            // masks.
            return false;
        }

        public static Underlying underlyingOf(DistributionFormula formula) {
            return formula.mUnderlyingValue;
        }

        /**
         * ORs the codes together. Because the codes are not single bits, {T, F} gives 1|2 = 3, the
         * code of ChiSquare. An empty set gives 0, the code of Normal, and Normal adds nothing to
         * any set.
         */
        public static Underlying fromSet(EnumSet<DistributionFormula> enumSet) {
            int res = 0;

            for (DistributionFormula f : enumSet) {
                res |= f.mUnderlyingValue.mValue;
            }

            return new Underlying(res);
        }

        public static DistributionFormula toFormula(Underlying value) {
            // Linear scan over the declared constants; a code outside 0 to 12 reaches the throw.
            for (DistributionFormula formula : DistributionFormula.values()) {
                if (formula.mUnderlyingValue.mValue == value.mValue) {
                    return formula;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all contained in the value.
        public static EnumSet<DistributionFormula> toSet(Underlying value) {
            DistributionFormula[] formulas = DistributionFormula.values();
            // Natural enum order is declaration order, which here is also ascending code order.
            Arrays.sort(formulas);
            EnumSet<DistributionFormula> enumSet = EnumSet.noneOf(DistributionFormula.class);
            int rest = value.mValue;

            for (DistributionFormula formula : formulas) {
                // Normal (0) passes every time, because 0 & rest is 0. For value 3: Normal is
                // added, T adds with rest 3 to 2, F adds with rest 2 to 0, and ChiSquare fails
                // because 3 & 0 is 0. The result is {Normal, T, F}.
                if ((formula.mUnderlyingValue.mValue & rest) == formula.mUnderlyingValue.mValue) {
                    // Removing the matched bits stops later constants from reusing them.
                    rest -= formula.mUnderlyingValue.mValue;
                    enumSet.add(formula);
                }
            }

            return enumSet;
        }

        public Enum<?> asEnum() {
            // Throws IllegalArgumentException for a code that matches no constant; asEnumSet below
            // always returns a set.
            return toFormula(this);
        }

        public EnumSet<?> asEnumSet() {
            return toSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object that) {
            if (that == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            // Needs the exact class, so a subclass instance with the same code compares unequal.
            if (!((Object) that).getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) that).mValue);
        }

        protected Int32 valueHashCode() {
            // Equal codes give equal hashes, which keeps this consistent with valueEquals; the int
            // sum wraps on overflow.
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        public static Assembly GetAssembly() {
            // Builds a new assembly object on every call.
            return new PelvoRix_WebForms_Statistical();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public ValueCopyable copyValue() {
            return copy();
        }
    }
}
