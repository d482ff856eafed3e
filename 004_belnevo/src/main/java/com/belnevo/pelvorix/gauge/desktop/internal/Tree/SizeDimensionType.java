/*
 * Names which of an item's dimensions follow its container, as bit flags Width 1 and Height 2,
 * with None 0 and Both 3 as their empty and full combinations. Each enum constant carries an
 * Underlying with the same number. Because every combination of the two bits has a constant,
 * toEnum succeeds for any value from 0 to 3.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Dimensions of a tree item that follow its container's size. Flags: Both is width and height.
 */
public enum SizeDimensionType
{
    None(0),
    Width(1),
    Height(2),
    Both(3);

    /**
     * Every use of the constant shares this holder, so writing its mValue changes the constant
     * itself; take copy() for a value that will change.
     */
    public final Underlying mUnderlyingValue;

    private SizeDimensionType(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Width = 1;
        public static final int Height = 2;
        public static final int Both = 3;
        public int mValue;

        public Underlying()
        {
            // A default holder is None.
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

        public static Boolean valueEquals(Underlying a, Underlying b)
        {
            // Compares the numbers only; a null argument throws NullPointerException.
            return new Boolean(a.mValue == b.mValue);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static SizeDimensionType toEnum(Underlying value)
        {
            for (SizeDimensionType item : SizeDimensionType.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            // Only values outside 0 to 3 reach this throw.
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<SizeDimensionType> toEnumSet(Underlying value)
        {
            EnumSet<SizeDimensionType> resultSet = EnumSet.noneOf(SizeDimensionType.class);
            for (SizeDimensionType item : SizeDimensionType.values())
            {
                // Example: 3 gives None, Width, Height and Both; 1 gives None and Width; 0 gives
                // None alone, because None's empty bit pattern is contained in every value.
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
            // Only an exact Underlying matches, so a subclass instance or null compares unequal
            // whatever its value.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal values give equal hashes; the sum wraps on int overflow instead of failing.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
