/*
 * Defines face, border and shadow bit flags in the upper bits of an int, with each enum constant
 * carrying a mutable Underlying holder that the sfxnet Enum base copies and compares by value.
 * Holders come from constants through fromFace or the Underlying constructor. Static bitwise,
 * arithmetic and comparison helpers combine them, and toFace maps a result back to one exact
 * constant while toSet maps it to a set of constants. Most helpers allocate a new Underlying.
 * assign, assignFromInt, set and the increment and decrement methods change their argument or
 * receiver instead.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import java.util.Arrays;

/**
 * Front to Bottom use bits 16 to 21, and the border and shadow flags use bits 24 to 27. All is
 * 4128768, which is 0x3F0000, the OR of the six bits from Front to Bottom and none of the border
 * or shadow bits. No constant is zero, and bits 22 and 23 are unused.
 */
public enum Face {
    Front(1 << 16),
    Back(1 << 17),
    Right(1 << 18),
    Left(1 << 19),
    Top(1 << 20),
    Bottom(1 << 21),
    NoSideBorders(1 << 24),
    LeftBorder(1 << 25),
    RightBorder(1 << 26),
    NoShadows(1 << 27),
    All(4128768);

    /**
     * Created once per constant and shared. fromFace returns this instance itself, so set, assign,
     * the increment methods or copyFrom applied to it change what the constant reports everywhere.
     */
    public final Underlying mUnderlyingValue;
    Face(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * Keeps the flag word in a public int. The static helpers are overloaded for Underlying with
     * Underlying, Underlying with Int32, and Int32 with Underlying, and each reads mValue from
     * both operands.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Signed int, so NoShadows at 1 << 27 is still positive. A complemented value is negative,
         * though, which flips the outcome of isLess and isGreater against any constant.
         */
        public int mValue;
        public static final int Front = 1 << 16;
        public static final int Back = 1 << 17;
        public static final int Right = 1 << 18;
        public static final int Left = 1 << 19;
        public static final int Top = 1 << 20;
        public static final int Bottom = 1 << 21;
        public static final int NoSideBorders = 1 << 24;
        public static final int LeftBorder = 1 << 25;
        public static final int RightBorder = 1 << 26;
        public static final int NoShadows = 1 << 27;
        public static final int All = 4128768;
        /**
         * The default 0 matches no constant, so toFace on a fresh holder throws and toSet returns
         * an empty set.
         */
        public Underlying() { this(0); }
        public Underlying(int value) { super(); mValue = value; }
        public Underlying(com.belnevo.pelvorix.desktop.internal.Internal.Face enumValue) {
            super();
            // Copies the constant's int into this new holder, so the result can be changed without
            // touching the constant.
            assignFrom(enumValue.mUnderlyingValue);
        }
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
            // Lets the base class copy its own state first; the cast below throws
            // ClassCastException for anything that is not an Underlying.
            super.copyFrom(value);
            mValue = ((Underlying)value).mValue;
            return this;
        }
        public Underlying assignFrom(Underlying value) { return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)value); }
        /**
         * Depends on the base class duplicate for the new object and casts its result back to
         * Underlying.
         */
        public Underlying copy() { return ((Underlying)duplicate()); }
        public static Underlying assign(Underlying lhs, Underlying rhs) {
            // Overwrites lhs and returns a distinct copy, so the caller's result and lhs can
            // diverge afterwards.
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        public static Underlying bitAnd(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitOr(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        /**
         * Gives the same result as bitAnd; bitOrAlt likewise equals bitOr.
         */
        public static Underlying bitAndAlt(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitOrAlt(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitXor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        /**
         * Not the same as bitOr when bits overlap: Front plus Front gives 1 << 17, which reads as
         * Back, while bitOr gives Front.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        /**
         * These change obj in place. Post forms return the old value and pre forms the new one:
         * preIncrement on a holder at Front returns 65537, where bit 0 belongs to no constant and
         * toSet later ignores it.
         */
        public static Underlying postIncrement(Underlying obj) { return new Underlying(obj.mValue++); }
        public static Underlying preIncrement(Underlying obj) { return new Underlying(++obj.mValue); }
        public static Underlying postDecrement(Underlying obj) { return new Underlying(obj.mValue--); }
        public static Underlying preDecrement(Underlying obj) { return new Underlying(--obj.mValue); }
        public static Underlying assignFromInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            // Copies the Int32 into lhs, then returns a copy of lhs rather than lhs itself.
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        public static Underlying bitAnd(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitOr(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitAndAlt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitOrAlt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitXor(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            // Mutates the Int32 argument and returns lhs.copy().
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        /**
         * With an Int32 on the left, bitAnd and bitOr return an Int32. The Alt forms, bitXor, add
         * and subtract return an Underlying, so the needed result type decides the overload.
         */
        public static com.belnevo.sfxnet.System.Int32 bitAnd(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Int32(lhs.mValue & rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 bitOr(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Int32(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitAndAlt(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitOrAlt(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitXor(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLess(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreater(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value) {
            return new Underlying(value.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 toInt(Underlying value) {
            return new com.belnevo.sfxnet.System.Int32(value.mValue);
        }
        /**
         * Flips every bit. ~Front is -65537, and toSet on it reports nine constants, all except
         * Front and All, because All needs bit 16.
         */
        public Underlying complement() { return new Underlying(~mValue); }
        public static Underlying complement(Underlying value) { return value.complement(); }
        /**
         * Returns true for every value, even ones made of unused bits.
         */
        public boolean isValid() { return true; }
        public static Underlying fromFace(com.belnevo.pelvorix.desktop.internal.Internal.Face face) { return face.mUnderlyingValue; }
        public static Underlying combine(java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.Face> faces) {
            // An empty set gives 0; {Left, Top} gives 524288 | 1048576 = 1572864.
            int t_value = 0;
            for (final com.belnevo.pelvorix.desktop.internal.Internal.Face face : faces) {
                t_value |= face.mUnderlyingValue.mValue;
            }
            return new Underlying(t_value);
        }
        public static com.belnevo.pelvorix.desktop.internal.Internal.Face toFace(Underlying value) {
            // Exact match only. 4128768 returns All, but 1572864 (Left | Top) throws
            // IllegalArgumentException.
            for (final com.belnevo.pelvorix.desktop.internal.Internal.Face face : com.belnevo.pelvorix.desktop.internal.Internal.Face.values()) {
                if (face.mUnderlyingValue.mValue == value.mValue) {
                    return face;
                }
            }
            throw new java.lang.IllegalArgumentException();
        }
        // Collects every face whose bits are all contained in the value
        public static java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.Face> toSet(Underlying value) {
            com.belnevo.pelvorix.desktop.internal.Internal.Face a_values[] = com.belnevo.pelvorix.desktop.internal.Internal.Face.values();
            // Enum arrays sort by ordinal, so the test runs in declaration order and All is tested
            // last.
            Arrays.sort(a_values);
            java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.Face> result = java.util.EnumSet.noneOf(com.belnevo.pelvorix.desktop.internal.Internal.Face.class);
            int t_value = value.mValue;
            for (final com.belnevo.pelvorix.desktop.internal.Internal.Face face : a_values) {
                // For 4128768, Front through Bottom each match and are subtracted, leaving 0. All
                // then fails the test, so toSet(All) gives the six faces without All itself.
                if((face.mUnderlyingValue.mValue & t_value) == face.mUnderlyingValue.mValue) {
                    // The matched bits are known to be set, so subtracting clears exactly them and
                    // prevents a later constant from reusing them.
                    t_value -= face.mUnderlyingValue.mValue;
                    result.add(face);
                }
            }
            // Leftover bits, such as bit 0 or bit 22, are dropped without error, and a value of 0
            // yields an empty set.
            return result;
        }
        @Override
        public java.lang.Enum<?> toEnum() { return toFace(this); }
        @Override
        public java.util.EnumSet<?> toEnumSet() { return toSet(this); }
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object value) {
            // Requires the exact Underlying class, so an Int32 or a subclass with the same number
            // is unequal.
            if(value == null) return new com.belnevo.sfxnet.System.Boolean(false);
            if(!value.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)value).mValue);
        }
        protected com.belnevo.sfxnet.System.Int32 valueHashCode() {
            // Equal values hash alike, which keeps this in step with valueEquals.
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            // Returns a new assembly object on every call.
            return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
        }
        @Override
        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }
        @Override
        public com.belnevo.sfxnet.internal.CopyableValue copyValue() { return copy(); }
        /**
         * and and intersect compute bitAnd; or, union and op_BitwiseOr compute bitOr; equal and
         * notEqual match isEqual and isNotEqual.
         */
        public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        /**
         * Returns a new holder with a's value, independent of a.
         */
        public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
        public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying op_BitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        /**
         * Unlike assign, overwrites this holder and returns the same object rather than a copy.
         * Called on the result of fromFace, it changes the constant itself.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    }
}
