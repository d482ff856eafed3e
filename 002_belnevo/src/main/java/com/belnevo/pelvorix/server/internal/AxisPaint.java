/*
 * Parts of an axis to paint, plus marker bits, as flag values that can be ORed together;
 * Underlying holds the int form and reports isFlags as true. combine ORs a set of constants into
 * one Underlying, toEnumSet splits an int back into the constants whose bits it holds, and toEnum
 * maps an int only to a constant with exactly that value. Each constant owns one Underlying, built
 * in its constructor and reached through mUnderlyingValue or of.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each value apart from None and All is a single bit; All is 31, which holds Axis, Grid, Labels,
 * Title and CustomGrid but not ScaleBreak (32).
 */
public enum AxisPaint {
    None(0),
    Axis(1),
    Grid(2),
    Labels(4),
    Title(8),
    CustomGrid(16),
    ScaleBreak(32),
    All(31),
    Before(2048),
    After(1024),
    Detected(8192),
    DetectedTitle(16384),
    DetectedScroll(32768);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        public static final int Axis = 1;
        public static final int Grid = 2;
        public static final int Labels = 4;
        public static final int Title = 8;
        public static final int CustomGrid = 16;
        public static final int ScaleBreak = 32;
        public static final int All = 31;
        public static final int Before = 2048;
        public static final int After = 1024;
        public static final int Detected = 8192;
        public static final int DetectedTitle = 16384;
        public static final int DetectedScroll = 32768;

        /**
         * A combined value can hold a set of bits that belongs to no single constant, such as Grid
         * plus Labels (6).
         */
        public int mValue;
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        //---------------------------------------------------------------------

        public Underlying(AxisPaint enumeratedValue) {
            // Copies the constant's value through copyFrom, so this object does not share the
            // constant's Underlying.
            copyFrom(enumeratedValue.mUnderlyingValue);
        }

        //---------------------------------------------------------------------
        // Cloning

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            return (Underlying)_shallowCopyFrom(source);
        }

        public Underlying copy() {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromValue(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying underlying) {
            return underlying.mValue;
        }

        public static int valueFromEnum(com.belnevo.sfxnet.System.Enum enumerated) {
            return getValue((Underlying)enumerated);
        }

        public static int valueFromObject(com.belnevo.sfxnet.System.Object object) {
            return getValue((Underlying)object);
        }

        public boolean isFlags() {
            // Reports the values as bit flags, unlike AxisFormat, whose Underlying returns false.
            return true;
        }

        //---------------------------------------------------------------------
        // Conversion between the merged and underlying forms

        public static Underlying of(AxisPaint enumeratedValue) {
            // Returns the constant's own shared Underlying, not a copy, so changing its mValue
            // would alter that constant for every later caller.
            return enumeratedValue.mUnderlyingValue;
        }

        /**
         * Combines a group of enumerated values into the corresponding underlying combined value.
         */
        public static Underlying combine(EnumSet<AxisPaint> enumeratedValues) {
            int underlyingValue = 0;
            for (AxisPaint enumeratedValue : enumeratedValues) {
                // Example: {Grid, Labels} gives 2 | 4 = 6; adding All to the set gives 31, since
                // its bits already cover both.
                underlyingValue |= enumeratedValue.mUnderlyingValue.mValue;
            }
            return new Underlying(underlyingValue);
        }

        /**
         * Converts the underlying value to its enumerated equivalent.
         * @throws IllegalArgumentException If the underlying value does not represent a single item from the given enumeration type.
         */
        public static AxisPaint toEnum(Underlying underlyingValue) {
            // Only an exact value match returns: 6 has no constant of its own and throws, while 31
            // returns All rather than its parts.
            for (AxisPaint enumeratedValue : AxisPaint.values()) {
                if (enumeratedValue.mUnderlyingValue.mValue == underlyingValue.mValue) {
                    return enumeratedValue;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Converts the underlying combined value to its set of enumerated equivalents.
         */
        public static EnumSet<AxisPaint> toEnumSet(Underlying underlyingValue) {
            AxisPaint[] enumeratedValues = AxisPaint.values();
            // Sorting by enum order keeps declaration order, so the single bits from Axis to
            // ScaleBreak are tested before All, and Before before After.
            Arrays.sort(enumeratedValues);
            EnumSet<AxisPaint> enumeratedSet = EnumSet.noneOf(AxisPaint.class);
            int othersSum = underlyingValue.mValue;
            for (AxisPaint others : enumeratedValues) {
                // Trace for 31: None matches, as 0 always does, then Axis, Grid, Labels, Title and
                // CustomGrid each take their bit, leaving 0, so ScaleBreak and All fail and All
                // itself never appears. For 6 the result is {None, Grid, Labels}.
                if ((others.mUnderlyingValue.mValue & othersSum) == others.mUnderlyingValue.mValue) {
                    othersSum -= others.mUnderlyingValue.mValue;
                    enumeratedSet.add(others);
                }
            }
            return enumeratedSet;
        }

        //---------------------------------------------------------------------

        /**
         * Calls {@link #toEnum(Underlying)} on this instance.
         * @throws IllegalArgumentException If the underlying value does not represent a single item from the given enumeration type.
         */
        public Enum<?> asEnum() {
            return toEnum(this);
        }

        /**
         * Calls {@link #toEnumSet(Underlying)} on this instance.
         */
        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        //---------------------------------------------------------------------
        // Value semantics

        /**
         * Returns true if and only if /obj/ is non-null, is exactly an Underlying and has the same value as this instance.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            // This is an exact class match, so a subclass instance with the same value still
            // compares unequal.
            if (!obj.getClass().equals(Underlying.class)) {
                return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        /**
         * Returns a hashing code.
         */
        protected int hashCodeValue() {
            // Equal values always give equal hashes, which keeps the hash consistent with
            // valueEquals.
            return Underlying.class.hashCode() + mValue;
        }

        //---------------------------------------------------------------------
        // Type members

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        //---------------------------------------------------------------------

        public com.belnevo.sfxnet.System.Enum copyUnderlying() {
            return copy();
        }

        public CloneableValue copyCloneable() {
            return copy();
        }

    }

    public final Underlying mUnderlyingValue;

    private AxisPaint(int underlyingValue) {
        mUnderlyingValue = new Underlying(underlyingValue);
    }

}
