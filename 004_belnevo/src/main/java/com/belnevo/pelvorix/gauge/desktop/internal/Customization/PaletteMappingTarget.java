/*
 * Plain enumeration of sixteen gauge parts, numbered 0 to 15 in declaration order, each constant
 * holding an Underlying int holder. The holder lets code copy, compare and hash a target by its
 * int and convert it back with toEnum. getValue, toUnderlying, cloneUnderlying and getRawValue all
 * return fresh copies, so none of them hands out a constant's own holder.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Gauge part a palette colour is mapped to. A palette's mapping file names these constants.
 */
public enum PaletteMappingTarget
{
    /**
     * Value 0 is also the int a default-constructed holder gets, so an unset holder reads as
     * NotDefined.
     */
    NotDefined(0),
    Default(1),
    OutsideBorder(2),
    InsideBorder(3),
    Scale(4),
    ScaleBorder(5),
    StripBorder(6),
    AlternateSection1(7),
    AlternateSection2(8),
    AlternateSection3(9),
    MajorTickmark(10),
    MediumTickmark(11),
    MinorTickmark(12),
    Label(13),
    Indicator(14),
    NumericalCharacter(15);

    public final Underlying mUnderlyingValue;

    private PaletteMappingTarget(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int NotDefined = 0;
        public static final int Default = 1;
        public static final int OutsideBorder = 2;
        public static final int InsideBorder = 3;
        public static final int Scale = 4;
        public static final int ScaleBorder = 5;
        public static final int StripBorder = 6;
        public static final int AlternateSection1 = 7;
        public static final int AlternateSection2 = 8;
        public static final int AlternateSection3 = 9;
        public static final int MajorTickmark = 10;
        public static final int MediumTickmark = 11;
        public static final int MinorTickmark = 12;
        public static final int Label = 13;
        public static final int Indicator = 14;
        public static final int NumericalCharacter = 15;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            // The cast is unchecked: a holder of another class throws ClassCastException after the
            // base copy has run.
            this.mValue = ((Underlying)objectFrom).mValue;
            return this;
        }

        public Underlying assign(Underlying from)
        {
            return (Underlying)copyFrom((Object)from);
        }

        public Underlying copy()
        {
            return new Underlying(this.mValue);
        }

        public static Boolean valueNotEquals(Underlying a, Underlying b)
        {
            // Compares ints only, so two separate holders with the same value count as equal here.
            return new Boolean(a.mValue != b.mValue);
        }

        /**
         * Returns a new holder on each call, so changing the result's mValue leaves this one
         * unchanged.
         */
        public Underlying getValue()
        {
            return copy();
        }

        public Underlying toUnderlying()
        {
            return copy();
        }

        public Underlying cloneUnderlying()
        {
            return copy();
        }

        public boolean isFlags()
        {
            return false;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static PaletteMappingTarget toEnum(Underlying value)
        {
            for (PaletteMappingTarget item : PaletteMappingTarget.values())
            {
                // Found by value, not by position; with values 0 to 15 in order, value 13 stops at
                // Label.
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<PaletteMappingTarget> toEnumSet(Underlying value)
        {
            EnumSet<PaletteMappingTarget> resultSet = EnumSet.noneOf(PaletteMappingTarget.class);
            for (PaletteMappingTarget item : PaletteMappingTarget.values())
            {
                // Bits are matched even though isFlags is false: value 5 yields NotDefined,
                // Default, Scale and ScaleBorder, since 0, 1, 4 and 5 all fit inside binary 101,
                // while InsideBorder (3) does not.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        public java.lang.Enum<?> getJavaEnum()
        {
            return toEnum(this);
        }

        public com.belnevo.sfxnet.System.Enum getRawValue()
        {
            return copy();
        }

        public EnumSet<?> getEnumSet()
        {
            return toEnumSet(this);
        }

        protected Boolean equalsValue(Object obj)
        {
            // Needs the exact Underlying class, so a holder from another enum with the same int is
            // unequal.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal ints give equal hashes, consistent with equalsValue.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
