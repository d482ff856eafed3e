/*
 * Defines border side and drawing option flags as int bits and pairs each constant with a mutable
 * Underlying object that the sfxnet runtime handles as a flags enum. Top, Left, Right and Bottom
 * each take one bit, and Rect is their union, 15. The other flags sit on separate bits, with 64
 * left unused. Underlying builds new values through static bitwise, arithmetic and comparison
 * helpers. It converts between a raw int, a single constant and an EnumSet, where toBorderCoreFlag
 * wants an exact match and toEnumSet splits a mask greedily. No constant has the value 0.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.internal.ValueObject;

import java.util.EnumSet;

public enum BorderCoreFlag {
    /**
     * Every constant has a distinct number, so a lookup by number finds at most one constant.
     */
    Top(1),    Left(2),    Right(4),    Bottom(8),    Rect(15),    Mono(16),    Middle(32),    Adjust(128),    Swap(256);
    private BorderCoreFlag(int underlyingValue) {
        // Built once per constant when the enum loads and kept for the life of the enum.
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }

    /**
     * Shared by every caller; because mValue is public, writing to it through this reference or
     * through underlyingOf changes the constant for all code.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Holds one int and repeats the flag numbers as int constants. Static helpers return new
     * objects and leave their arguments alone, except assign, the increment and decrement methods
     * and assignToInt32.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Top = 1;
        public static final int Left = 2;
        public static final int Right = 4;
        public static final int Bottom = 8;
        public static final int Rect = 15;
        public static final int Mono = 16;
        public static final int Middle = 32;
        public static final int Adjust = 128;
        public static final int Swap = 256;

        /**
         * Any int is accepted, including bits with no constant, such as 64, and negative values.
         */
        public int mValue;

        public Underlying() {
            mValue = 0;
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's number through copyFrom rather than aliasing its instance.
         */
        public Underlying(BorderCoreFlag value) {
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
         * Mutates self, then returns copy().
         */
        public static Underlying assign(Underlying self, Underlying other) {
            self.mValue = other.mValue;
            return self.copy();
        }

        /**
         * and and bitAnd give the same result, as do or and bitOr; for example, or(Top, Bottom) is
         * 9.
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
         * Plain int arithmetic with wraparound, where overlapping bits carry. For example,
         * add(Rect, Top) gives 16, which equals Mono rather than a border mask.
         */
        public static Underlying add(Underlying x, Underlying y) {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(Underlying x, Underlying y) {
            return new Underlying(x.mValue - y.mValue);
        }
        /**
         * Compares the signed numbers, so ordering follows the ints, not flag membership.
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
         * Changes self in place; post forms return the number before the step and pre forms the
         * number after, so preDecrement on 8 returns 7.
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
         * Int32 overloads take the right operand's mValue and otherwise match the pairs above.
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
         * Writes into the given Int32 and returns its copyValue().
         */
        public static com.belnevo.sfxnet.System.Int32 assignToInt32(com.belnevo.sfxnet.System.Int32 self, Underlying other) {
            self.mValue = other.mValue;
            return self.copyValue();
        }
        /**
         * With Int32 first, and and or yield Int32, while bitAnd, bitOr and the rest yield
         * Underlying.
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
         * No range check in either direction.
         */
        public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value) {
            return new Underlying(value.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value) {
            return new com.belnevo.sfxnet.System.Int32(value.mValue);
        }

        /**
         * Flips every bit; invert of Rect is -16, which matches no constant.
         */
        public Underlying invert() {
            return new Underlying(~this.mValue);
        }
        public static Underlying complement(Underlying value) {
            return new Underlying(~value.mValue);
        }

        /**
         * Tells the runtime that combined values are expected.
         */
        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the shared instance itself.
         */
        public static Underlying underlyingOf(BorderCoreFlag value) {
            return value.mUnderlyingValue;
        }

        /**
         * OR over the set: an empty set gives 0, and {Top, Left, Right, Bottom} gives 15, the same
         * number as Rect.
         */
        public static Underlying combine(EnumSet<BorderCoreFlag> values) {
            int value = 0;
            for(BorderCoreFlag v : values)
                value |= v.mUnderlyingValue.mValue;
            return new Underlying(value);
        }

        /**
         * Exact-match search in declaration order: 15 returns Rect, but 0 or 3 (Top|Left) throws
         * IllegalArgumentException.
         */
        public static BorderCoreFlag toBorderCoreFlag(Underlying value) {
            for(BorderCoreFlag v : BorderCoreFlag.values())
                if (v.mUnderlyingValue.mValue == value.mValue)
                    return v;
            throw new IllegalArgumentException();
        }

        /**
         * Greedy split in ordinal order; since no constant is 0, a value of 0 yields an empty set.
         */
        public static EnumSet<BorderCoreFlag> toEnumSet(Underlying value) {
            BorderCoreFlag[] values = BorderCoreFlag.values();
            // Sorting by natural enum order leaves the declaration order from values() unchanged.
            java.util.Arrays.sort(values);
            EnumSet<BorderCoreFlag> mask = EnumSet.noneOf(BorderCoreFlag.class);
            int tmp = value.mValue;
            for(BorderCoreFlag v : values) {
                // Trace for 15: Top, Left, Right and Bottom each match, and tmp drops to 14, 12, 8
                // and 0. Rect then fails its test, so it is never returned here, though combine of
                // the result still gives 15. Bit 64 has no constant and stays in tmp unreported.
                if ((tmp & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue) {
                    tmp -= v.mUnderlyingValue.mValue;
                    mask.add(v);
                }
            }
            return mask;
        }

        /**
         * Throws for any mask that is not one constant's number.
         */
        public Enum<?> asEnum() {
            return toBorderCoreFlag(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Only an object of exactly this class with the same number is equal; null and other
         * classes give false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj)  {
            if (obj == null)
                return new com.belnevo.sfxnet.System.Boolean(false);
            if (!((java.lang.Object)obj).getClass().equals(Underlying.class))
                return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        /**
         * Equal numbers give equal hashes, and the sum wraps on overflow.
         */
        protected com.belnevo.sfxnet.System.Int32 valueHashCode() {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Returns a new assembly descriptor on each call.
         */
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public com.belnevo.sfxnet.internal.ValueType copyValueObject() {
            return copy();
        }
        /**
         * And, Equal and NotEqual repeat and, equalTo and notEqualTo under capitalised names.
         */
        public static Underlying And(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean Equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean NotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
    }
}
