/*
 * Defines a two-constant enum whose constants each carry a mutable integer wrapper, Underlying,
 * built on the sfxnet Enum base class. Underlying supplies value-style operators (bitwise,
 * arithmetic, comparison, increment and decrement) in three overload families: wrapper with
 * wrapper, wrapper with Int32, and Int32 with wrapper. Each operator builds a fresh result, but
 * the assign, assignFrom and increment/decrement forms also write into an argument. combine ORs a
 * set of constants into one wrapper, toEnumSet splits a wrapper back into the constants whose bits
 * it holds, and toLayoutTarget maps an exact value to a single constant. Each constant builds its
 * wrapper once and hands out that same instance, so its state is shared by every caller.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Declaration order sets each constant's ordinal, and toEnumSet tests constants in that order
 * after sorting; each constant passes its int to the private constructor, which wraps it once.
 */
public enum LayoutTarget {
    AnchorPoint(Underlying.AnchorPoint),
    Border(Underlying.Border);

    /**
     * This one object per constant is returned as-is by getUnderlyingValue, and its mValue is
     * public and mutable, so a write to it changes what the constant reports to combine,
     * toLayoutTarget and toEnumSet for every caller.
     */
    public final Underlying mUnderlyingValue;

    private LayoutTarget(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * Holds one int in mValue: operators build new wrappers, while copyFrom, assign, the
     * assignFrom forms and the increment/decrement helpers write into an existing one.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        //region Static fields

        public static final int AnchorPoint = 1;

        /**
         * Each constant occupies its own single bit, so a subset round-trips: {AnchorPoint,
         * Border} combines to 3, and toEnumSet(3) returns both again.
         */
        public static final int Border = 2;

        //endregion

        //region Fields

        public int mValue;

        //endregion

        //region C-tor

        public Underlying() {
            // The default value 0 matches no constant here, so toLayoutTarget on it throws and
            // toEnumSet on it returns an empty set.
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying(LayoutTarget value) {
            // Copies the constant's value through assign instead of keeping a reference, so later
            // writes to this wrapper leave the constant unchanged.
            assign(value.mUnderlyingValue);
        }

        //endregion

        //region Operators

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            // The base class copies its own state first; the cast below needs object to be an
            // Underlying.
            super.copyFrom(object);
            mValue = ((Underlying)object).mValue;
            return this;
        }

        public Underlying assign(Underlying source) {
            // Returns this same instance, now holding source's value, so the call can be chained.
            return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)source);
        }

        // Stores the value in target and returns a copy of the updated target.
        public static Underlying assignFrom(Underlying target, Underlying source) {
            target.mValue = source.mValue;
            return target.copy();
        }

        /**
         * and gives the same result as bitwiseAnd, and or the same as bitwiseOr; each returns a
         * new wrapper and leaves both inputs unchanged, e.g. 3 and 2 gives 2.
         */
        public static Underlying and(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying or(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying xor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        /**
         * Uses Java int arithmetic, so results wrap on overflow and may match no constant:
         * AnchorPoint plus Border gives 3, which toLayoutTarget rejects.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        /**
         * Comparisons read only mValue and wrap the outcome in the library's Boolean type rather
         * than a Java boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean valueEquals(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying lhs, Underlying rhs) {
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
         * Changes the argument in place and returns a new wrapper with the value from before: 1
         * becomes 2 and the result holds 1, whereas preIncrement returns 2. Applied to a
         * constant's shared wrapper, this changes that constant.
         */
        public static Underlying postIncrement(Underlying value) {
            return new Underlying(value.mValue++);
        }

        public static Underlying preIncrement(Underlying value) {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(Underlying value) {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(Underlying value) {
            return new Underlying(--value.mValue);
        }

        //endregion

        //region Methods

        public static Underlying assignFromInt32(Underlying target, Int32 source) {
            // Like assignFrom but taking an Int32 source; target keeps the new value and a
            // separate copy is returned.
            target.mValue = source.mValue;
            return target.copy();
        }

        public static Underlying and(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying or(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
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

        public static com.belnevo.sfxnet.System.Boolean valueEquals(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying lhs, Int32 rhs) {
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
         * Writes into the Int32 target, which keeps the new value, and returns the result of its
         * duplicate().
         */
        public static Int32 assignFromUnderlying(Int32 target, Underlying source) {
            target.mValue = source.mValue;
            return target.duplicate();
        }

        /**
         * With an Int32 on the left, and and or return Int32, while bitwiseAnd, bitwiseOr, xor,
         * add and subtract return Underlying.
         */
        public static Int32 and(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue & rhs.mValue);
        }

        public static Int32 or(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr(Int32 lhs, Underlying rhs) {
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

        public static com.belnevo.sfxnet.System.Boolean valueEquals(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEquals(Int32 lhs, Underlying rhs) {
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

        //endregion

        //region Conversions

        public static Underlying from(Int32 value) {
            // Accepts any int without a range check, even one that matches no constant.
            return new Underlying(value.mValue);
        }

        public static Int32 to(Underlying value) {
            return new Int32(value.mValue);
        }

        //endregion

        public Underlying bitwiseNot() {
            // Flips all 32 bits: AnchorPoint (1) becomes -2, which matches no constant, and
            // toEnumSet on it yields only Border because bit 2 is set in -2.
            return new Underlying(~mValue);
        }

        public static Underlying bitwiseNot(Underlying value) {
            return new Underlying(~value.mValue);
        }

        public boolean isEmpty() {
            // Returns false for every value, including 0.
            return false;
        }

        public static Underlying getUnderlyingValue(LayoutTarget oak_enum) {
            // Gives the constant's shared instance, not a copy; take copy() first if the value
            // will be changed.
            return oak_enum.mUnderlyingValue;
        }

        public static Underlying combine(EnumSet<LayoutTarget> enumSet) {
            // An empty set leaves result at 0; {AnchorPoint, Border} gives 1 | 2 = 3.
            int result = 0;
            for(LayoutTarget item : enumSet) {
                result |= item.mUnderlyingValue.mValue;
            }

            return new Underlying(result);
        }

        public static LayoutTarget toLayoutTarget(Underlying value) {
            // Matches only exact values, so a combined value such as 3 finds no constant and
            // reaches the exception.
            for(LayoutTarget item : LayoutTarget.values()) {
                if(item.mUnderlyingValue.mValue == value.mValue) {
                    return item;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all set in the value.
        public static EnumSet<LayoutTarget> toEnumSet(Underlying value) {
            LayoutTarget[] values = LayoutTarget.values();
            // values() returns a new array on each call, so this sort stays local; enum natural
            // order is declaration order.
            Arrays.sort(values);

            int value2 = value.mValue;
            EnumSet<LayoutTarget> enumSet = EnumSet.noneOf(LayoutTarget.class);
            for(LayoutTarget item : values) {
                // A constant is taken only when all its bits remain in value2, and its value is
                // then removed. For 3, AnchorPoint matches and value2 becomes 2, then Border
                // matches and value2 becomes 0. Bits that no constant uses, such as 4, are
                // ignored.
                if((item.mUnderlyingValue.mValue & value2) == item.mUnderlyingValue.mValue) {
                    value2 -= item.mUnderlyingValue.mValue;
                    enumSet.add(item);
                }
            }

            return enumSet;
        }

        public Enum<?> toEnum() {
            // Throws IllegalArgumentException unless mValue equals exactly one constant's value.
            return toLayoutTarget(this);
        }

        public EnumSet<?> toFlagSet() {
            return toEnumSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean equals(com.belnevo.sfxnet.System.Object obj) {
            if(obj == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // Requires the exact class Underlying, so a subclass instance is unequal even when its
            // mValue matches.
            if(!obj.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashcode() {
            // Adds the class hash to mValue with int wraparound; equal values give equal codes, in
            // line with equals above.
            return new Int32(mValue + Underlying.class.hashCode());
        }

        public com.belnevo.sfxnet.System.Enum cloneAsEnum() {
            return copy();
        }

        public com.belnevo.sfxnet.internal.Convertible cloneAsConvertible() {
            return copy();
        }

        public Underlying copy() {
            // cloneAsEnum, cloneAsConvertible, assignFrom and assignFromInt32 all obtain their
            // copies here.
            return (Underlying)memberwiseClone();
        }

        public static Assembly GetAssembly() {
            // Creates a new assembly object on every call instead of reusing one.
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
