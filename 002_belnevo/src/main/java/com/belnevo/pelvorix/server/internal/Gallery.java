/*
 * Numbers the chart gallery types and pairs each constant with an Underlying holder of its int,
 * built once when the class loads. The numbers are not in declaration order, and Radar and Polar
 * share 11, so number-to-constant lookups depend on declaration order. Underlying offers several
 * static spellings for wrapping and unwrapping ints, finds constants, and builds and splits
 * EnumSets. It also overrides the sfxnet Enum hooks for equality, hashing, cloning and the
 * non-flags marker.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum Gallery
{
    Lines(1),
    Bar(2),
    Area(3),
    Scatter(4),
    Pie(5),
    Step(8),
    HighLowClose(9),
    Radar(11),
    Polar(11),
    Cube(12),
    Bubble(15),
    OpenHighLowClose(16),
    Candlestick(17),
    Gantt(20),
    Curve(6),
    Pareto(7),
    Surface(10),
    Doughnut(13),
    Pyramid(14),
    Contour(18),
    CurveArea(19),

    ;

    /**
     * Shared holder returned by toUnderlying. mValue is writable, so copy() is the way to get an
     * independent holder.
     */
    public final Underlying mUnderlyingValue;

    Gallery(int mValue) {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /// <summary> Underlying enumeration. </summary>
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Lines = 1;
        public static final int Bar = 2;
        public static final int Area = 3;
        public static final int Scatter = 4;
        public static final int Pie = 5;
        public static final int Step = 8;
        public static final int HighLowClose = 9;
        /**
         * Radar and Polar hold the same number, so code that compares ints cannot tell them apart.
         */
        public static final int Radar = 11;
        public static final int Polar = 11;
        public static final int Cube = 12;
        public static final int Bubble = 15;
        public static final int OpenHighLowClose = 16;
        public static final int Candlestick = 17;
        public static final int Gantt = 20;
        public static final int Curve = 6;
        public static final int Pareto = 7;
        public static final int Surface = 10;
        public static final int Doughnut = 13;
        public static final int Pyramid = 14;
        public static final int Contour = 18;
        public static final int CurveArea = 19;

        /**
         * Holds 0, which no gallery constant uses, so toEnum on a default holder throws.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's number into a fresh holder instead of reusing the constant's
         * object.
         */
        public Underlying(Gallery value) {
            copyFrom(value.mUnderlyingValue);
        }

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying fromValue(int value) { return new Underlying(value); }
        public static Underlying box(int value) { return new Underlying(value); }
        /**
         * The casting reads throw ClassCastException for another holder type and
         * NullPointerException for null.
         */
        public static int unbox(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
        public static int objectToInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
        public static Underlying valueOf(int value) { return new Underlying(value); }
        public static int getObjectValue(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // Copies base state first, then mValue. Other holder types fail the cast.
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

        public static Underlying toUnderlying(Gallery value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the numbers, so {Lines, Bar} gives 1 | 2 = 3, Area's number, because these are plain
         * codes and not bit flags. An empty set gives 0.
         */
        public static Underlying combine(EnumSet<Gallery> values) {
            int mValue = 0;
            for(Gallery value : values) {
                mValue |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(mValue);
        }

        /**
         * Returns the first declared constant with the number. So 11 yields Radar and never Polar,
         * and an unused number such as 0 throws IllegalArgumentException.
         */
        public static Gallery toEnum(Underlying value) {
            for(Gallery e : Gallery.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Constants are tried in ordinal (declaration) order, so Gantt (20) comes before Curve
         * (6). Each constant whose bits all remain is added and its bits are removed. For 3, Lines
         * takes 1 leaving 2, and Bar takes 2 leaving 0. Every later constant, Area included, then
         * no longer fits, giving {Lines, Bar}.
         */
        public static EnumSet<Gallery> toEnumSet(Underlying value) {
            Gallery[] possibleValues = Gallery.values();
            Arrays.sort(possibleValues);
            EnumSet<Gallery> result = EnumSet.noneOf(Gallery.class);
            int restMask = value.mValue;
            for(final Gallery mask : possibleValues) {
                if ((mask.mUnderlyingValue.mValue & restMask) == mask.mUnderlyingValue.mValue) {
                    restMask -= mask.mUnderlyingValue.mValue;
                    result.add(mask);
                }
            }
            return result;
        }

        @Override
        public Enum<?> toEnum() {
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
            // Requires exactly this holder class with the same number, so Radar's and Polar's
            // holders compare equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHash() {
            // Class hash plus number, so equal holders hash alike, Radar's and Polar's among them.
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Creates a new assembly object on each call.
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
