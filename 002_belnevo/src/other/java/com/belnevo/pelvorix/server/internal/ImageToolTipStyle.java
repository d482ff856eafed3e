/*
 * Defines three tool tip placements with codes 0 to 2, as an enum whose constants each hold an
 * Underlying wrapper of their code. Underlying maps between codes, constants and EnumSets by the
 * same rules as HitType.Underlying.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageToolTipStyle {
    None(0),
    AsTitle(1),
    WithMouse(2);

    /**
     * One instance per constant, handed out unchanged by Underlying.from, so changing its mValue
     * changes what that constant reports everywhere.
     */
    public final Underlying mUnderlyingValue;

    ImageToolTipStyle(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;

        public static final int None = 0;
        public static final int AsTitle = 1;
        public static final int WithMouse = 2;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Reads from the constant's own instance but stores the code in this new object, leaving
         * the constant untouched.
         */
        public Underlying(ImageToolTipStyle value) {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object that) {
            super._shallowCopyFrom(that);
            this.mValue = ((Underlying)that).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying that) {
            return (Underlying)_shallowCopyFrom(that);
        }

        public Underlying cloneValue() {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying of(int value) {
            return new Underlying(value);
        }

        public static int toInt(Underlying bs) {
            return bs.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum value) {
            return toInt((Underlying)value);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object value) {
            return toInt((Underlying)value);
        }

        @Override
        public boolean isFlagsEnum() {
            return false;
        }

        public static Underlying from(ImageToolTipStyle value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the codes, so {AsTitle, WithMouse} yields 1 | 2 = 3, a code no constant has.
         * toImageToolTipStyle(3) then throws IllegalArgumentException, while toSet(3) returns all
         * three constants.
         */
        public static Underlying fromSet(EnumSet<ImageToolTipStyle> set) {
            int value = 0;
            for (ImageToolTipStyle item : set) {
                value |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Matches on the code only; values outside 0 to 2 throw IllegalArgumentException.
         */
        public static ImageToolTipStyle toImageToolTipStyle(Underlying value) {
            for (ImageToolTipStyle item : ImageToolTipStyle.values()) {
                if (item.mUnderlyingValue.mValue == value.mValue) {
                    return item;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Tests constants from code 0 upward and subtracts each matched code. For 2: None matches
         * because 0 masked with anything is 0, AsTitle fails since 1 & 2 is 0, and WithMouse
         * matches, so the set is {None, WithMouse}. Even 0 yields {None}.
         */
        public static EnumSet<ImageToolTipStyle> toSet(Underlying value) {
            ImageToolTipStyle[] items = ImageToolTipStyle.values();
            Arrays.sort(items);
            EnumSet<ImageToolTipStyle> set = EnumSet.noneOf(ImageToolTipStyle.class);

            int curValue = value.mValue;
            for (ImageToolTipStyle item : items) {
                if ((item.mUnderlyingValue.mValue & curValue) == item.mUnderlyingValue.mValue) {
                    curValue -= item.mUnderlyingValue.mValue;
                    set.add(item);
                }
            }
            return set;
        }

        @Override
        public Enum<?> toEnum() {
            return toImageToolTipStyle(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        /**
         * Returns false for null or for any class other than exactly Underlying; otherwise only
         * the codes are compared.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            if (!obj.getClass().equals(Underlying.class)) {
              return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        /**
         * Adds the code to the class hash, so equal codes give equal hashes, consistent with
         * equalsValue.
         */
        @Override
        protected int hashValue() {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return cloneValue();
        }

        @Override
        public CloneableValue copyValue() {
            return cloneValue();
        }
    }
}
