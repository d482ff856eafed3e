/*
 * Defines the two marker styles and pairs each constant with an Underlying holder of its integer
 * code, so a style can be handled as an sfxnet Enum value. Underlying converts between raw ints,
 * holders, enum constants and EnumSets. It also supplies the copy, equality and hash behaviour the
 * base Enum type calls for.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.EnumSet;

public enum MarkerStyle {

    Solid (0),

    Hollow (1);

    private MarkerStyle(int val) {
        // Each constant gets one holder, built here during enum class initialisation; of() and
        // toInt hand out or read that same holder.
        mUnderlyingValue = Underlying.ofValue(val);
    }
    public final Underlying mUnderlyingValue;

    // holds the integer value of a MarkerStyle constant
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int Solid = 0;

        public static final int Hollow = 1;
        public Underlying() {
            this(0);
        }

        public Underlying(int val) {
            mValue = val;
        }
        public Underlying(MarkerStyle other) {
            // Copies the constant's code into this newly constructed holder through assign,
            // leaving the constant's own holder untouched.
            assign(other.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            super._shallowCopyFrom(obj);
            mValue = ((Underlying) obj).mValue;

            return this;
        }

        public Underlying assign(Underlying other) {
            return (Underlying) _shallowCopyFrom(other);
        }

        public Underlying copy() {
            return (Underlying) _memberwiseClone();
        }

        public static Underlying ofValue(int val) {
            return new Underlying(val);
        }

        public static int toInt(Underlying other) {
            return other.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum other) {
            return toInt((Underlying)other);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object other) {
            return toInt((Underlying)other);
        }

        @Override
        public boolean isFlagsEnum() {
            return false;
        }

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying box(int value) { return new Underlying(value); }
        /**
         * Casts before reading, so passing any object that is not an Underlying raises
         * ClassCastException.
         */
        public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

        public static Underlying of(MarkerStyle val) {
            return val.mUnderlyingValue;
        }

        /**
         * ORs the codes of every member together; an empty set yields 0, which toStyle turns into
         * Solid.
         */
        public static Underlying fromSet(EnumSet<MarkerStyle> val) {
            int v = 0;
            for (MarkerStyle each : val) {
                v |= each.mUnderlyingValue.mValue;
            }
            return new Underlying(v);
        }

        /**
         * Linear search by code; any code with no constant, for example 2, falls through to
         * IllegalArgumentException.
         */
        public static MarkerStyle toStyle(Underlying val) {
            for (MarkerStyle each : MarkerStyle.values()) {
                if (each.mUnderlyingValue.mValue == val.mValue) {
                    return each;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<MarkerStyle> toSet(Underlying val) {
            MarkerStyle[] values = MarkerStyle.values();
            // values() returns a new array on each call, so sorting it into declaration order
            // leaves the enum untouched.
            java.util.Arrays.sort(values);
            EnumSet<MarkerStyle> res = EnumSet.noneOf(MarkerStyle.class);
            int leftBits = val.mValue;
            for (MarkerStyle each : values) {
                // A constant is taken when all of its bits are still left, and those bits are then
                // subtracted; a constant coded 0 passes this test for any input.
                if ((each.mUnderlyingValue.mValue & leftBits) == each.mUnderlyingValue.mValue) {
                    leftBits -= each.mUnderlyingValue.mValue;
                    res.add(each);
                }
            }
            return res;
        }

        @Override
        public Enum<?> toEnum() {
            return toStyle(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) return false;
            // Demands the exact Underlying class, so a subclass instance never compares equal,
            // even with the same code.
            if (!obj.getClass().equals(Underlying.class)) return false;
            return (mValue == ((Underlying)obj).mValue);
        }

        protected int hashValue() {
            // Built from the same mValue that equalsValue compares, so holders that are equal also
            // hash alike.
            return Underlying.class.hashCode() + mValue;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    @Override
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            // Returns a memberwise clone, so the caller gets a separate holder and not this one.
            return copy();
        }

    @Override
        public CloneableValue cloneValue() {
            return copy();
        }
    }
}
