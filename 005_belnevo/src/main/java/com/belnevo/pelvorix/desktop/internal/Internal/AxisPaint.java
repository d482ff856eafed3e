/*
 * Maps axis painting flags onto int bit values and wraps each value in a mutable Underlying object
 * that the sfxnet runtime treats as a flags enum. Each constant owns one Underlying built when the
 * enum loads. Underlying supplies bitwise, arithmetic and comparison helpers that build new
 * objects, and it converts between a raw int, a single constant and an EnumSet. combine ORs a set
 * into one int and toEnumSet splits an int back into constants in declaration order, so a round
 * trip is not always exact. Two pairs of constants share a value: After with DetectedTitle, and
 * Before with DetectedScroll.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.internal.ValueObject;

import java.util.EnumSet;

public enum AxisPaint {
    /**
     * All is 31, the OR of Axis through CustomGrid, and None is 0. Because two pairs share a
     * value, any lookup by number finds whichever of the pair comes first in this list: After
     * before DetectedTitle, and Before before DetectedScroll.
     */
    None(0),    Axis(1),    Grid(2),    Labels(4),    Title(8),    CustomGrid(16),    All(31),    Before(32768),    After(16384),    Detected(8192),    DetectedTitle(16384),    DetectedScroll(32768);
    private AxisPaint(int underlyingValue) {
        // Each constant gets its own Underlying here, held by the final field below.
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }

    /**
     * The reference is final but mValue inside it is public and mutable, so code holding this
     * instance can change the constant's number for every user.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Mutable int holder with the flag numbers repeated as int constants for use in plain bitwise
     * code. Every static operator reads mValue from its arguments and returns a fresh Underlying,
     * Int32 or Boolean. The exceptions are assign, the increment and decrement helpers and set,
     * which write into their target.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        public static final int Axis = 1;
        public static final int Grid = 2;
        public static final int Labels = 4;
        public static final int Title = 8;
        public static final int CustomGrid = 16;
        public static final int All = 31;
        public static final int Before = 32768;
        public static final int After = 16384;
        public static final int Detected = 8192;
        public static final int DetectedTitle = 16384;
        public static final int DetectedScroll = 32768;

        /**
         * Plain signed int that no method masks, so values outside the defined bits, such as
         * results of invert or subtract, are kept as they are.
         */
        public int mValue;

        public Underlying() {
            mValue = 0;
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Goes through copyFrom, so the new object copies the constant's number instead of sharing
         * its instance.
         */
        public Underlying(AxisPaint value) {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) {
            super.assignFrom(source);
            Underlying other = (Underlying)source;
            mValue = other.mValue;
            return this;
        }
        public Underlying copyFrom(Underlying other) {
            return (Underlying)assignFrom(other);
        }
        public Underlying copy() {
            return (Underlying)cloneValue();
        }
        /**
         * Writes into self, then returns what copy() yields, so callers that keep self see the
         * change too.
         */
        public static Underlying assign(Underlying self, Underlying other) {
            self.mValue = other.mValue;
            return self.copy();
        }

        /**
         * and and bitAnd compute the same thing, as do or and bitOr.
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
         * add and subtract use int arithmetic, wrap on overflow and do not keep the result within
         * the flag bits. For example, Title minus Labels gives 4, the same as Labels, while Axis
         * minus Grid gives -1.
         */
        public static Underlying add(Underlying x, Underlying y) {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(Underlying x, Underlying y) {
            return new Underlying(x.mValue - y.mValue);
        }
        /**
         * Comparisons use signed int order, so a value from invert, which is negative, ranks below
         * None.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualTo(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualTo(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        /**
         * Post forms return the old number and pre forms the new one, and all four change
         * self.mValue in place. For example, postIncrement on 4 returns 4 and leaves self at 5.
         */
        public static Underlying postIncrement(Underlying self) {
            return new Underlying(self.mValue++);
        }
        public static Underlying preIncrement(Underlying self) {
            return new Underlying(++self.mValue);
        }
        public static Underlying postDecrement(Underlying self) {
            return new Underlying(self.mValue--);
        }
        public static Underlying preDecrement(Underlying self) {
            return new Underlying(--self.mValue);
        }

        /**
         * The Int32 overloads mirror those above, taking the right-hand operand as an Int32 and
         * reading its mValue.
         */
        public static Underlying assign(Underlying self, com.belnevo.sfxnet.System.Int32 other) {
            self.mValue = other.mValue;
            return self.copy();
        }
        public static Underlying and(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying or(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitAnd(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitOr(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying xor(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying add(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualTo(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualTo(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying x, com.belnevo.sfxnet.System.Int32 y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }

        /**
         * Stores into the Int32 argument and returns its copyValue().
         */
        public static com.belnevo.sfxnet.System.Int32 assignToInt32(com.belnevo.sfxnet.System.Int32 self, Underlying other) {
            self.mValue = other.mValue;
            return self.copyValue();
        }
        /**
         * With an Int32 on the left, and and or return Int32, while bitAnd, bitOr and the rest
         * return Underlying.
         */
        public static com.belnevo.sfxnet.System.Int32 and(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Int32(x.mValue & y.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 or(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Int32(x.mValue | y.mValue);
        }
        public static Underlying bitAnd(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitOr(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying xor(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying add(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualTo(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualTo(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.sfxnet.System.Int32 x, Underlying y) {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }

        /**
         * Converts in both directions by copying the int, with no check that it matches a
         * constant.
         */
        public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value) {
            return new Underlying(value.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value) {
            return new com.belnevo.sfxnet.System.Int32(value.mValue);
        }

        /**
         * invert and complement flip all 32 bits, so None becomes -1, which toAxisPaint rejects.
         */
        public Underlying invert() {
            return new Underlying(~this.mValue);
        }
        public static Underlying complement(Underlying value) {
            return new Underlying(~value.mValue);
        }

        /**
         * Reports to the runtime that a value may combine several flags.
         */
        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the constant's own instance, not a copy; see the note on mUnderlyingValue.
         */
        public static Underlying underlyingOf(AxisPaint value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the numbers of the set's members. An empty set yields 0, and {After, DetectedTitle}
         * yields 16384, the same as either alone.
         */
        public static Underlying combine(EnumSet<AxisPaint> values) {
            int value = 0;
            for(AxisPaint v : values)
                value |= v.mUnderlyingValue.mValue;
            return new Underlying(value);
        }

        /**
         * Linear search in declaration order for an exact match. A combined value such as 3
         * (Axis|Grid) throws IllegalArgumentException, and 16384 returns After.
         */
        public static AxisPaint toAxisPaint(Underlying value) {
            for(AxisPaint v : AxisPaint.values())
                if (v.mUnderlyingValue.mValue == value.mValue)
                    return v;
            throw new IllegalArgumentException();
        }

        /**
         * Greedy split in declaration order: each constant whose bits are all still present in tmp
         * is added, and its number is subtracted from tmp.
         */
        public static EnumSet<AxisPaint> toEnumSet(Underlying value) {
            AxisPaint[] values = AxisPaint.values();
            // Arrays.sort orders enum constants by ordinal, which is the declaration order that
            // values() already gives.
            java.util.Arrays.sort(values);
            EnumSet<AxisPaint> mask = EnumSet.noneOf(AxisPaint.class);
            int tmp = value.mValue;
            for(AxisPaint v : values) {
                // None has number 0, so it passes this test for every input and is always in the
                // result. Trace for 31: after None, the constants Axis, Grid, Labels, Title and
                // CustomGrid consume all bits and tmp reaches 0, so All fails and is never in the
                // result. For 49152, Before then After consume the bits, leaving DetectedTitle and
                // DetectedScroll out.
                if ((tmp & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue) {
                    // Subtraction equals clearing these bits because the test above proved they
                    // are set; bits of no constant simply stay in tmp.
                    tmp -= v.mUnderlyingValue.mValue;
                    mask.add(v);
                }
            }
            return mask;
        }

        /**
         * Throws for any number that is not exactly one constant's, so combined flags round-trip
         * only through asEnumSet.
         */
        public Enum<?> asEnum() {
            return toAxisPaint(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Requires the exact class Underlying, so a subclass instance never compares equal, and
         * null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj)  {
            if (obj == null)
                return new com.belnevo.sfxnet.System.Boolean(false);
            if (!((java.lang.Object)obj).getClass().equals(Underlying.class))
                return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        /**
         * Class hash plus mValue, wrapping on overflow; equal numbers give equal hashes, matching
         * valueEquals.
         */
        protected com.belnevo.sfxnet.System.Int32 valueHashCode() {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Builds a new assembly descriptor on each call.
         */
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public com.belnevo.sfxnet.internal.ValueType copyValueObject() {
            return copy();
        }
        /**
         * isEqual, isNotEqual, notEqual and notEquals duplicate equalTo and notEqualTo. not
         * duplicates complement, and union duplicates or.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        /**
         * Unlike assign, set changes this object and returns the same instance.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    }
}
