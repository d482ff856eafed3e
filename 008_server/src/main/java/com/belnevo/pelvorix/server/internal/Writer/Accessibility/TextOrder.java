/*
 * Defines two text orders with the values 1 and 2, each owning an Underlying object that carries
 * its int for the sfxnet Enum base class. Underlying converts among a raw int, a single constant
 * and an EnumSet, and it compares and hashes by class and value. Since isFlags reports false, a
 * value is treated as one order rather than a combination.
 */
package com.belnevo.pelvorix.server.internal.Writer.Accessibility;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Accessibility;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.EnumSet;

public enum TextOrder {

    BySeries(1),
    ByPoints(2);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int BySeries = 1;
        public static final int ByPoints = 2;

        public static Underlying fromInt(int value) { return new Underlying(value); }
        public static int getValue(Underlying value) { return value.mValue; }
        public static int getValue(com.belnevo.sfxnet.System.Object value) { return getValue((Underlying)value); }
        public static int getValue(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying)value); }

        public Underlying() { super(); }
        /**
         * Stores the int unchecked; a value such as 0 or 3 is kept and only fails later in
         * toTextOrder.
         */
        public Underlying(int value) { super(); mValue = value; }
        public Underlying(TextOrder e) { super(); assign(e.mUnderlyingValue); }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom(obj);
            mValue = ((Underlying)obj).mValue;
            return this;
        }

        public Underlying assign(Underlying o) { return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)o); }

        public Underlying copy() { return (Underlying)shallowCopy(); }

        /**
         * Hands out the constant's own object; mValue is public, so copy() it before any change.
         */
        public static Underlying underlyingOf(TextOrder e) { return e.mUnderlyingValue; }
        /**
         * ORs the values; both constants give 1 | 2 = 3, and an empty set gives 0.
         */
        public static Underlying combine(EnumSet<TextOrder> es) {
            int v = 0;
            for (TextOrder e: es) {
                v |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(v);
        }

        /**
         * Exact match only; 0 from the no-argument constructor or 3 from combine throws
         * IllegalArgumentException.
         */
        public static TextOrder toTextOrder(Underlying value) {
            for (TextOrder e: TextOrder.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) return e;
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all contained in the value.
        public static EnumSet<TextOrder> toEnumSet(Underlying value) {
            TextOrder[] values = TextOrder.values();
            java.util.Arrays.sort(values);
            EnumSet<TextOrder> es = EnumSet.noneOf(TextOrder.class);
            int v = value.mValue;
            for (TextOrder e: values) {
                // For 3, BySeries matches and leaves 2, then ByPoints matches and leaves 0, giving
                // both; 0 gives an empty set.
                if ((e.mUnderlyingValue.mValue & v) != e.mUnderlyingValue.mValue) continue;
                v -= e.mUnderlyingValue.mValue;
                es.add(e);
            }
            return es;
        }

        @Override
        public Enum<?> getEnum() { return toTextOrder(this); }
        @Override
        public EnumSet<?> getEnumSet() { return toEnumSet(this); }

        @Override
        public boolean isFlags() { return false; }

        public int mValue;

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            if (!obj.getClass().equals(Underlying.class)) return false;
            return mValue == ((Underlying)obj).mValue;
        }

        @Override protected int computeHash() {
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Returns a new assembly object on each call.
         */
        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Accessibility(); }

        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }

        public IEnumValue copyValue() { return copy(); }
    }

    private TextOrder(int v) { mUnderlyingValue = new Underlying(v); }

    public final Underlying mUnderlyingValue;

}
