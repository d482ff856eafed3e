/*
 * Pairs seven pie and doughnut enum constants, numbered 0 to 6, with a mutable integer wrapper,
 * Underlying, that lets them be used as an sfxnet Enum. Each constant stores the wrapper made in
 * its constructor. Static helpers go from a constant to that wrapper and from a wrapper back to
 * the constant with the same mValue. Wrappers also convert to and from EnumSets through bitwise OR
 * and AND. Equality and hashing here come from overrides of equalsUnderlying and computeHash.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum VectorPieTemplate {
    None(0),
    PieDefault(1),
    PieBasic(2),
    PieMetal(3),
    DoughnutDefault(4),
    DoughnutBasic(5),
    DoughnutMetal(6);

    /**
     * Run once per constant during class initialization, so None through DoughnutMetal each own a
     * wrapper holding 0 through 6.
     */
    private VectorPieTemplate(int nValue) {
        mUnderlyingValue = new Underlying(nValue);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;

        public static final int PieDefault = 1;

        public static final int PieBasic = 2;

        public static final int PieMetal = 3;

        public static final int DoughnutDefault = 4;

        public static final int DoughnutBasic = 5;

        public static final int DoughnutMetal = 6;

        /**
         * Public and non-final, so any holder can change a wrapper's number, even a constant's
         * own.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int nValue) {
            mValue = nValue;
        }

        /**
         * Copies the constant's number into a new wrapper instead of sharing the stored one.
         */
        public Underlying(VectorPieTemplate value) {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            // The base copy happens first, then mValue is copied; a non-Underlying argument throws
            // ClassCastException.
            super._shallowCopyFrom(obj);
            mValue = ((Underlying) obj).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value) {
            return (Underlying) _shallowCopyFrom(value);
        }

        public Underlying copyValue() {
            return (Underlying) _memberwiseClone();
        }

        public static Underlying ofValue(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying value) {
            return value.mValue;
        }

        public static int getEnumValue(com.belnevo.sfxnet.System.Enum value) {
            return getValue((Underlying) value);
        }

        public static int getObjectValue(com.belnevo.sfxnet.System.Object value) {
            return getValue((Underlying) value);
        }

        @Override
        public boolean isFlagsEnum() {
            return false;
        }

        /**
         * Returns the constant's shared instance; writing to it changes that constant for all
         * later callers.
         */
        public static Underlying toUnderlying(VectorPieTemplate value) {
            return value.mUnderlyingValue;
        }

        public static Underlying fromFlags(EnumSet<VectorPieTemplate> flags) {
            // ORs members together from 0: {PieBasic, DoughnutDefault} gives 2 | 4 = 6, and an
            // empty set gives 0.
            int uValue = 0;
            for (VectorPieTemplate currValue : flags) {
                uValue |= currValue.mUnderlyingValue.mValue;
            }
            return new Underlying(uValue);
        }

        public static VectorPieTemplate toTemplate(Underlying underlying) {
            // Returns the first constant in declaration order whose mValue is equal; a value such
            // as 8 matches nothing and leads to IllegalArgumentException.
            for (VectorPieTemplate currValue : VectorPieTemplate.values()) {
                if (currValue.mUnderlyingValue.mValue == underlying.mValue) {
                    return currValue;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<VectorPieTemplate> toFlags(Underlying underlying) {
            VectorPieTemplate[] values = VectorPieTemplate.values();
            // Natural order of an enum is declaration order, here also ascending mValue from 0 to
            // 6.
            Arrays.sort(values);

            EnumSet<VectorPieTemplate> flags = EnumSet.<VectorPieTemplate> noneOf(VectorPieTemplate.class);
            int uValue = underlying.mValue;

            for (VectorPieTemplate currValue : values) {
                // Keeps a constant when all of its bits remain in uValue, then subtracts them. For
                // mValue 5: None is kept, PieDefault (1 & 5 = 1) leaves 4, PieBasic and PieMetal
                // fail against 4, and DoughnutDefault (4 & 4 = 4) leaves 0. The result is {None,
                // PieDefault, DoughnutDefault}.
                if ((currValue.mUnderlyingValue.mValue & uValue) == currValue.mUnderlyingValue.mValue) {
                    uValue -= currValue.mUnderlyingValue.mValue;
                    flags.add(currValue);
                }
            }
            return flags;
        }

        @Override
        public java.lang.Enum<?> toEnum() {
            return toTemplate(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toFlags(this);
        }

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object object) {
            if (object == null) {
                return false;
            }

            // Accepts only the exact Underlying class, so a subclass is never equal even with the
            // same mValue.
            if (!(object.getClass().equals(Underlying.class))) {
                return false;
            }

            return mValue == ((Underlying) object).mValue;
        }

        @Override
        protected int computeHash() {
            // Matches equalsUnderlying: equal mValue always produces an equal hash.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return this.copyValue();
        }

        @Override
        public CloneableValue cloneValue() {
            return this.copyValue();
        }

    }
}
