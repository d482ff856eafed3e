/*
 * Defines six single-bit toolbar flags (1 to 32) and Underlying, a mutable int wrapper that holds
 * any combination of them. Its static helpers do bitwise, arithmetic and comparison operations on
 * two Underlying values, or mixed with Int32, in either operand order. Most helpers return a new
 * Underlying or Int32 and leave the operands untouched. The assign forms and the increment and
 * decrement forms write into their argument. Conversion helpers move between the raw int, a single
 * ToolFlags constant and an EnumSet.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ToolFlags {
    HasSelectors(1),
    ShowTextOnly(2),
    Dirty(4),
    Vertical(8),
    Hidden(16),
    Processing(32);

    /**
     * Each constant owns this instance. fromFlag returns the very same object, so mutating its
     * mValue changes the value seen through the constant everywhere.
     */
    public final Underlying mUnderlyingValue;

    ToolFlags(int uVal) {
        this.mUnderlyingValue = new Underlying(uVal);
    }

    /**
     * A value can combine flags: HasSelectors | Vertical is 1 | 8 = 9, which matches no single
     * constant.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int HasSelectors = 1;
        public static final int ShowTextOnly = 2;
        public static final int Dirty = 4;
        public static final int Vertical = 8;
        public static final int Hidden = 16;
        public static final int Processing = 32;

        /**
         * Public and unrestricted, so it may hold bits outside the six defined flags, including
         * negative values.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        public Underlying(ToolFlags value) {
            // Goes through assignFrom, which copies the value, so the new object does not share
            // the constant's instance.
            assignFrom(value.mUnderlyingValue);
        }

        @Override
        public Object copyFrom(Object source)
        {
            super.copyFrom(source);
            // source must be an Underlying, otherwise the cast throws ClassCastException.
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying assignFrom(Underlying source) {
            return (Underlying)copyFrom((Object)source);
        }

        public Underlying copy() {
            return (Underlying)cloneSafely();
        }

        public static Underlying assign(Underlying dst, Underlying src)
        {
            // Writes into dst, then returns a copy so that later changes to the result leave dst
            // alone.
            dst.mValue = src.mValue;
            return dst.copy();
        }

        public static Underlying and(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitwiseAnd(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying or(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseOr(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying xor(Underlying a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        /**
         * Plain int addition, not a flag union: Dirty + Dirty is 4 + 4 = 8, which equals Vertical,
         * whereas or gives 4. Overflow wraps as Java int arithmetic does.
         */
        public static Underlying add(Underlying a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying subtract(Underlying a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static Boolean isEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean isNotEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean isLessOrEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue <= b.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue >= b.mValue);
        }

        public static Boolean isLess(Underlying a, Underlying b) {
            return new Boolean(a.mValue < b.mValue);
        }

        public static Boolean isGreater(Underlying a, Underlying b) {
            return new Boolean(a.mValue > b.mValue);
        }

        public static Underlying postIncrement(Underlying a) {
            // Mutates a and returns its old value: for a = 4 the result holds 4 and a becomes 5.
            return new Underlying(a.mValue++);
        }

        public static Underlying preIncrement(Underlying a) {
            // Mutates a and returns the new value: for a = 4 both the result and a hold 5.
            return new Underlying(++a.mValue);
        }

        public static Underlying postDecrement(Underlying a) {
            return new Underlying(a.mValue--);
        }

        public static Underlying preDecrement(Underlying a) {
            return new Underlying(--a.mValue);
        }

        public static Underlying assignInt(Underlying dst, Int32 src)
        {
            // The mixed Int32 forms read Int32.mValue directly and follow the same rules as the
            // Underlying-only forms.
            dst.mValue = src.mValue;
            return dst.copy();
        }

        public static Underlying andInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseAndInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying orInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitwiseOrInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xorInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractInt(Underlying left, Int32 right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static Boolean isEqualInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue == right.mValue);
        }

        public static Boolean isNotEqualInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue != right.mValue);
        }

        public static Boolean isLessOrEqualInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue <= right.mValue);
        }

        public static Boolean isGreaterOrEqualInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue >= right.mValue);
        }

        public static Boolean isLessInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue < right.mValue);
        }

        public static Boolean isGreaterInt(Underlying left, Int32 right) {
            return new Boolean(left.mValue > right.mValue);
        }

        public static Int32 assignFromUnderlying(Int32 dst, Underlying src)
        {
            // Writes the flag bits into the Int32 argument in place and returns a copy of it.
            dst.mValue = src.mValue;
            return dst.copy();
        }

        public static Int32 andFromUnderlying(Int32 left, Underlying right) {
            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 orFromUnderlying(Int32 left, Underlying right) {
            return new Int32(left.mValue | right.mValue);
        }

        public static Underlying bitwiseAndToUnderlying(Int32 left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOrToUnderlying(Int32 left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xorToUnderlying(Int32 left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addToUnderlying(Int32 left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractToUnderlying(Int32 left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static Boolean isEqualToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue == right.mValue);
        }

        public static Boolean isNotEqualToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue != right.mValue);
        }

        public static Boolean isLessOrEqualToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue <= right.mValue);
        }

        public static Boolean isGreaterOrEqualToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue >= right.mValue);
        }

        public static Boolean isLessToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue < right.mValue);
        }

        public static Boolean isGreaterToUnderlying(Int32 left, Underlying right) {
            return new Boolean(left.mValue > right.mValue);
        }

        public static Underlying fromInt32(Int32 value) {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt32(Underlying value) {
            return new Int32(value.mValue);
        }

        public static Underlying complementOf(Underlying value) {
            // Flips all 32 bits, so bits beyond the flags are set too: ~4 is -5.
            return new Underlying(~value.mValue);
        }

        public Underlying complement() {
            return new Underlying(~this.mValue);
        }

        public boolean hasValue() {
            // Always true; an Underlying never represents a missing value.
            return true;
        }

        public static Underlying fromFlag(ToolFlags toolFlag) {
            return toolFlag.mUnderlyingValue;
        }

        public static Underlying fromFlags(EnumSet<ToolFlags> toolFlags) {
            // ORs the members together; an empty set gives 0.
            int uVal = 0;
            for (ToolFlags toolFlag : toolFlags) {
                uVal |= toolFlag.mUnderlyingValue.mValue;
            }

            return new Underlying(uVal);
        }

        public static ToolFlags toFlag(Underlying uVal) {
            for(ToolFlags toolFlag : ToolFlags.values()) {
                // Matches only an exact single-flag value: 3 (HasSelectors | ShowTextOnly) or 0
                // falls through to the exception.
                if (toolFlag.mUnderlyingValue.mValue == uVal.mValue) {
                    return toolFlag;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<ToolFlags> toFlags(Underlying uVal) {
            ToolFlags[] toolFlags = ToolFlags.values();
            // Enum natural order is declaration order, which is already ascending by bit, so
            // sorting keeps 1, 2, 4, ... 32.
            Arrays.sort(toolFlags);

            EnumSet<ToolFlags> res = EnumSet.noneOf(ToolFlags.class);

            // Collect every flag whose bits are all set in the value.
            int i = uVal.mValue;
            for (ToolFlags toolFlag : toolFlags) {
                if ((toolFlag.mUnderlyingValue.mValue & i) == toolFlag.mUnderlyingValue.mValue) {
                    // Every flag is one bit, so subtracting it only clears that bit. Example: 13 =
                    // 8 + 4 + 1 yields {HasSelectors, Dirty, Vertical}. 0 yields an empty set, -1
                    // yields all six, and bits above 32 are ignored.
                    i -= toolFlag.mUnderlyingValue.mValue;
                    res.add(toolFlag);
                }
            }

            return res;
        }

        public Enum<?> asEnum() {
            // Throws IllegalArgumentException for combined or zero values, because it relies on
            // toFlag.
            return toFlag(this);
        }

        public EnumSet<?> asEnumSet() {
            return toFlags(this);
        }

        protected Boolean valueEquals(Object rhs)
        {
            if (rhs == null) {
                return new Boolean(false);
            }
            // The class must match exactly, so an instance of a subclass never compares equal even
            // when the bits match.
            if (!rhs.getClass().equals(Underlying.class)) {
                return new Boolean(false);
            }
            return new Boolean(this.mValue == ((Underlying)rhs).mValue);
        }

        protected Int32 valueHashCode() {
            // Equal values give equal hashes, which is consistent with valueEquals.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }

        public com.belnevo.sfxnet.System.Enum toEnumValue() {
            // Both conversions return a copy, so a caller can key or store the value without
            // sharing this mutable instance.
            return copy();
        }

        public com.belnevo.sfxnet.internal.CloneableBase toKey() {
            return copy();
        }
        public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        /**
         * Same result as complement, not a boolean negation: not(1) is -2.
         */
        public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
        public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
    }
}
