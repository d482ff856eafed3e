/*
 * Defines the file content bit flags and their composite masks, and each constant owns an
 * Underlying holder of its int. Underlying converts between ints, the Java constants and EnumSets,
 * and tells the sfxnet Enum base class that it is a flags type, so ints are expected to be ORed
 * combinations. combine builds a mask from a set, toEnumSet splits a mask back into constants, and
 * toEnum accepts only a number that some constant holds exactly. All and Default carry the same
 * number, so a lookup by that number finds All, which is declared first.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum FileContents
{
    General(1),
    Fonts(2),
    Scale(4),
    Titles(8),
    ColorsAndStyles(16),
    SeriesAttributes(32),
    PerPointAttributes(64),
    Text(128),
    Commands(256),
    Data(512),
    DockableBars(1024),
    Extensions(2048),
    PrinterInfo(4096),
    Pictures(8192),
    AxisSections(16384),
    CustomGridlines(32768),
    License(65536),
    Internet(131072),
    ScrollZoomInfo(262144),
    DataBind(524288),
    TitlesText(2097152),
    DataAnalysisViews(4194304),
    UndoStack(8388608),
    Personalization(16777216),

    All(33554431),
    Template(6876283),
    Default(33554431),

    ;

    /**
     * Shared by every user of the constant through toUnderlying. mValue stays writable, so callers
     * that need a private holder use copy().
     */
    public final Underlying mUnderlyingValue;

    FileContents(int mValue) {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /// <summary> Underlying enumeration. </summary>
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * Gives the same result as fromInt: a fresh holder for any int, with no check that its
         * bits match known flags.
         */
        public static Underlying box(int value) { return new Underlying(value); }
        public static final int General = 1;
        public static final int Fonts = 2;
        public static final int Scale = 4;
        public static final int Titles = 8;
        public static final int ColorsAndStyles = 16;
        public static final int SeriesAttributes = 32;
        public static final int PerPointAttributes = 64;
        public static final int Text = 128;
        public static final int Commands = 256;
        public static final int Data = 512;
        public static final int DockableBars = 1024;
        public static final int Extensions = 2048;
        public static final int PrinterInfo = 4096;
        public static final int Pictures = 8192;
        public static final int AxisSections = 16384;
        public static final int CustomGridlines = 32768;
        public static final int License = 65536;
        public static final int Internet = 131072;
        public static final int ScrollZoomInfo = 262144;
        public static final int DataBind = 524288;
        public static final int TitlesText = 2097152;
        public static final int DataAnalysisViews = 4194304;
        public static final int UndoStack = 8388608;
        public static final int Personalization = 16777216;
        public static final int All = 33554431;
        public static final int Template = 6876283;
        public static final int Default = 33554431;

        /**
         * Holds the empty mask, 0, which no constant holds. toEnum therefore throws on it, while
         * toEnumSet returns an empty set.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's number into a new holder instead of sharing the constant's object.
         */
        public Underlying(FileContents value) {
            copyFrom(value.mUnderlyingValue);
        }

        public int mValue;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // Base state is copied first. The cast throws ClassCastException for a source that is
            // not this holder type.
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
         * Casts and then reads mValue. A holder of another enum throws ClassCastException, and
         * null throws NullPointerException.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return intValueOf((Underlying) value);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return intValueOf((Underlying) value);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        public static Underlying toUnderlying(FileContents value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the members' numbers, so {General, Fonts, Titles} gives 1 | 2 | 8 = 11 and an empty
         * set gives 0. Overlapping members such as All add nothing beyond their own bits.
         */
        public static Underlying combine(EnumSet<FileContents> values) {
            int mValue = 0;
            for(FileContents value : values) {
                mValue |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(mValue);
        }

        /**
         * Matches exactly only. A combined mask such as 3 has no constant and throws
         * IllegalArgumentException, so masks go through toEnumSet instead.
         */
        public static FileContents toEnum(Underlying value) {
            for(FileContents e : FileContents.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Constants sort by ordinal, so the single flags are tested before the composites. A
         * constant is taken when all its bits are still in restMask, and those bits are then
         * removed. For 3, General takes 1 and Fonts takes 2, leaving 0. All and the other
         * composites then no longer fit, and the result is {General, Fonts}.
         */
        public static EnumSet<FileContents> toEnumSet(Underlying value) {
            FileContents[] possibleValues = FileContents.values();
            Arrays.sort(possibleValues);
            EnumSet<FileContents> result = EnumSet.noneOf(FileContents.class);
            int restMask = value.mValue;
            for(final FileContents mask : possibleValues) {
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
            // Only the exact holder class with the same number counts as equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHash() {
            // Adds the number to the class hash, so equal masks hash alike.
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
