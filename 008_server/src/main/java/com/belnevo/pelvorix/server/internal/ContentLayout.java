/*
 * Four layout constants, 0 to 3, each carrying an Underlying holder of its int value. Underlying
 * is the int-based Enum form used by the sfxnet layer: it converts to and from ints, finds the
 * matching constant with toLayout, and treats values as bits in combine and toLayoutSet. Equality
 * and hashing depend only on the exact class and mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContentLayout {
    Spread(0),Near(1),Center(2),Far(3);
    public final Underlying mUnderlyingValue;
    ContentLayout(int value) {
        // Each constant keeps its own holder; toUnderlying returns that same object, so
        // assignments to its public mValue are seen through the constant.
        mUnderlyingValue = new Underlying(value);
    }
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Spread = 0;
        public static final int Near = 1;
        public static final int Center = 2;
        public static final int Far = 3;
        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static int toValue(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
        public static Underlying fromValue(int value) { return new Underlying(value); }
        public Underlying() {
            this(0);
        }
        public Underlying(int value) {
            mValue = value;
        }
        /**
         * Copies the constant's value through assign rather than keeping the constant's holder.
         */
        public Underlying(ContentLayout value) {
            assign(value.mUnderlyingValue);
        }
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom(obj);
            mValue = ((Underlying)obj).mValue;
            return this;
        }
        /**
         * Returns this, after copyFrom has taken obj's mValue.
         */
        public Underlying assign(Underlying obj) {
            return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)obj);
        }
        public Underlying copy() {
            return (Underlying)cloneObject();
        }
        public static Underlying of(int value) {
            return new Underlying(value);
        }
        public static int getValue(Underlying underlying) {
            return underlying.mValue;
        }
        public static int getValueOf(com.belnevo.sfxnet.System.Object obj) {
            return getValue((Underlying)obj);
        }
        public static int fromEnum(com.belnevo.sfxnet.System.Enum e) {
            return getValue((Underlying)e);
        }
        public boolean isFlagsEnum() {
            return false;
        }
        public Enum<?> toEnum() {
            return toLayout(this);
        }
        public EnumSet<?> toEnumSet() {
            return toLayoutSet(this);
        }
        public static Underlying toUnderlying(ContentLayout layout) {
            return layout.mUnderlyingValue;
        }
        /**
         * ORs the values of the given constants, e.g. Near and Center give 1 | 2 = 3; an empty set
         * gives 0.
         */
        public static Underlying combine(EnumSet<ContentLayout> layouts) {
            int intValue = 0;
            for (ContentLayout layout : layouts) {
                intValue |= layout.mUnderlyingValue.mValue;
            }
            return new Underlying(intValue);
        }
        /**
         * Linear search by value; any value with no constant, such as 7, throws
         * IllegalArgumentException.
         */
        public static ContentLayout toLayout(Underlying underlying) {
            for (ContentLayout layout : ContentLayout.values()) {
                if (layout.mUnderlyingValue.mValue == underlying.mValue) {
                    return layout;
                }
            }
            throw new java.lang.IllegalArgumentException();
        }
        /**
         * values() returns a fresh array, so sorting it (by declaration order) leaves the enum
         * untouched; each constant whose bits all remain in bits is added and its bits subtracted.
         */
        public static EnumSet<ContentLayout> toLayoutSet(Underlying underlying) {
            ContentLayout[] layouts = ContentLayout.values();
            Arrays.sort(layouts);
            EnumSet<ContentLayout> result = EnumSet.noneOf(ContentLayout.class);
            int bits = underlying.mValue;
            for (ContentLayout layout : layouts) {
                if ((layout.mUnderlyingValue.mValue & bits) == layout.mUnderlyingValue.mValue) {
                    bits -= layout.mUnderlyingValue.mValue;
                    result.add(layout);
                }
            }
            return result;
        }
        /**
         * The exact-class check means an instance of any subclass is never equal, and computeHash
         * uses the same class plus mValue, so equal holders hash alike.
         */
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) return false;
            if (!obj.getClass().equals(Underlying.class)) return false;
            return mValue == ((Underlying)obj).mValue;
        }
        protected int computeHash() {
            return Underlying.class.hashCode() + mValue;
        }
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copy();
        }
        public IEnumValue asEnumCopy() {
            return copy();
        }
    }    
}
