/*
 * Defines four persistence flags, each owning one bit, and a mutable integer wrapper, Underlying,
 * that the surrounding framework uses in their place. Each constant holds one Underlying instance
 * with its bit value. Callers combine, mask and compare those values through static operators that
 * return new objects. They convert between raw values and the enum using fromSet, toSet and
 * toFlag. Only the static assign overloads, set, assignFrom and the increment and decrement
 * methods change an existing object. All other operations leave their operands untouched.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersFlags {
    /**
     * The bits are 1, 2, 4 and 16. No constant uses 8, so toSet silently drops that bit.
     */
    KeepOldValues(1),
    User(2),
    FullName(4),
    Java(16);

    /**
     * The field is final, but mValue inside it is not. of() hands out this very object. Mutating
     * it through static assign, set or an increment changes the constant's value for every user,
     * so copy it first.
     */
    public final Underlying mUnderlyingValue;

    private PersFlags(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * These are plain int mirrors of the enum's bits, for use where an int constant is needed.
         */
        public static final int KeepOldValues = 1;
        public static final int User = 2;
        public static final int FullName = 4;
        public static final int Java = 16;
        /**
         * The raw bit mask is public and mutable. Zero means no flag is set.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Copies the constant's value through assign rather than keeping its reference. The new
         * object can therefore be changed without touching the enum constant.
         */
        public Underlying(PersFlags flags) {
            this.assign(flags.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) {
            super.assignFrom(source);
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying assign(Underlying source) {
            return (Underlying)this.assignFrom((com.belnevo.sfxnet.System.Object)source);
        }

        public Underlying copy() {
            return (Underlying)this.duplicate();
        }

        /**
         * Writes right's value into left in place, then returns a copy. The caller gets a separate
         * object holding the same value, and left itself is also changed.
         */
        public static Underlying assign(Underlying left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * Gives the same result as bitAnd and returns a new object. For example, 6 & 3 gives 2,
         * which is User.
         */
        public static Underlying and(Underlying left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying or(Underlying left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitAnd(Underlying left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOr(Underlying left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xor(Underlying left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        /**
         * This is plain int arithmetic, so it can carry into other bits. For example, User + User
         * gives 4, which reads as FullName. Overflow wraps as Java int does.
         */
        public static Underlying add(Underlying left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Underlying left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Bumps the argument in place and returns its old value. For a value of 4, it returns 4
         * and leaves the argument at 5.
         */
        public static Underlying postIncrement(Underlying value) {
            return new Underlying(value.mValue++);
        }

        /**
         * Bumps the argument in place and returns the new value. For 4, both the argument and the
         * result end up at 5.
         */
        public static Underlying preIncrement(Underlying value) {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(Underlying value) {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(Underlying value) {
            return new Underlying(--value.mValue);
        }

        /**
         * These overloads take an Int32 as the right operand. Their results match the
         * Underlying-only versions above.
         */
        public static Underlying assign(Underlying left, Int32 right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        public static Underlying and(Underlying left, Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying or(Underlying left, Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitAnd(Underlying left, Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOr(Underlying left, Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xor(Underlying left, Int32 right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(Underlying left, Int32 right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Underlying left, Int32 right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Writes the flag value into the Int32 in place and returns a copy of that Int32.
         */
        public static Int32 assign(Int32 left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * With an Int32 on the left, and and or return an Int32. bitAnd, bitOr and the arithmetic
         * overloads below return an Underlying.
         */
        public static Int32 and(Int32 left, Underlying right) {
            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 or(Int32 left, Underlying right) {
            return new Int32(left.mValue | right.mValue);
        }

        public static Underlying bitAnd(Int32 left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOr(Int32 left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xor(Int32 left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(Int32 left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Int32 left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equal(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean less(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greater(Int32 left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Wraps the raw int without checking it, so values with no matching constant are accepted.
         */
        public static Underlying fromInt32(Int32 value) {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt32(Underlying value) {
            return new Int32(value.mValue);
        }

        /**
         * Flips all 32 bits. For example, ~2 gives -3, which has every other flag bit and the
         * unused bits set. Passed to toSet, that yields every constant except User.
         */
        public Underlying not() {
            return new Underlying(~this.mValue);
        }

        public static Underlying not(Underlying value) {
            return new Underlying(~value.mValue);
        }

        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the shared instance held by the constant, not a copy.
         */
        public static Underlying of(PersFlags flags) {
            return flags.mUnderlyingValue;
        }

        /**
         * ORs the bits of the set's members. For example, {KeepOldValues, Java} gives 17, and an
         * empty set gives 0.
         */
        public static Underlying fromSet(EnumSet<PersFlags> set) {
            int value = 0;
            for (PersFlags flags : set) {
                value |= flags.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Matches only a value equal to exactly one constant. A combination such as 3, or 0,
         * throws IllegalArgumentException. Use toSet for combined values.
         */
        public static PersFlags toFlag(Underlying value) {
            for (PersFlags flags : PersFlags.values()) {
                if (flags.mUnderlyingValue.mValue == value.mValue) {
                    return flags;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every flag whose bits are all contained in the value.
        public static EnumSet<PersFlags> toSet(Underlying value) {
            // Enum natural order is declaration order, so flags are visited by ascending bit: 1,
            // 2, 4, 16.
            PersFlags[] allFlags = PersFlags.values();
            Arrays.sort(allFlags);
            EnumSet set = EnumSet.noneOf(PersFlags.class);
            int remaining = value.mValue;
            for (PersFlags flags : allFlags) {
                // A flag is taken only when all of its bits are still in remaining.
                if ((flags.mUnderlyingValue.mValue & remaining) == flags.mUnderlyingValue.mValue) {
                    // The bits were just matched, so subtracting them clears them from remaining.
                    remaining -= flags.mUnderlyingValue.mValue;
                    set.add(flags);
                }
            }

            // Worked example for 6: 1 is skipped, 2 is taken (remaining 4), 4 is taken (remaining
            // 0), and 16 is skipped. The result is {User, FullName}. A value of 0 yields an empty
            // set.
            return set;
        }

        /**
         * Throws for combined or zero values, because toFlag does.
         */
        public Enum<?> toEnum() {
            return toFlag(this);
        }

        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        /**
         * Requires the exact Underlying class and compares only mValue.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsCore(com.belnevo.sfxnet.System.Object object) {
            if(object == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            } else if(!object.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            } else {
                return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)object).mValue);
            }
        }

        /**
         * Equal mValue values always give equal hashes, which keeps this consistent with
         * equalsCore.
         */
        protected Int32 hashCodeCore() {
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms_Base();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return this.copy();
        }

        public CloneableBase createCopy() {
            return this.copy();
        }
        /**
         * The aliases intersect, opBitwiseAnd, andMask and bitwiseAndAlt all compute left & right,
         * just as and does. isEqual, isNotEqual, notEqualTo and opInequality match equal and
         * notEqual.
         */
        public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        /**
         * Changes this object and returns this, unlike static assign, which returns a copy.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
        public static Underlying andMask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitwiseAndAlt(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
    }
}
