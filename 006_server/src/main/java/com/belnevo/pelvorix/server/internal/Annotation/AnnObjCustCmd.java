/*
 * Defines a single object command constant, RightClick with code 0, together with the Underlying
 * holder that converts it to and from ints and sets. With one member whose code is 0, every
 * conversion lands on it. toEnum accepts only 0, fromSet yields 0 for any set, and toEnumSet
 * returns a set holding RightClick for any input.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableEnum;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnnObjCustCmd {
    /**
     * The only constant, so values() has length 1 in every scan below.
     */
    RightClick(0);

    private AnnObjCustCmd(int undVal) {
        this.mUnderlyingValue = new AnnObjCustCmd.Underlying(undVal);
    }

    /**
     * Held by the constant itself. Writing its public mValue changes the code that toInt and
     * toEnum report for RightClick.
     */
    public final AnnObjCustCmd.Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int RightClick = 0;
        /**
         * Zero by default, which is the RightClick code, so a fresh holder from the no-argument
         * constructor already converts to RightClick.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        /**
         * Copies the constant's code into this holder's own field.
         */
        public Underlying(AnnObjCustCmd v) {
            this.copyFrom(v.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom(from);
            AnnObjCustCmd.Underlying tFrom = (AnnObjCustCmd.Underlying) from;
            this.mValue = tFrom.mValue;
            return this;
        }

        public AnnObjCustCmd.Underlying copyFrom(AnnObjCustCmd.Underlying src) {
            return (AnnObjCustCmd.Underlying) this._shallowCopyFrom(src);
        }

        public AnnObjCustCmd.Underlying copy() {
            return (AnnObjCustCmd.Underlying) this._memberwiseClone();
        }

        public static AnnObjCustCmd.Underlying fromInt(int v) {
            return new AnnObjCustCmd.Underlying(v);
        }

        public static int toInt(AnnObjCustCmd.Underlying v) {
            return v.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum v) {
            return toInt((AnnObjCustCmd.Underlying) v);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object v) {
            return toInt((AnnObjCustCmd.Underlying) v);
        }

        public boolean isFlags() {
            return false;
        }

        public static AnnObjCustCmd.Underlying underlyingOf(AnnObjCustCmd e) {
            return e.mUnderlyingValue;
        }

        /**
         * ORing 0 into 0 leaves 0, so the empty set and {RightClick} produce equal holders.
         */
        public static AnnObjCustCmd.Underlying fromSet(EnumSet<AnnObjCustCmd> set) {
            int r = 0;

            AnnObjCustCmd e;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); r |= e.mUnderlyingValue.mValue) {
                e = (AnnObjCustCmd) iterator.next();
            }

            return new AnnObjCustCmd.Underlying(r);
        }

        /**
         * Any value other than 0, for example 1, gets past the loop and reaches the throw.
         */
        public static AnnObjCustCmd toEnum(AnnObjCustCmd.Underlying underlying) {
            AnnObjCustCmd[] values = AnnObjCustCmd.values();
            int count = values.length;

            for(int index = 0; index < count; ++index) {
                AnnObjCustCmd e = values[index];
                if (e.mUnderlyingValue.mValue == underlying.mValue) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }

        // Collects every member whose bits are all contained in the value.
        public static EnumSet<AnnObjCustCmd> toEnumSet(AnnObjCustCmd.Underlying underlying) {
            AnnObjCustCmd[] arr = AnnObjCustCmd.values();
            Arrays.sort(arr);
            EnumSet<AnnObjCustCmd> set = EnumSet.noneOf(AnnObjCustCmd.class);
            int temp = underlying.mValue;
            AnnObjCustCmd[] items = arr;
            int count = arr.length;

            for(int index = 0; index < count; ++index) {
                AnnObjCustCmd e = items[index];
                // RightClick's code is 0, so the test (0 & temp) == 0 passes for every input,
                // including negative values.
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
         * True only for exactly this class with an equal mValue.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            } else if (!obj.getClass().equals(AnnObjCustCmd.Underlying.class)) {
                return false;
            } else {
                AnnObjCustCmd.Underlying cast = (AnnObjCustCmd.Underlying) obj;
                return this.mValue == cast.mValue;
            }
        }

        /**
         * Equal mValue gives an equal hash, which matches valueEquals.
         */
        protected int hashValue() {
            return AnnObjCustCmd.Underlying.class.hashCode() + this.mValue;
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
