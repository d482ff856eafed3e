/*
 * Defines three flag constants with the values 1, 2 and 4, each owning an Underlying object that
 * carries its int for the sfxnet Enum base class. Underlying converts among a raw int, a single
 * constant and an EnumSet. The combine method ORs a set into one int, toEnumSet splits an int back
 * into constants, and toHighlightable accepts only an exact single value. Because isFlags reports
 * true, a sum such as 6 (Yes and Unknown) is valid for toEnumSet but not for getEnum.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.EnumSet;

public enum Highlightable {

    No(1),
    Yes(2),
    Unknown(4)
    ;

    /**
     * Mutable wrapper around the int; equality and hashing depend only on its class and mValue.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int No = 1;
        public static final int Yes = 2;
        public static final int Unknown = 4;

        public static Underlying fromInt(int value) { return new Underlying(value); }
        public static int getValue(Underlying value) { return value.mValue; }
        public static int getValue(com.belnevo.sfxnet.System.Object value) { return getValue((Underlying)value); }
        public static int getValue(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying)value); }

        public Underlying() { super(); }
        public Underlying(int value) { super(); mValue = value; }
        /**
         * Copies the constant's value into this new object, so later changes here leave the
         * constant untouched.
         */
        public Underlying(Highlightable e) { super(); assign(e.mUnderlyingValue); }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom(obj);
            mValue = ((Underlying)obj).mValue;
            return this;
        }

        public Underlying assign(Underlying o) { return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)o); }

        public Underlying copy() { return (Underlying)shallowCopy(); }

        /**
         * Returns the constant's own object, not a copy; since mValue is public, call copy()
         * before changing it.
         */
        public static Underlying underlyingOf(Highlightable e) { return e.mUnderlyingValue; }
        /**
         * ORs the values together; an empty set gives 0 and {No, Unknown} gives 1 | 4 = 5.
         */
        public static Underlying combine(EnumSet<Highlightable> es) {
            int v = 0;
            for (Highlightable e: es) {
                v |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(v);
        }

        /**
         * Matches the exact value only, so a combined value such as 5, or the 0 of the no-argument
         * constructor, throws IllegalArgumentException.
         */
        public static Highlightable toHighlightable(Underlying value) {
            for (Highlightable e: Highlightable.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) return e;
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all contained in the value.
        public static EnumSet<Highlightable> toEnumSet(Underlying value) {
            Highlightable[] values = Highlightable.values();
            java.util.Arrays.sort(values);
            EnumSet<Highlightable> es = EnumSet.noneOf(Highlightable.class);
            int v = value.mValue;
            for (Highlightable e: values) {
                if ((e.mUnderlyingValue.mValue & v) != e.mUnderlyingValue.mValue) continue;
                // Removes the matched bits. For 6, No fails (1 & 6 = 0), Yes matches and leaves 4,
                // and Unknown matches and leaves 0, giving {Yes, Unknown}. Bits no constant owns,
                // such as 8, are ignored, and 0 yields an empty set.
                v -= e.mUnderlyingValue.mValue;
                es.add(e);
            }
            return es;
        }

        @Override
        public Enum<?> getEnum() { return toHighlightable(this); }
        @Override
        public EnumSet<?> getEnumSet() { return toEnumSet(this); }

        @Override
        public boolean isFlags() { return true; }

        public int mValue;

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // Requires the exact class, so the Underlying of another enum with the same int is not
            // equal.
            if (!obj.getClass().equals(Underlying.class)) return false;
            return mValue == ((Underlying)obj).mValue;
        }

        @Override protected int computeHash() {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }

        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }

        public IEnumValue copyValue() { return copy(); }
    }

    private Highlightable(int v) { mUnderlyingValue = new Underlying(v); }

    public final Underlying mUnderlyingValue;

}
