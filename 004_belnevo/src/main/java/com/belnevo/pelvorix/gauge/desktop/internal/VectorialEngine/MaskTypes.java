/*
 * Gives each mask a single bit, so one int can hold any set of masks. Underlying holds such an int
 * as a mutable value: or merges two sets, toKey copies one for lookup, and toEnum and toEnumSet
 * turn it back into one constant or into a set of constants. equalsValue and hashValue compare and
 * hash the raw int.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Named masks a vectorial image marks its shapes with (the parts recoloured, clipped or lit
 * separately). Flags, so one node may carry several masks; toKey gives the value used to look a
 * mask up.
 */
public enum MaskTypes
{
    /**
     * The values are the powers of two 1 to 128, so each mask uses its own bit and all eight
     * together give 255.
     */
    Color(1),
    InsideColor(2),
    CapColor(4),
    OutsideBorder(8),
    InsideBorder(16),
    BorderClipping(32),
    Glare(64),
    LightEffect(128);

    public final Underlying mUnderlyingValue;

    private MaskTypes(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Color = 1;
        public static final int InsideColor = 2;
        public static final int CapColor = 4;
        public static final int OutsideBorder = 8;
        public static final int InsideBorder = 16;
        public static final int BorderClipping = 32;
        public static final int Glare = 64;
        public static final int LightEffect = 128;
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

        /**
         * Always returns a new holder and leaves both arguments unchanged; for example Color (1)
         * or CapColor (4) gives 5.
         */
        public static Underlying or(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        /**
         * Returns a copy, so later changes to this holder do not alter a key that is already
         * stored.
         */
        public Underlying toKey()
        {
            return copy();
        }

        public boolean isFlags()
        {
            // True, because the values are bits that can be combined.
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static MaskTypes toEnum(Underlying value)
        {
            for (MaskTypes item : MaskTypes.values())
            {
                // Only a single mask matches; a combined value such as 5, or 0, finds no constant,
                // and the loop falls through to the throw.
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<MaskTypes> toEnumSet(Underlying value)
        {
            EnumSet<MaskTypes> resultSet = EnumSet.noneOf(MaskTypes.class);
            for (MaskTypes item : MaskTypes.values())
            {
                // Splits a combined value into its masks; for example 5 gives {Color, CapColor}.
                // Since no constant is 0, a value of 0 gives an empty set.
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
            // The exact class must match, so an instance of a subclass never counts as equal.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal values give equal hashes, which keeps hashValue consistent with equalsValue.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
