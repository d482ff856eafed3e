/*
 * Defines hit-test categories as a Java enum in which each constant owns an Underlying object
 * holding its integer code from 0 to 17. Underlying converts between those codes, single constants
 * and EnumSets. Converting to a constant scans values() for an exact code match, while converting
 * to a set peels codes off a bitmask in declaration order. Equality and hashing of Underlying
 * depend only on the exact class and the stored integer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum HitType {
    None(0), 
    Background(1), 
    InsideArea(2), 
    Between(3), 
    Point(4), 
    Axis(5), 
    Title(6), 
    CustomGridLine(7), 
    Drag(8), 
    Crosshair(9), 
    Zoom(10), 
    Scroll(11), 
    LegendBox(12), 
    DataGrid(13), 
    Other(14), 
    AxisSection(15), 
    BackgroundAllSeries(16), 
    AxisScale(17);

    /**
     * Created once per constant and returned unchanged by Underlying.from, so every caller sees
     * the same object with its public mValue. Use cloneValue or new Underlying(value) to get an
     * independent copy.
     */
    public final Underlying mUnderlyingValue;

    HitType(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;

        public static final int None = 0;
        public static final int Background = 1;
        public static final int InsideArea = 2;
        public static final int Between = 3;
        public static final int Point = 4;
        public static final int Axis = 5;
        public static final int Title = 6;
        public static final int CustomGridLine = 7;
        public static final int Drag = 8;
        public static final int Crosshair = 9;
        public static final int Zoom = 10;
        public static final int Scroll = 11;
        public static final int LegendBox = 12;
        public static final int DataGrid = 13;
        public static final int Other = 14;
        public static final int AxisSection = 15;
        public static final int BackgroundAllSeries = 16;
        public static final int AxisScale = 17;

        /**
         * Defaults to code 0, which toHitType maps to None.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's code into this new object through copyFrom instead of sharing the
         * constant's own instance.
         */
        public Underlying(HitType value) {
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

        public static Underlying from(HitType value) {
            return value.mUnderlyingValue;
        }

        /**
         * Combines codes with bitwise OR even though isFlagsEnum reports false. For example,
         * {Between, Point} gives 3 | 4 = 7, which toHitType then reads as CustomGridLine, and an
         * empty set gives 0.
         */
        public static Underlying fromSet(EnumSet<HitType> set) {
            int value = 0;
            for (HitType item : set) {
                value |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Searches all constants in turn; a code with no matching constant, such as 18 or -1,
         * throws IllegalArgumentException, and a null argument fails on the field access.
         */
        public static HitType toHitType(Underlying value) {
            for (HitType item : HitType.values()) {
                if (item.mUnderlyingValue.mValue == value.mValue) {
                    return item;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Arrays.sort orders enum constants by declaration, so codes are tested from 0 upward, and
         * None's code 0 always passes the mask test. For 5: None is added, Background (1) is added
         * leaving 4, InsideArea (2) and Between (3) fail, Point (4) is added leaving 0, and every
         * later code fails, giving {None, Background, Point}.
         */
        public static EnumSet<HitType> toSet(Underlying value) {
            HitType[] items = HitType.values();
            Arrays.sort(items);
            EnumSet<HitType> set = EnumSet.noneOf(HitType.class);

            int curValue = value.mValue;
            for (HitType item : items) {
                if ((item.mUnderlyingValue.mValue & curValue) == item.mUnderlyingValue.mValue) {
                    curValue -= item.mUnderlyingValue.mValue;
                    set.add(item);
                }
            }
            return set;
        }

        @Override
        public Enum<?> toEnum() {
            return toHitType(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            // Requires the exact Underlying class, so an instance of a subclass never compares
            // equal, even with the same code.
            if (!obj.getClass().equals(Underlying.class)) {
              return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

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
