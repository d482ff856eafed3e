package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Only two positions exist, Near (0) and Far (2). They are not flags, and the value 1 matches no
 * constant.
 */
public enum AxisPosition {
    Near(0),
    Far(2);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Near = 0;
        public static final int Far = 2;

        public int mValue;
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        //---------------------------------------------------------------------

        public Underlying(AxisPosition enumeratedValue) {
            // The value is copied from the constant's Underlying, so this instance can change
            // without affecting the constant.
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
            return false;
        }

        //---------------------------------------------------------------------
        // Conversion between the merged and underlying forms

        public static Underlying of(AxisPosition enumeratedValue) {
            // This returns the constant's own instance, not a copy. Writing its public mValue
            // changes the constant for every user.
            return enumeratedValue.mUnderlyingValue;
        }

        /**
         * Combines a group of enumerated values into the corresponding underlying combined value.
         */
        public static Underlying combine(EnumSet<AxisPosition> enumeratedValues) {
            int underlyingValue = 0;
            for (AxisPosition enumeratedValue : enumeratedValues) {
                // Since Near is 0, {Near, Far} combines to 2, the same as Far alone.
                underlyingValue |= enumeratedValue.mUnderlyingValue.mValue;
            }
            return new Underlying(underlyingValue);
        }

        /**
         * Converts the underlying value to its enumerated equivalent.
         * @throws IllegalArgumentException If the underlying value does not represent a single item from the given enumeration type.
         */
        public static AxisPosition toEnum(Underlying underlyingValue) {
            for (AxisPosition enumeratedValue : AxisPosition.values()) {
                if (enumeratedValue.mUnderlyingValue.mValue == underlyingValue.mValue) {
                    return enumeratedValue;
                }
            }
            // Any value other than 0 or 2 throws, for example 1.
            throw new IllegalArgumentException();
        }

        /**
         * Converts the underlying combined value to its set of enumerated equivalents.
         */
        public static EnumSet<AxisPosition> toEnumSet(Underlying underlyingValue) {
            AxisPosition[] enumeratedValues = AxisPosition.values();
            // Sorting by ordinal puts Near before Far.
            Arrays.sort(enumeratedValues);
            EnumSet<AxisPosition> enumeratedSet = EnumSet.noneOf(AxisPosition.class);
            int othersSum = underlyingValue.mValue;
            for (AxisPosition others : enumeratedValues) {
                // Near (0) always matches. A value of 2 yields {Near, Far}, a value of 1 yields
                // {Near} only, and unknown bits are dropped.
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
            if (!obj.getClass().equals(Underlying.class)) {
                // The exact-class check means subclasses never compare equal.
                return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        /**
         * Returns a hashing code.
         */
        protected int hashCodeValue() {
            // Equal values give equal hashes, which matches valueEquals.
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

    private AxisPosition(int underlyingValue) {
        // Each constant owns a single Underlying, created once.
        mUnderlyingValue = new Underlying(underlyingValue);
    }

}
