package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each constant's number is a distinct power of two, so combinations stay recoverable: Left with
 * Bottom is 1 | 8 = 9, and no other pair or triple gives 9.
 */
public enum RectangleDock {
    Left(1),
    Top(2),
    Right(4),
    Bottom(8);
    
    /**
     * Built once per constant; toUnderlying returns this very instance, while the
     * Underlying(RectangleDock) constructor copies its mValue into a new object.
     */
    public final Underlying mUnderlyingValue;

    private RectangleDock(int underlyingValue) {
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }

    // Integer value behind a RectangleDock, with the operator helpers of the .NET runtime layer.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Same numbers as the enum constants, usable where a plain int is needed.
         */
        public static final int BOTTOM = 8;
        public static final int LEFT = 1;
        public static final int RIGHT = 4;
        public static final int TOP = 2;
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        public Underlying(RectangleDock value) {
            // Runs the same copy path as copyFrom(Object), so the new object takes the base fields
            // and mValue from the constant's instance.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
            // Base fields are copied first, then mValue; the cast throws ClassCastException if
            // source is not an Underlying.
            super.copyFrom(source);
            this.mValue = ((Underlying) source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            // Widening to the base type sends the call to the override above, which does the real
            // work.
            return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) source);
        }

        public Underlying copy() {
            // The cast requires shallowCopy to yield an Underlying.
            return (Underlying) shallowCopy();
        }

        public static Underlying assign(Underlying lhs, Underlying rhs) {
            // lhs itself is overwritten; the caller gets copy() of lhs after the change, not lhs.
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        public static Underlying bitwiseAnd(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd2(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr2(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseXor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Underlying lhs, Underlying rhs) {
            // Plain Java int arithmetic with no range check: Integer.MAX_VALUE plus 1 wraps to
            // Integer.MIN_VALUE, and sums like Left + Left = 2 read back as Top, not as a
            // combination.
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
         * Postfix form: with rhs at 2, rhs becomes 3 and the returned object holds 2.
         */
        public static Underlying postIncrement(Underlying rhs) {
            int i = rhs.mValue;
            rhs.mValue = i + 1;
            return new Underlying(i);
        }

        /**
         * Prefix form: with rhs at 2, rhs becomes 3 and the returned object also holds 3, as a
         * separate object.
         */
        public static Underlying preIncrement(Underlying rhs) {
            rhs.mValue++;
            return new Underlying(rhs.mValue);
        }

        public static Underlying postDecrement(Underlying rhs) {
            int i = rhs.mValue;
            rhs.mValue = i - 1;
            return new Underlying(i);
        }

        public static Underlying preDecrement(Underlying rhs) {
            rhs.mValue--;
            return new Underlying(rhs.mValue);
        }

        /**
         * Mixed overloads read Int32.mValue directly; the result type follows the Underlying
         * operand.
         */
        public static Underlying assign(Underlying lhs, Int32 rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        public static Underlying bitwiseAnd(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd2(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr2(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseXor(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Here the Int32 operand is overwritten with the dock value, and its copy is returned.
         */
        public static Int32 assignInt(Int32 lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * With Int32 on the left, bitwiseAnd and bitwiseOr return Int32, whereas bitwiseAnd2,
         * bitwiseOr2, bitwiseXor, add and subtract return Underlying.
         */
        public static Int32 bitwiseAnd(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue & rhs.mValue);
        }

        public static Int32 bitwiseOr(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseAnd2(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitwiseOr2(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitwiseXor(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        public static Underlying fromInt32(Int32 rhs) {
            return new Underlying(rhs.mValue);
        }

        public static Int32 toInt32(Underlying rhs) {
            return new Int32(rhs.mValue);
        }

        public Underlying not() {
            return new Underlying(~this.mValue);
        }

        public static Underlying not(Underlying rhs) {
            return new Underlying(~rhs.mValue);
        }

        public boolean isEmpty() {
            // Returns false for every value, zero included.
            return false;
        }

        public static Underlying toUnderlying(RectangleDock dock) {
            return dock.mUnderlyingValue;
        }

        public static Underlying combineDocks(EnumSet<RectangleDock> docks) {
            // Starts from 0, so an empty set yields a value with no dock; EnumSet holds no
            // duplicates, so each bit is ORed at most once.
            int underlyingValue = 0;
            for (RectangleDock dock : docks) {
                underlyingValue |= dock.mUnderlyingValue.mValue;
            }
            return new Underlying(underlyingValue);
        }

        public static RectangleDock toDock(Underlying value) {
            for (RectangleDock dock : RectangleDock.values()) {
                if (dock.mUnderlyingValue.mValue == value.mValue) {
                    return dock;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every dock whose bits are all set in the value.
        public static EnumSet<RectangleDock> toDockSet(Underlying value) {
            RectangleDock[] docks = RectangleDock.values();
            // Enums sort by ordinal, giving Left, Top, Right, Bottom.
            Arrays.sort(docks);
            EnumSet set = EnumSet.noneOf(RectangleDock.class);
            int underlyingValue = value.mValue;
            for (RectangleDock dock : docks) {
                // Each matched bit is subtracted from the running value. Trace for 13: Left 1
                // matches, leaving 12; Top 2 & 12 is 0, skipped; Right 4 matches, leaving 8;
                // Bottom 8 matches, leaving 0; result is Left, Right, Bottom. Bits outside 1, 2,
                // 4, 8 are ignored.
                if ((dock.mUnderlyingValue.mValue & underlyingValue) == dock.mUnderlyingValue.mValue) {
                    underlyingValue -= dock.mUnderlyingValue.mValue;
                    set.add(dock);
                }
            }
            return set;
        }

        public java.lang.Enum<?> asEnum() {
            return toDock(this);
        }

        public EnumSet<?> asEnumSet() {
            return toDockSet(this);
        }

        protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object source) {
            // Null and any class other than exactly Underlying compare unequal, so a subclass
            // instance or an Int32 holding the same number gives false.
            if (source == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (!source.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) source).mValue);
        }

        protected Int32 hashValue() {
            // Equal mValue gives equal hashes, matching equalsValue; the sum wraps on overflow
            // like any int addition.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly() {
            // Builds a new assembly object on every call.
            return new PelvoRix_WinForms_Adornments();
        }

        public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            // Both copyAsEnum and copyAsValue delegate to copy().
            return copy();
        }

        public CopyableValue copyAsValue() {
            return copy();
        }
        /**
         * Same result as bitwiseAnd for two Underlying operands.
         */
        public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
    }
}
