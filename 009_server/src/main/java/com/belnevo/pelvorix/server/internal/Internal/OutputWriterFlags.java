/*
 * Maps output-writer options to single-bit integers, bits 0 through 16, and moves them between the
 * Java enum OutputWriterFlags and Underlying, a mutable holder of the raw int in mValue. Each
 * constant builds its own holder when the enum loads. fromFlags and fromFlagSet produce new
 * holders from constants, and toFlags and toFlagSet turn a number back into one constant or a set.
 * Underlying's static methods act as integer operators on mValue, with Int32 overloads on either
 * side, and comparisons return sfxnet Boolean objects.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueObject;

import java.util.EnumSet;

/**
 * Each constant is a different power of two from 1 up to 65536, and none is zero, so an empty
 * combination has no constant of its own; Image|Native, for example, is 4|8 = 12.
 */
public enum OutputWriterFlags {
    MoveStream(1),
    Paint(2),
    Image(4),
    Native(8),
    Stateless(16),
    AdvancedDIB(32),
    Enhancer(64),
    OwnStream(128),
    MemStream(256),
    BuiltIn(512),
    ImageOwner(1024),
    CacheStart(2048),
    CacheEnd(4096),
    NoStream(8192),
    Active(16384),
    Cloneable(32768),
    Interactive(65536);

    /**
     * Each constant owns this instance for the life of the program; fromFlags hands out a copy.
     */
    public final com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying mUnderlyingValue;

    /**
     * Runs once per constant while the enum loads, so every constant's holder exists before any
     * other code can read it.
     */
    private OutputWriterFlags(int value) {
        this.mUnderlyingValue = new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(value);
    }

    /**
     * Holds the writer flag number and the operator methods. Nothing limits mValue to the named
     * bits, so combinations and unnamed bits such as 131072 can be stored.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * These ints repeat the constructor arguments of the enum constants. The conversions read
         * the enum side only, so the two lists must be kept equal by hand.
         */
        public static final int MoveStream = 1;
        public static final int Paint = 2;
        public static final int Image = 4;
        public static final int Native = 8;
        public static final int Stateless = 16;
        public static final int AdvancedDIB = 32;
        public static final int Enhancer = 64;
        public static final int OwnStream = 128;
        public static final int MemStream = 256;
        public static final int BuiltIn = 512;
        public static final int ImageOwner = 1024;
        public static final int CacheStart = 2048;
        public static final int CacheEnd = 4096;
        public static final int NoStream = 8192;
        public static final int Active = 16384;
        public static final int Cloneable = 32768;
        public static final int Interactive = 65536;
        /**
         * Public and writable; assignValue, assignInt and the increment and decrement methods
         * change it on the instance passed in.
         */
        public int mValue;

        /**
         * Starts at 0, a number that no constant has, so toFlags on a default holder throws and
         * toFlagSet gives an empty set.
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
         * Copies the constant's number through assign instead of keeping a reference to the
         * constant's holder, so writes here do not reach the constant. A null argument throws
         * NullPointerException when mUnderlyingValue is read.
         */
        public Underlying(OutputWriterFlags value) {
            assign(value.mUnderlyingValue);
        }

        /**
         * The base class copy runs before mValue is taken. An argument that is not this Underlying
         * type fails the cast with ClassCastException after the base copy has run.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
            super.copyFrom(value);
            mValue = ((com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying) value).mValue;
            return this;
        }

        /**
         * Changes this object in place and returns it, cast back from the type that copyFrom
         * returns.
         */
        public com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying assign(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            return (com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying)copyFrom(value);
        }

        // value-type copy of this instance
        public Underlying copy() {
            return (Underlying)copyValue();
        }

        /**
         * Sets left.mValue to right's number, changing the caller's object, and then returns
         * left.copy(). With left at 1 and right at 256, both end at 256.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying assignValue(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Returns a new holder and leaves both arguments unchanged; 12 & 8 gives 8, keeping only
         * Native.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying and(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying or(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Matches and for every input, just as orFlags matches or.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying andFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying orFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Toggles the right's bits in left; 12 ^ 4 = 8 removes Image from Image|Native.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying xor(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue ^ right.mValue);
        }

        /**
         * Int addition, wrapping on overflow. Adding a bit that is not yet set works like OR (4 +
         * 8 = 12), but adding a bit that is already set carries: 2 + 2 = 4 turns Paint into Image.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying add(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue + right.mValue);
        }

        /**
         * Int subtraction. Taking away a bit that is set clears it (12 - 4 = 8), while taking away
         * a bit that is not set borrows, so 8 - 16 = -8.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying subtract(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * Compares raw numbers only, so two separate holders of 12 are equal.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualTo(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        /**
         * The ordering methods use signed comparison, so a complemented value such as ~1 = -2 is
         * less than every named constant.
         */
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Raises the argument's mValue and returns a new holder with the number it had before.
         * From 8, the argument becomes 9 and the result holds 8.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying postIncrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(value.mValue++);
        }

        /**
         * Raises the argument and returns the raised number, so from 8 both end at 9.
         * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying preIncrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(++value.mValue);
        }

        /**
         * Lowers the argument and returns its earlier number. From 1, the argument becomes 0 and
         * the result holds 1.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying postDecrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(value.mValue--);
        }

        /**
         * Lowers the argument and returns the lowered number, so from 0 both end at -1.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying preDecrement(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(--value.mValue);
        }

        /**
         * Like assignValue with an Int32 source: left is changed and its copy is returned.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying assignInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * From here through greaterThanInt, each Int32 form applies the same operator as its
         * Underlying counterpart to left.mValue and the Int32's mValue; 24 & 8 = 8, for example.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying andInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying orInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives the same result as andInt, just as orIntFlags matches orInt.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying andIntFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying orIntFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue | right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying xorInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue ^ right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying addInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue + right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying subtractInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * Lets a holder be checked against a plain number, for example 0 to test that no writer
         * bit is set.
         */
        public static com.belnevo.sfxnet.System.Boolean equalToInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualToInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
            Int32 right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying left,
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
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Returns an Int32, while the ToUnderlying forms below give the same numbers as a flag
         * holder.
         */
        public static Int32 andToInt(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 orToInt(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new Int32(left.mValue | right.mValue);
        }

        /**
         * The Int32 is on the left and the result is a new flag holder, so 20 & Stateless gives a
         * holder of 16.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying andToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue & right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying orToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue | right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying xorToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue ^ right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying addToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue + right.mValue);
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying subtractToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(left.mValue - right.mValue);
        }

        /**
         * The argument order is reversed from equalToInt, and the comparison is unchanged, with
         * the flag number as the second operand.
         */
        public static com.belnevo.sfxnet.System.Boolean equalToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualToUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanUnderlying(
            Int32 left,
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Accepts any int; fromInt of 3 holds MoveStream|Paint.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying fromInt(Int32 operand) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(operand.mValue);
        }

        /**
         * Returns a new Int32 with the raw number and leaves the holder as it was.
         */
        public static Int32 toInt(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying operand
        ) {
            return new Int32(operand.mValue);
        }

        /**
         * Flips all 32 bits into a new holder and leaves this one unchanged; ~0 = -1 and ~1 = -2.
         */
        public Underlying copyComplement() {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(~mValue);
        }

        /**
         * The static form of copyComplement, applied to the argument.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying not(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying right
        ) {
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(~right.mValue);
        }

        /**
         * Returns true for every mValue, including zero and bits that no constant names.
         */
        public boolean isValid() {
            return true;
        }

        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying fromFlags(
            OutputWriterFlags operand
        ) {
            // Returns a new instance holding the constant's number, so a change to its public
            // mValue does not reach the constant.
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(operand.mUnderlyingValue.mValue);
        }

        /**
         * ORs each member's number into n. An empty set gives 0, and {Paint, Native} gives 2|8 =
         * 10. A null set throws NullPointerException when the loop starts.
         */
        public static com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying fromFlagSet(
            java.util.EnumSet<OutputWriterFlags> value
        ) {
            int n = 0;
            for (OutputWriterFlags f : value) {
                n |= f.mUnderlyingValue.mValue;
            }
            return new com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying(n);
        }

        /**
         * Returns the single constant whose number equals mValue exactly. Zero and combined values
         * such as 10 match none and throw IllegalArgumentException.
         */
        public static OutputWriterFlags toFlags(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            // Every constant's number is different, so at most one can match whatever the scan
            // order.
            for (OutputWriterFlags f : OutputWriterFlags.values()) {
                if (f.mUnderlyingValue.mValue == value.mValue) {
                    return f;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Splits a number into the constants whose bits are all present in it, testing each one
         * against n as n shrinks.
         */
        public static java.util.EnumSet<OutputWriterFlags> toFlagSet(
            com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying value
        ) {
            int n = value.mValue;
            // values() returns a new array on each call, so the sort below does not touch the enum
            // itself.
            OutputWriterFlags[] values = OutputWriterFlags.values();
            // Enum constants sort by declaration order, which here is also ascending number order,
            // from MoveStream to Interactive.
            java.util.Arrays.sort(values);
            java.util.EnumSet<OutputWriterFlags> result = java.util.EnumSet.noneOf(OutputWriterFlags.class);
            for (OutputWriterFlags f : values) {
                // A constant passes when all of its bits are in n; for 10, Paint (2) and Native
                // (8) pass and Image (4) does not.
                if ((n & f.mUnderlyingValue.mValue) == f.mUnderlyingValue.mValue) {
                    // The bit is known to be in n, so subtracting clears exactly that bit. Bits
                    // above 65536 or otherwise unnamed stay in n and are left out of the result,
                    // so 131073 yields only MoveStream.
                    n -= f.mUnderlyingValue.mValue;
                    result.add(f);
                }
            }
            return result;
        }

        /**
         * Goes through toFlags, so zero or a mix of named bits throws IllegalArgumentException
         * here too.
         */
        public Enum<?> toEnum() {
            return toFlags(this);
        }

        /**
         * Returns the set from toFlagSet, typed as an EnumSet with an unknown element type.
         */
        public EnumSet<?> toEnumSet() {
            return toFlagSet(this);
        }

        /**
         * True only for another holder of exactly this class with the same number; null or any
         * other class gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // Comparing classes with getClass rather than instanceof keeps subclass instances
            // unequal even when their numbers match.
            if (!((Object) obj).getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(
                mValue == ((com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags.Underlying)obj).mValue
            );
        }

        /**
         * Adds the class hash to the number with int wrap-around, so holders that valueEquals
         * finds equal also get equal hashes.
         */
        protected Int32 hashValue() {
            return new Int32((int)(mValue + Underlying.class.hashCode()));
        }

        /**
         * Creates a new assembly object on every call instead of keeping one.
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
