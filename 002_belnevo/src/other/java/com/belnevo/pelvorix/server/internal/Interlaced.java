/*
 * Pairs each Java enum constant with an Underlying wrapper holding its integer, so a value can
 * travel as a com.belnevo.sfxnet.System.Enum and be mapped back. Underlying converts between ints,
 * constants and EnumSets. toInterlaced needs an exact match, while toSet splits a value into the
 * constants whose bits it still contains.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.pr;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 *
 * Defines interlacing directions.
 *
 */
public enum Interlaced {
    /**
     * Because None is 0, toSet adds it for every value: anything ANDed with 0 equals 0.
     */
    None(0),
    Horizontal(1),
    Vertical(2);

    /**
     * Made once per constant; fromInterlaced hands out this shared instance, so its mValue must
     * not be changed.
     */
    public final Underlying mUnderlyingValue;

    private Interlaced(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        public static final int Horizontal = 1;
        public static final int Vertical = 2;
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Copies the constant's value into a new wrapper, unlike fromInterlaced, which returns the
         * shared one.
         */
        public Underlying(Interlaced interlaced) {
            this.copyFrom(interlaced.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom(object);
            this.mValue = ((Underlying) object).mValue;
            return this;
        }

        // Not a flags enumeration.
        public boolean g() {
            return false;
        }

        // The matching Java enum constant.
        public Enum<?> h() {
            return Interlaced.Underlying.toInterlaced(this);
        }

        // The Java enum constants contained in this value.
        public EnumSet<?> i() {
            return Interlaced.Underlying.toSet(this);
        }

        public static int toInt(Interlaced.Underlying underlying) {
            return underlying.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum e) {
            return Interlaced.Underlying.toInt((Interlaced.Underlying)e);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object object) {
            return Interlaced.Underlying.toInt((Interlaced.Underlying)object);
        }

        public static Interlaced.Underlying fromInt(int value) {
            return new Interlaced.Underlying(value);
        }

        public static Interlaced.Underlying fromInterlaced(Interlaced interlaced) {
            return interlaced.mUnderlyingValue;
        }

        /**
         * ORs the values of all constants in the set; an empty set gives 0. Example: {Horizontal,
         * Vertical} gives 3.
         */
        public static Interlaced.Underlying fromSet(EnumSet<Interlaced> set) {
            int value = 0;

            int i;
            for(Iterator it = set.iterator(); it.hasNext(); value |= i) {
                Interlaced e = (Interlaced)it.next();
                i = e.mUnderlyingValue.mValue;
            }

            return new Interlaced.Underlying(value);
        }

        /**
         * Returns the constant with exactly this value; any other value, such as 3, throws
         * IllegalArgumentException.
         */
        public static Interlaced toInterlaced(Interlaced.Underlying underlying) {
            Interlaced[] values;
            int count = (values = Interlaced.values()).length;

            for(int index = 0; index < count; ++index) {
                Interlaced e = values[index];
                if(e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order and adds each whose bits are all still
         * remaining, then removes those bits. Example: 3 gives None, Horizontal and Vertical; 2
         * gives None and Vertical, since 1 & 2 is 0.
         */
        public static EnumSet<Interlaced> toSet(Interlaced.Underlying underlying) {
            Interlaced[] values = Interlaced.values();
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(Interlaced.class);
            int remaining = underlying.mValue;
            Interlaced[] sorted;
            int count = (sorted = values).length;

            for(int index = 0; index < count; ++index) {
                Interlaced val = sorted[index];
                if((val.mUnderlyingValue.mValue & remaining) == val.mUnderlyingValue.mValue) {
                    remaining -= val.mUnderlyingValue.mValue;
                    set.add(val);
                }
            }

            return set;
        }

        public Interlaced.Underlying copyFrom(Interlaced.Underlying underlying) {
            return (Interlaced.Underlying)this._shallowCopyFrom(underlying);
        }

        /**
         * Returns a separate copy through _memberwiseClone; k and l both return this copy.
         */
        public Interlaced.Underlying cloneValue() {
            return (Interlaced.Underlying)this._memberwiseClone();
        }

        // Equal when the other object is exactly this type with the same value.
        protected boolean b(com.belnevo.sfxnet.System.Object object) {
            if (object == null) {
                return false;
            }
            if (!object.getClass().equals(Underlying.class)) {
                return false;
            }
            return this.mValue == ((Underlying) object).mValue;
        }

        // Hash code from the type and the value.
        protected int typedCopy() {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum k() {
            return this.cloneValue();
        }

        public pr l() {
            return this.cloneValue();
        }
    }
}
