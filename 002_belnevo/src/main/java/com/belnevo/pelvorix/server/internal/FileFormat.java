/*
 * Enumerates file formats as plain, non-flag ints from 0 to 9, and each constant keeps its number
 * in its own Underlying holder. Underlying's static helpers turn ints into holders and back, find
 * the constant for a number, and build or split EnumSets. Its overrides give the sfxnet Enum base
 * class equality, hashing, copying and the non-flags marker.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum FileFormat
{
    Binary(0),
    BinaryTemplate(1),
    Xml(2),
    Text(3),
    Bitmap(4),
    Metafile(5),
    Jpeg(6),
    Png(7),
    External(8),
    Svg(9),

    ;

    /**
     * One holder per constant, returned as is by toUnderlying. Its mValue is writable and
     * therefore shared, and copy() yields a separate holder.
     */
    public final Underlying mUnderlyingValue;

    FileFormat(int mValue) {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /// <summary> Underlying enumeration. </summary>
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Binary = 0;
        public static final int BinaryTemplate = 1;
        public static final int Xml = 2;
        public static final int Text = 3;
        public static final int Bitmap = 4;
        public static final int Metafile = 5;
        public static final int Jpeg = 6;
        public static final int Png = 7;
        public static final int External = 8;
        public static final int Svg = 9;

        /**
         * Defaults to 0, the number of Binary.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Takes the constant's number into this new holder through copyFrom.
         */
        public Underlying(FileFormat value) {
            copyFrom(value.mUnderlyingValue);
        }

        public int mValue;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // Base state is copied first. A source of another holder type fails the cast with
            // ClassCastException.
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

        /**
         * A casting accessor: the wrong holder type throws ClassCastException, and null throws
         * NullPointerException in intValueOf.
         */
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

        public static Underlying toUnderlying(FileFormat value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the numbers. With these non-flag values, {BinaryTemplate, Xml} gives 1 | 2 = 3,
         * which is Text's number, and an empty set gives 0.
         */
        public static Underlying combine(EnumSet<FileFormat> values) {
            int mValue = 0;
            for(FileFormat value : values) {
                mValue |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(mValue);
        }

        /**
         * Returns the first constant in declaration order with that number. Anything outside 0 to
         * 9 throws IllegalArgumentException.
         */
        public static FileFormat toEnum(Underlying value) {
            for(FileFormat e : FileFormat.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in ordinal order, taking each one whose bits remain in restMask and
         * then removing those bits. For 3: Binary (0) always fits, BinaryTemplate takes 1 leaving
         * 2, and Xml takes 2 leaving 0, giving {Binary, BinaryTemplate, Xml}.
         */
        public static EnumSet<FileFormat> toEnumSet(Underlying value) {
            FileFormat[] possibleValues = FileFormat.values();
            Arrays.sort(possibleValues);
            EnumSet<FileFormat> result = EnumSet.noneOf(FileFormat.class);
            int restMask = value.mValue;
            for(final FileFormat mask : possibleValues) {
                if ((mask.mUnderlyingValue.mValue & restMask) == mask.mUnderlyingValue.mValue) {
                    restMask -= mask.mUnderlyingValue.mValue;
                    result.add(mask);
                }
            }
            return result;
        }

        @Override
        public Enum<?> getEnum() {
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
            // Requires exactly this holder class. The same number held by another enum's holder is
            // not equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHash() {
            // Equal numbers hash alike, as equalsUnderlying needs.
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Returns a new assembly object on every call.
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
