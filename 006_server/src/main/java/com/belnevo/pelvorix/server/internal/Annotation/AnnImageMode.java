/*
 * Defines three image placement modes, Original, Stretch and Tile, with codes 0 to 2. Each is
 * backed by a mutable Underlying holder that converts between ints, holders and constants. toEnum
 * finds the constant whose code equals the holder's value, fromSet ORs a set into one int, and
 * toEnumSet splits an int back into constants. The codes follow declaration order, so each
 * constant's ordinal and code match.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableEnum;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnImageMode {
    Original(0),
    Stretch(1),
    Tile(2);

    private AnnImageMode(int undVal) {
        this.mUnderlyingValue = new AnnImageMode.Underlying(undVal);
    }

    /**
     * The constant's own holder. Its public mValue can be written, which changes the code that
     * every conversion then reads for this constant.
     */
    public final AnnImageMode.Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Original = 0;
        public static final int Stretch = 1;
        public static final int Tile = 2;
        /**
         * Defaults to 0, the Original code, when the holder is built with the no-argument
         * constructor.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        /**
         * Copies the constant's int into this holder, so later writes here leave the constant's
         * holder unchanged.
         */
        public Underlying(AnnImageMode v) {
            this.copyFrom(v.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom(from);
            AnnImageMode.Underlying tFrom = (AnnImageMode.Underlying) from;
            this.mValue = tFrom.mValue;
            return this;
        }

        public AnnImageMode.Underlying copyFrom(AnnImageMode.Underlying src) {
            return (AnnImageMode.Underlying) this._shallowCopyFrom(src);
        }

        public AnnImageMode.Underlying copy() {
            return (AnnImageMode.Underlying) this._memberwiseClone();
        }

        public static AnnImageMode.Underlying fromInt(int v) {
            return new AnnImageMode.Underlying(v);
        }

        public static int toInt(AnnImageMode.Underlying v) {
            return v.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum v) {
            return toInt((AnnImageMode.Underlying) v);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object v) {
            return toInt((AnnImageMode.Underlying) v);
        }

        public boolean isFlags() {
            return false;
        }

        public static AnnImageMode.Underlying underlyingOf(AnnImageMode e) {
            return e.mUnderlyingValue;
        }

        /**
         * ORs codes starting from 0, so an empty set and {Original} both give 0. {Stretch, Tile}
         * gives 1 | 2 = 3, which toEnum does not accept.
         */
        public static AnnImageMode.Underlying fromSet(EnumSet<AnnImageMode> set) {
            int r = 0;

            AnnImageMode e;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); r |= e.mUnderlyingValue.mValue) {
                e = (AnnImageMode) iterator.next();
            }

            return new AnnImageMode.Underlying(r);
        }

        /**
         * Only 0, 1 and 2 map to a constant; any other int reaches the IllegalArgumentException.
         */
        public static AnnImageMode toEnum(AnnImageMode.Underlying underlying) {
            AnnImageMode[] values = AnnImageMode.values();
            int count = values.length;

            for(int index = 0; index < count; ++index) {
                AnnImageMode e = values[index];
                if (e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all contained in the value.
        public static EnumSet<AnnImageMode> toEnumSet(AnnImageMode.Underlying underlying) {
            AnnImageMode[] arr = AnnImageMode.values();
            Arrays.sort(arr);
            EnumSet<AnnImageMode> set = EnumSet.noneOf(AnnImageMode.class);
            int temp = underlying.mValue;
            AnnImageMode[] items = arr;
            int count = arr.length;

            for(int index = 0; index < count; ++index) {
                AnnImageMode e = items[index];
                // Original's code is 0, and 0 ANDed with anything is 0, so Original is in every
                // result. For 2, Stretch fails (1 & 2 = 0) and Tile matches, giving {Original,
                // Tile}.
                if ((e.mUnderlyingValue.mValue & temp) == e.mUnderlyingValue.mValue) {
                    temp -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }

            return set;
        }

        public Enum<?> asEnum() {
            return toEnum(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Null or any class other than exactly this Underlying is unequal; otherwise only mValue
         * decides.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            } else if (!obj.getClass().equals(AnnImageMode.Underlying.class)) {
                return false;
            } else {
                AnnImageMode.Underlying cast = (AnnImageMode.Underlying) obj;
                return this.mValue == cast.mValue;
            }
        }

        /**
         * Holders with the same mValue get the same hash, which matches valueEquals.
         */
        protected int hashValue() {
            return AnnImageMode.Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Annotation_8();
        }

        public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            return this.copy();
        }

        public CloneableEnum copyAsObject() {
            return this.copy();
        }
    }
}
