/*
 * Lists four fill modes numbered 0 to 3, and wraps each number in an Underlying holder owned by
 * its constant. Underlying converts between ints, holders, constants and EnumSets through its
 * static helpers. box and valueOf are alternative spellings of fromInt, and unbox and objectToInt
 * are alternative spellings of the casting reads. Its overrides let the sfxnet Enum base class
 * compare, hash and clone it, and report it as not a flags enum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum FillMode
{
    Solid(0),
    Monochrome(1),
    Pattern(2),
    Gradient(3),

    ;

    /**
     * One shared holder per constant. mValue is not final, so writing to it changes what the
     * constant reports to every caller, and copy() gives an unshared holder.
     */
    public final Underlying mUnderlyingValue;

    FillMode(int mValue) {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /// <summary> Underlying enumeration. </summary>
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Solid = 0;
        public static final int Monochrome = 1;
        public static final int Pattern = 2;
        public static final int Gradient = 3;

        /**
         * Holds 0, which is Solid.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        public Underlying(FillMode value) {
            copyFrom(value.mUnderlyingValue);
        }

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying box(int value) { return new Underlying(value); }
        /**
         * Both casts read mValue directly. A holder of another type throws ClassCastException, and
         * null throws NullPointerException.
         */
        public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
        public static int objectToInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
        public static Underlying valueOf(int value) { return new Underlying(value); }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // Copies base state before mValue. The cast rejects other holder types with
            // ClassCastException.
            super._shallowCopyFrom(source);
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            return (Underlying)_shallowCopyFrom(source);
        }

        public Underlying copy() {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromInt(int value) {
            return new Underlying(value);
        }

        public static int intValueOf(Underlying value) {
            return value.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return intValueOf((Underlying) value);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return intValueOf((Underlying) value);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public static Underlying toUnderlying(FillMode value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the members, so {Monochrome, Pattern} gives 1 | 2 = 3, Gradient's number, because
         * the values are sequential rather than bit flags.
         */
        public static Underlying combine(EnumSet<FillMode> values) {
            int mValue = 0;
            for(FillMode value : values) {
                mValue |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(mValue);
        }

        /**
         * Returns the constant with that number. Anything outside 0 to 3, such as 4, throws
         * IllegalArgumentException.
         */
        public static FillMode toEnum(Underlying value) {
            for(FillMode e : FillMode.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Ordinal order matches numeric order here. Each constant whose bits all remain is added
         * and its bits are subtracted. For 3 that gives Solid (0, which always fits), Monochrome
         * (1) and Pattern (2). Gradient no longer fits once restMask is 0.
         */
        public static EnumSet<FillMode> toEnumSet(Underlying value) {
            FillMode[] possibleValues = FillMode.values();
            Arrays.sort(possibleValues);
            EnumSet<FillMode> result = EnumSet.noneOf(FillMode.class);
            int restMask = value.mValue;
            for(final FillMode mask : possibleValues) {
                if ((mask.mUnderlyingValue.mValue & restMask) == mask.mUnderlyingValue.mValue) {
                    restMask -= mask.mUnderlyingValue.mValue;
                    result.add(mask);
                }
            }
            return result;
        }

        @Override
        public Enum<?> getEnum() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // Only this exact holder class with the same number is equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHash() {
            // Class hash plus number keeps equal holders hashing alike.
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Builds a new assembly object on each call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum clone() {
            return copy();            
        }

        @Override
        public CloneableValue cloneAsValue() {
            return copy();
        }
    }

}
