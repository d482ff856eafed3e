/*
 * Wraps drawing-state bit flags so that each enum constant carries a mutable integer holder,
 * Underlying, which the sfxnet Enum base can copy and compare by value. Callers get holders from
 * constants with fromState or the Underlying constructor. They mix holders with the static
 * bitwise, arithmetic and comparison helpers, then map the result back with toState for one exact
 * constant or toSet for a breakdown into flags. Most helpers return a fresh Underlying. assign,
 * assignFromInt and the increment and decrement methods write into their argument instead, and the
 * comparisons return sfxnet Boolean wrappers rather than Java booleans.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import java.util.Arrays;

/**
 * Every value except None is a distinct power of two, so any mix of states ORs into one int
 * without collisions. None is zero, and bits 64 through 2048 belong to no constant.
 */
public enum DrawItemCmdState {
    None(0),
    Selected(1),
    Grayed(2),
    Disabled(4),
    Checked(8),
    Focus(16),
    Default(32),
    ComboBoxEdit(4096),
    Toolbar(8192);

    /**
     * Created once per constant and then shared. fromState hands out this very instance, so
     * writing to its mValue through assign, the increment methods or copyFrom changes what the
     * constant reports to every later caller.
     */
    public final Underlying mUnderlyingValue;
    DrawItemCmdState(int value) {
        mUnderlyingValue = new Underlying(value);
    }
    /**
     * Holds the flag word as a plain public int. The static helpers come in three overload
     * families: Underlying with Underlying, Underlying with Int32, and Int32 with Underlying. Each
     * one reads mValue from both sides.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Signed 32-bit, so add and subtract wrap on overflow and the comparisons are signed. For
         * example, a complemented value such as ~1 = -2 counts as less than None.
         */
        public int mValue;
        public static final int None = 0;
        public static final int Selected = 1;
        public static final int Grayed = 2;
        public static final int Disabled = 4;
        public static final int Checked = 8;
        public static final int Focus = 16;
        public static final int Default = 32;
        public static final int ComboBoxEdit = 4096;
        public static final int Toolbar = 8192;
        /**
         * A fresh holder starts at 0, the same value as None.
         */
        public Underlying() { this(0); }
        public Underlying(int value) { super(); mValue = value; }
        public Underlying(com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState enumValue) {
            super();
            // Copies the constant's int into this new object, so unlike fromState the result can
            // change without affecting the constant.
            assignFrom(enumValue.mUnderlyingValue);
        }
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
            // Lets the base class copy its own state first; the cast below throws
            // ClassCastException when value is not an Underlying.
            super.copyFrom(value);
            mValue = ((Underlying)value).mValue;
            return this;
        }
        public Underlying assignFrom(Underlying value) { return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)value); }
        /**
         * Relies on the base class duplicate to build the new object and assumes it comes back as
         * an Underlying.
         */
        public Underlying copy() { return ((Underlying)duplicate()); }
        public static Underlying assign(Underlying lhs, Underlying rhs) {
            // Writes rhs into lhs itself, then returns a separate copy, so later changes to the
            // returned object do not reach lhs.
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
         * Computes exactly what bitAnd computes; bitOrAlt likewise matches bitOr.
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
         * Differs from bitOr when flags overlap: Selected plus Selected gives 2, which reads as
         * Grayed, while bitOr of the same pair gives 1.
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
         * All four change obj itself. The post forms return the old value and the pre forms the
         * new one: with obj at 8, postIncrement returns 8 and leaves obj at 9.
         */
        public static Underlying postIncrement(Underlying obj) { return new Underlying(obj.mValue++); }
        public static Underlying preIncrement(Underlying obj) { return new Underlying(++obj.mValue); }
        public static Underlying postDecrement(Underlying obj) { return new Underlying(obj.mValue--); }
        public static Underlying preDecrement(Underlying obj) { return new Underlying(--obj.mValue); }
        public static Underlying assignFromInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs) {
            // Like assign, but the value comes from an Int32; lhs is overwritten and a copy is
            // returned.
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
            // Mutates the Int32 argument rather than a holder, and returns lhs.copy().
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        /**
         * With an Int32 on the left, bitAnd and bitOr give back an Int32. The Alt forms, bitXor,
         * add and subtract give back an Underlying, so pick the overload by the result type
         * needed.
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
         * Flips all 32 bits, so None becomes -1 and Selected becomes -2. Such results match no
         * constant, and toState throws on them.
         */
        public Underlying complement() { return new Underlying(~mValue); }
        public static Underlying complement(Underlying value) { return value.complement(); }
        /**
         * Returns true for every value, including combinations and bits that no constant uses.
         */
        public boolean isValid() { return true; }
        public static Underlying fromState(com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState state) { return state.mUnderlyingValue; }
        public static Underlying combine(java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState> states) {
            // An empty set gives 0; {Selected, Focus} gives 1 | 16 = 17.
            int t_value = 0;
            for (final com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState state : states) {
                t_value |= state.mUnderlyingValue.mValue;
            }
            return new Underlying(t_value);
        }
        public static com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState toState(Underlying value) {
            // Needs an exact match with one constant. 0 returns None, but 17 (Selected | Focus)
            // matches nothing and throws IllegalArgumentException, so combined values need toSet.
            for (final com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState state : com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState.values()) {
                if (state.mUnderlyingValue.mValue == value.mValue) {
                    return state;
                }
            }
            throw new java.lang.IllegalArgumentException();
        }
        // Collects every state whose bits are all contained in the value
        public static java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState> toSet(Underlying value) {
            com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState a_values[] = com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState.values();
            // Enum arrays sort by ordinal, so states are tested in declaration order, from None to
            // Toolbar.
            Arrays.sort(a_values);
            java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState> result = java.util.EnumSet.noneOf(com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState.class);
            int t_value = value.mValue;
            for (final com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState state : a_values) {
                // None has value 0, so this test always passes for it and every result contains
                // None. Tracing 17: None is added, Selected takes 1 and leaves 16, Focus takes 16
                // and leaves 0, giving {None, Selected, Focus}.
                if((state.mUnderlyingValue.mValue & t_value) == state.mUnderlyingValue.mValue) {
                    // The matched bits are all set in t_value, so the subtraction clears exactly
                    // those bits and no later constant can claim them again.
                    t_value -= state.mUnderlyingValue.mValue;
                    result.add(state);
                }
            }
            // Bits left in t_value that match no constant, such as 64, are dropped without error;
            // toSet(64) returns just {None}.
            return result;
        }
        @Override
        public java.lang.Enum<?> toEnum() { return toState(this); }
        @Override
        public java.util.EnumSet<?> toEnumSet() { return toSet(this); }
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object value) {
            // Equality needs the exact Underlying class, so an Int32 or a subclass holding the
            // same number compares unequal.
            if(value == null) return new com.belnevo.sfxnet.System.Boolean(false);
            if(!value.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)value).mValue);
        }
        protected com.belnevo.sfxnet.System.Int32 valueHashCode() {
            // Equal values give equal hashes, which keeps this consistent with valueEquals.
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            // Builds a new assembly object on each call.
            return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
        }
        @Override
        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }
        @Override
        public com.belnevo.sfxnet.internal.CopyableValue copyValue() { return copy(); }
        /**
         * and and mask compute the same as bitAnd. combine(a, b) computes bitOr and overloads the
         * EnumSet combine, and notEqual matches isNotEqual.
         */
        public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
    }
}
