/*
 * Maps output-info options to single-bit integers and moves them between the Java enum
 * OutputInfoFlags and Underlying, a mutable holder of the raw int in mValue. Each enum constant
 * builds its own Underlying when the enum loads. fromFlags and fromFlagSet turn constants into new
 * holders, while toFlags and toFlagSet map a number back to one constant or to a set. The static
 * methods on Underlying act as integer operators (bitwise, arithmetic, comparison, increment) on
 * mValue, with overloads that take or return Int32 so flag values mix with plain integers.
 * Comparisons return sfxnet Boolean objects rather than Java booleans.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueObject;

import java.util.EnumSet;

/**
 * Apart from None, each constant carries its own power of two, so a mix of constants ORs into one
 * int without overlap; Map|Design, for example, is 1|4 = 5.
 */
public enum OutputInfoFlags {
    /**
     * None is the only constant with the number zero, so toFlags on a holder of 0 returns None.
     */
    None(0),
    Map(1),
    Post(2),
    Design(4),
    NoNative(8),
    Paint(16),
    Failed(32),
    UseClientLoader(64),
    EmbeddedData(128),
    Postback(256),
    Interactive(512),
    AXCompat(1024);

    /**
     * Each constant owns this instance for the life of the program; fromFlags hands out a new
     * instance with the same number.
     */
    public final com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying mUnderlyingValue;

    /**
     * Runs once per constant while the enum loads, so mUnderlyingValue is set before any other
     * code can read it.
     */
    private OutputInfoFlags(int value) {
        this.mUnderlyingValue = new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(value);
    }

    /**
     * Holds the flag number in a public int and offers the operator methods. An instance may hold
     * any int, including combinations and bits that no constant names.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * These ints repeat the numbers passed to the enum constants above. The conversion methods
         * read only the enum side, so a change to one list must also be made in the other.
         */
        public static final int None = 0;
        public static final int Map = 1;
        public static final int Post = 2;
        public static final int Design = 4;
        public static final int NoNative = 8;
        public static final int Paint = 16;
        public static final int Failed = 32;
        public static final int UseClientLoader = 64;
        public static final int EmbeddedData = 128;
        public static final int Postback = 256;
        public static final int Interactive = 512;
        public static final int AXCompat = 1024;
        /**
         * Public and mutable; the static assign, increment and decrement methods write to it on
         * the instance they are given.
         */
        public int mValue;

        /**
         * Starts at 0, the number of None.
         */
        public Underlying() {
            this(0);
        }

        /**
         * Stores the int as given, with no check against the constants.
         */
        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Takes the number through assign and copyFrom instead of sharing the constant's own
         * holder, so later writes to this object leave the constant alone. A null argument throws
         * NullPointerException when mUnderlyingValue is read.
         */
        public Underlying(OutputInfoFlags value) {
            assign(value.mUnderlyingValue);
        }

        /**
         * Runs the base class copy first and then takes mValue. An argument that is not an
         * Underlying fails the cast with ClassCastException, after the base copy has already run.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
            super.copyFrom(value);
            mValue = ((com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying) value).mValue;
            return this;
        }

        /**
         * Changes this object in place and returns it, cast back from the type that copyFrom
         * returns.
         */
        public com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying assign(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            return (com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying)copyFrom(value);
        }

        // value-type copy of this instance
        public Underlying copy() {
            return (Underlying)copyValue();
        }

        /**
         * Writes right's number into left, so the caller's left object changes, and then returns
         * left.copy() rather than left. With left at 2 and right at 8, left ends at 8 and the
         * result holds 8.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying assignValue(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Builds a new holder and leaves both arguments unchanged; 5 & 4 gives 4.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying and(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying or(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives exactly what and gives for every input, just as orFlags matches or.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying andFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying orFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Toggles the bits of right in left; 5 ^ 4 = 1 clears Design from Map|Design.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying xor(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue ^ right.mValue);
        }

        /**
         * Plain int addition, wrapping on overflow as Java ints do. For different single bits it
         * equals OR (1 + 4 = 5), but adding a bit that is already set carries into the next bit: 1
         * + 1 = 2 turns Map into Post.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying add(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue + right.mValue);
        }

        /**
         * Int subtraction. Taking away a bit that is set is the same as clearing it (5 - 4 = 1),
         * but taking away a bit that is not set borrows, so 1 - 4 = -3.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying subtract(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * Compares only the raw numbers, so two separate holders of 5 are equal here.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualTo(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        /**
         * The ordering methods use signed int comparison, so a complemented value such as ~1 = -2
         * counts as less than None.
         */
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Raises the argument's own mValue and returns a new holder with the old number. From 4,
         * the argument becomes 5 and the result holds 4.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying postIncrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(value.mValue++);
        }

        /**
         * Raises the argument first and returns a new holder with the new number, so from 4 both
         * end at 5. At Integer.MAX_VALUE the number wraps to Integer.MIN_VALUE.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying preIncrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(++value.mValue);
        }

        /**
         * Lowers the argument's number and returns the value it had before. From 0, the argument
         * becomes -1 and the result holds 0.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying postDecrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(value.mValue--);
        }

        /**
         * Lowers the argument and returns the lowered number, so from 1 both end at 0.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying preDecrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(--value.mValue);
        }

        /**
         * Like assignValue, but reads from an Int32: left is changed and its copy is returned.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying assignInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * The Int32 forms from here through greaterThanInt apply the same operator as their
         * Underlying counterparts, to left.mValue and the Int32's mValue; 12 & 4 = 4, for example.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying andInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying orInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives the same result as andInt, just as orIntFlags matches orInt.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying andIntFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying orIntFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue | right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying xorInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue ^ right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying addInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue + right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying subtractInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * Lets a flag holder be tested against a plain number, such as 0 to check that no bit is
         * set.
         */
        public static com.belnevo.sfxnet.System.Boolean equalToInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualToInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Writes the flag number into the Int32 given as left, changing it, and returns
         * left.copy().
         */
        public static Int32 assignFromUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Returns an Int32; the ToUnderlying forms below compute the same values but return a flag
         * holder.
         */
        public static Int32 andToInt(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 orToInt(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new Int32(left.mValue | right.mValue);
        }

        /**
         * Takes an Int32 on the left and a flag holder on the right, and returns a new flag
         * holder, so 6 & Design gives a holder of 4.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying andToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying orToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue | right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying xorToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue ^ right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying addToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue + right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying subtractToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * The argument order is the reverse of equalToInt, and the comparison is the same, with
         * right's number as the second operand.
         */
        public static com.belnevo.sfxnet.System.Boolean equalToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Accepts any int; fromInt of 3 holds Map|Post.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying fromInt(Int32 operand) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(operand.mValue);
        }

        /**
         * Returns a new Int32 holding the raw number and leaves the holder unchanged.
         */
        public static Int32 toInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying operand
        ) {
            return new Int32(operand.mValue);
        }

        /**
         * Flips all 32 bits, so the result is negative for any input that is zero or more; ~0 = -1
         * and ~4 = -5.
         */
        public Underlying complement() {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(~mValue);
        }

        /**
         * Delegates to or and returns the new holder that or builds.
         */
        public static Underlying opBitwiseOr(Underlying left, Underlying right) { return or(left, right); }
        /**
         * Delegates to not, which computes the same value that complement gives for the argument.
         */
        public static Underlying opOnesComplement(Underlying right) { return not(right); }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying not(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(~right.mValue);
        }

        /**
         * Returns true for every mValue, including combinations and bits that no constant names.
         */
        public boolean isValid() {
            return true;
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying fromFlags(
            OutputInfoFlags operand
        ) {
            // Returns a new instance holding the constant's number, so changes to it do not reach
            // the constant.
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(operand.mUnderlyingValue.mValue);
        }

        /**
         * ORs each member's number into n. An empty set gives 0, and {Map, Design} gives 1|4 = 5.
         * A null set throws NullPointerException when the loop starts.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying fromFlagSet(
            java.util.EnumSet<OutputInfoFlags> value
        ) {
            int n = 0;
            for (OutputInfoFlags f : value) {
                n |= f.mUnderlyingValue.mValue;
            }
            return new com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying(n);
        }

        /**
         * Finds the one constant whose number equals mValue exactly. A combined value matches
         * none, so 3 throws IllegalArgumentException rather than returning Map or Post.
         */
        public static OutputInfoFlags toFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            // The constants' numbers differ from one another, so at most one constant can match
            // and the scan order does not change the result.
            for (OutputInfoFlags f : OutputInfoFlags.values()) {
                if (f.mUnderlyingValue.mValue == value.mValue) {
                    return f;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Splits a number into the constants whose bits are all present in it, checking each
         * constant against n as n shrinks.
         */
        public static java.util.EnumSet<OutputInfoFlags> toFlagSet(
            com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying value
        ) {
            int n = value.mValue;
            // values() returns a new array on each call, so sorting it does not disturb the enum.
            // Enum constants sort by declaration order, which here runs from the smallest number
            // to the largest.
            OutputInfoFlags[] values = OutputInfoFlags.values();
            java.util.Arrays.sort(values);
            java.util.EnumSet<OutputInfoFlags> result = java.util.EnumSet.noneOf(OutputInfoFlags.class);
            for (OutputInfoFlags f : values) {
                // A constant is taken when all of its bits are in n; for 5, Map (1) and Design (4)
                // pass and Post (2) does not.
                if ((n & f.mUnderlyingValue.mValue) == f.mUnderlyingValue.mValue) {
                    // The bit is known to be in n, so subtracting it clears just that bit. A bit
                    // that no constant names, such as 2048, stays in n and does not appear in the
                    // result.
                    n -= f.mUnderlyingValue.mValue;
                    result.add(f);
                }
            }
            return result;
        }

        /**
         * Hands off to toFlags, so a holder with more than one named bit throws
         * IllegalArgumentException here as well.
         */
        public Enum<?> toEnum() {
            return toFlags(this);
        }

        /**
         * Returns the set built by toFlagSet, typed as an EnumSet with an unknown element type.
         */
        public EnumSet<?> toEnumSet() {
            return toFlagSet(this);
        }

        /**
         * Equal only to another holder of this exact class with the same number; null or an object
         * of any other class gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // Comparing classes with getClass, unlike instanceof, makes a subclass instance
            // unequal even when its mValue is the same.
            if (!((Object) obj).getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(
                mValue == ((com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags.Underlying)obj).mValue
            );
        }

        /**
         * Adds the class hash to the number, with int wrap-around. Equal numbers give equal
         * hashes, which keeps this in step with valueEquals.
         */
        protected Int32 hashValue() {
            return new Int32((int)(mValue + Underlying.class.hashCode()));
        }

        /**
         * Builds a new assembly object on every call instead of keeping one.
         */
        public static Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
        }

        /**
         * This method and asInternal both return the result of copy() instead of this.
         */
        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copy();
        }

        public com.belnevo.sfxnet.internal.ValueType asInternal() {
            return copy();
        }
    }
}
