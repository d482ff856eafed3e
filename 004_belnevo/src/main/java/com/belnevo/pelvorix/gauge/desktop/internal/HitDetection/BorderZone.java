/*
 * Names the three zones of a border that a hit test can report. Each constant owns an Underlying
 * holder with its int value. The holder converts back to a constant by matching that value, or to
 * a set of constants by bit test. Equality and hashing compare only the held int and the exact
 * holder class.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.HitDetection;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Zone of a border a hit test can find: its inside, its outside ring or its glare.
 */
public enum BorderZone
{
    InsideBorder(0),
    OutsideBorder(1),
    Glare(2);

    /**
     * The holder's mValue is public and mutable. Changing it on a constant's own holder would
     * change what toEnum and toEnumSet match, which is why values are handed out as copies.
     */
    public final Underlying mUnderlyingValue;

    private BorderZone(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int InsideBorder = 0;
        public static final int OutsideBorder = 1;
        public static final int Glare = 2;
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
            // The super call runs before the int is taken over, so the base class's copying is
            // done first.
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
         * False, so the values are treated as plain choices rather than combinable bits.
         */
        public boolean isFlags()
        {
            return false;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static BorderZone toEnum(Underlying value)
        {
            for (BorderZone item : BorderZone.values())
            {
                // Values match by int alone; 3, for example, has no constant and so throws.
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<BorderZone> toEnumSet(Underlying value)
        {
            EnumSet<BorderZone> resultSet = EnumSet.noneOf(BorderZone.class);
            for (BorderZone item : BorderZone.values())
            {
                // For value 1, InsideBorder (0 & 1 = 0) and OutsideBorder (1 & 1 = 1) both match,
                // but Glare (2 & 1 = 0, not 2) does not. The result is {InsideBorder,
                // OutsideBorder}, and InsideBorder is in every set because its value is 0.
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
            // A fresh holder is returned, so a caller's changes never reach this one.
            return copy();
        }

        public EnumSet<?> getEnumSet()
        {
            return toEnumSet(this);
        }

        protected Boolean equalsValue(Object obj)
        {
            // The exact class check makes any subclass of Underlying unequal, even when its value
            // is the same.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal values give equal hashes, which matches equalsValue.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
