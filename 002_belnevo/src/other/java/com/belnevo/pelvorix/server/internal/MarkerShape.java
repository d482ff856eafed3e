/*
 * Enumerates the marker shapes, with codes 0 to 13 in declaration order, and pairs each constant
 * with an Underlying holder of its code so it can be handled as an sfxnet Enum value. Underlying
 * mirrors the codes as int constants and converts between raw ints, holders, enum constants and
 * EnumSets. It also supplies the copy, equality and hash behaviour the base type calls for.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.EnumSet;

public enum MarkerShape {

    None (0),

    Rect (1),

    /**
     Markers that look like a circle.
    */
    Circle (2),

    Triangle (3),

    Diamond (4),

    Marble (5),

    HorizontalLine (6),

    VerticalLine (7),

    /**
     Markers that look like a cross.
    */
    Cross (8),

    InvertedTriangle (9),

    X (10),
    Picture (11),

    Many (12),

    Template (13);

    private MarkerShape(int val) {
        // Each constant's holder is built once here, and of() and toInt return or read that same
        // holder.
        mUnderlyingValue = Underlying.ofValue(val);
    }
    public final Underlying mUnderlyingValue;

    // holds the integer value of a MarkerShape constant
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * These int constants repeat the enum codes and must stay equal to the values passed to
         * the constructors above.
         */
        public static final int None = 0;

        public static final int Rect = 1;

        /**
         Markers that look like a circle.
        */
        public static final int Circle = 2;

        public static final int Triangle = 3;

        public static final int Diamond = 4;

        public static final int Marble = 5;

        public static final int HorizontalLine = 6;

        public static final int VerticalLine = 7;

        /**
         Markers that look like a cross.
        */
        public static final int Cross = 8;

        public static final int InvertedTriangle = 9;

        public static final int X = 10;
        public static final int Picture = 11;

        public static final int Many = 12;

        public static final int Template = 13;
        public Underlying() {
            this(0);
        }

        public Underlying(int val) {
            mValue = val;
        }
        public Underlying(MarkerShape other) {
            // Copies the constant's code into this newly constructed holder through assign,
            // leaving the constant's holder untouched.
            assign(other.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            super._shallowCopyFrom(obj);
            mValue = ((Underlying) obj).mValue;

            return this;
        }

        public Underlying assign(Underlying other) {
            return (Underlying) _shallowCopyFrom(other);
        }

        public Underlying copy() {
            return (Underlying) _memberwiseClone();
        }

        public static Underlying ofValue(int val) {
            return new Underlying(val);
        }

        public static int toInt(Underlying other) {
            return other.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum other) {
            return toInt((Underlying)other);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object other) {
            return toInt((Underlying)other);
        }

        @Override
        public boolean isFlagsEnum() {
            // Not a flags enum: the codes are consecutive integers, not separate bits.
            return false;
        }

        public int mValue;

        public static Underlying of(MarkerShape val) {
            return val.mUnderlyingValue;
        }

        /**
         * ORs the member codes together. Because the codes are not separate bits, sets can merge:
         * for example, {Rect, Circle} gives 1|2 = 3, which is the code of Triangle.
         */
        public static Underlying fromSet(EnumSet<MarkerShape> val) {
            int v = 0;
            for (MarkerShape each : val) {
                v |= each.mUnderlyingValue.mValue;
            }
            return new Underlying(v);
        }

        /**
         * Linear search by code; any code outside 0 to 13, for example 14, ends in
         * IllegalArgumentException.
         */
        public static MarkerShape toShape(Underlying val) {
            for (MarkerShape each : MarkerShape.values()) {
                if (each.mUnderlyingValue.mValue == val.mValue) {
                    return each;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<MarkerShape> toSet(Underlying val) {
            MarkerShape[] values = MarkerShape.values();
            // values() returns a new array on each call, so sorting it into declaration order does
            // not affect the enum.
            java.util.Arrays.sort(values);
            EnumSet<MarkerShape> res = EnumSet.noneOf(MarkerShape.class);
            int leftBits = val.mValue;
            for (MarkerShape each : values) {
                // A shape is taken when all of its bits are still left, and those bits are then
                // removed. For example, 3 takes None (code 0, which always matches), then Rect
                // (leaving 2), then Circle (leaving 0).
                if ((each.mUnderlyingValue.mValue & leftBits) == each.mUnderlyingValue.mValue) {
                    leftBits -= each.mUnderlyingValue.mValue;
                    res.add(each);
                }
            }
            return res;
        }

        @Override
        public Enum<?> toEnum() {
            return toShape(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) return false;
            // Only the exact Underlying class can compare equal, so subclass instances never
            // match.
            if (!obj.getClass().equals(Underlying.class)) return false;
            return (mValue == ((Underlying)obj).mValue);
        }

        protected int hashValue() {
            // Uses the same mValue as equalsValue, so holders that are equal also get equal
            // hashes.
            return Underlying.class.hashCode() + mValue;
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    @Override
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return copy();
        }

    @Override
        public CloneableValue cloneValue() {
            // Returns a memberwise clone, so callers get a separate holder they can change without
            // affecting this one.
            return copy();
        }
    }
}
