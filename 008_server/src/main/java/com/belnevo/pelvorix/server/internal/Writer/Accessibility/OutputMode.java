/*
 * Defines three output modes with the values 0, 1 and 2, each owning an Underlying object that
 * carries its int for the sfxnet Enum base class. Underlying converts among a raw int, a single
 * constant and an EnumSet. It reports false from isFlags, marking each value as a single mode
 * rather than a combination.
 */
package com.belnevo.pelvorix.server.internal.Writer.Accessibility;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Accessibility;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.EnumSet;

public enum OutputMode {

    Inline(0),
    Link(1),
    Alt(2);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int Inline = 0;
        public static final int Link = 1;
        public static final int Alt = 2;

        public static Underlying fromInt(int value) { return new Underlying(value); }
        public static int getValue(Underlying value) { return value.mValue; }
        public static int getValue(com.belnevo.sfxnet.System.Object value) { return getValue((Underlying)value); }
        public static int getValue(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying)value); }

        public Underlying() { super(); }
        public Underlying(int value) { super(); mValue = value; }
        /**
         * Copies the constant's value, so changing this object leaves the constant's own object
         * unchanged.
         */
        public Underlying(OutputMode e) { super(); assign(e.mUnderlyingValue); }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom(obj);
            mValue = ((Underlying)obj).mValue;
            return this;
        }

        public Underlying assign(Underlying o) { return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)o); }

        public Underlying copy() { return (Underlying)shallowCopy(); }

        /**
         * Returns the constant's own object, not a copy.
         */
        public static Underlying underlyingOf(OutputMode e) { return e.mUnderlyingValue; }
        /**
         * ORs the values; {Link, Alt} gives 3, which matches no constant and makes toOutputMode
         * throw.
         */
        public static Underlying combine(EnumSet<OutputMode> es) {
            int v = 0;
            for (OutputMode e: es) {
                v |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(v);
        }

        /**
         * Exact match only; any int other than 0, 1 or 2 throws IllegalArgumentException.
         */
        public static OutputMode toOutputMode(Underlying value) {
            for (OutputMode e: OutputMode.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) return e;
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all contained in the value.
        public static EnumSet<OutputMode> toEnumSet(Underlying value) {
            OutputMode[] values = OutputMode.values();
            java.util.Arrays.sort(values);
            EnumSet<OutputMode> es = EnumSet.noneOf(OutputMode.class);
            int v = value.mValue;
            for (OutputMode e: values) {
                // Because Inline is 0, its test always passes and it is added for every value.
                if ((e.mUnderlyingValue.mValue & v) != e.mUnderlyingValue.mValue) continue;
                // For 2, Inline is added, Link fails (1 & 2 = 0) and Alt matches, giving {Inline,
                // Alt}; for 3, all three are added.
                v -= e.mUnderlyingValue.mValue;
                es.add(e);
            }
            return es;
        }

        @Override
        public Enum<?> getEnum() { return toOutputMode(this); }
        @Override
        public EnumSet<?> getEnumSet() { return toEnumSet(this); }

        @Override
        public boolean isFlags() { return false; }

        public int mValue;

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // Exact class check, so the Underlying of another enum with an equal int is not equal.
            if (!obj.getClass().equals(Underlying.class)) return false;
            return mValue == ((Underlying)obj).mValue;
        }

        @Override protected int computeHash() {
            // Equal objects share class and value, so they get the same hash.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Accessibility(); }

        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }

        public IEnumValue copyValue() { return copy(); }
    }

    private OutputMode(int v) { mUnderlyingValue = new Underlying(v); }

    public final Underlying mUnderlyingValue;

}
