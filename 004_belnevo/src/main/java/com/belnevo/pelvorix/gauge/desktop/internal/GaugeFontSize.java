/*
 * Defines six font-size constants numbered 1 to 6, each owning an Underlying int holder that
 * property and serialization code uses in place of the Java enum. Underlying converts back with
 * toEnum, toEnumSet and toStringValue. It adds static comparisons and toInt32, and offers
 * duplicate and set as aliases of copy and assign. Equality and hashing depend only on the int.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Font size of gauge text. The relative sizes 1 to 5 scale the font with the gauge (GaugeFont
 * multiplies by the value); Fixed uses the font's own point size. Values match the public
 * GaugeFontSize.
 */
public enum GaugeFontSize
{
    Smallest(1),
    Smaller(2),
    Medium(3),
    Larger(4),
    Largest(5),
    Fixed(6);

    public final Underlying mUnderlyingValue;

    private GaugeFontSize(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Smallest = 1;
        public static final int Smaller = 2;
        public static final int Medium = 3;
        public static final int Larger = 4;
        public static final int Largest = 5;
        public static final int Fixed = 6;
        public int mValue;

        public Underlying()
        {
            // The default 0 matches no constant, so toEnum then throws and toStringValue gives
            // "0".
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
            // The cast throws ClassCastException when objectFrom is not an Underlying. Otherwise
            // this same instance is returned, so assign and set hand back their receiver.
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

        public static Boolean equal(Underlying a, Underlying b)
        {
            // equal and isEqualTo give the same result. Both compare only the ints and throw
            // NullPointerException on a null argument.
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean isEqualTo(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean notEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Int32 toInt32(Underlying value)
        {
            // Gives the raw number, e.g. 6 for Fixed.
            return new Int32(value.mValue);
        }

        public Underlying duplicate()
        {
            // duplicate returns a new independent holder, while set overwrites this one and
            // returns it.
            return copy();
        }

        public Underlying set(Underlying from)
        {
            return assign(from);
        }

        /**
         * The constant's name, e.g. "Medium"; a value with no constant gives its number.
         */
        public com.belnevo.sfxnet.System.String toStringValue()
        {
            for (GaugeFontSize item : GaugeFontSize.values())
            {
                if (item.mUnderlyingValue.mValue == this.mValue)
                    return new com.belnevo.sfxnet.System.String(item.name());
            }
            return new com.belnevo.sfxnet.System.String(java.lang.Integer.toString(this.mValue));
        }

        public boolean isFlags()
        {
            return false;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static GaugeFontSize toEnum(Underlying value)
        {
            for (GaugeFontSize item : GaugeFontSize.values())
            {
                // The constants' numbers are distinct, so at most one can match.
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<GaugeFontSize> toEnumSet(Underlying value)
        {
            EnumSet<GaugeFontSize> resultSet = EnumSet.noneOf(GaugeFontSize.class);
            for (GaugeFontSize item : GaugeFontSize.values())
            {
                // The test treats the numbers as bits. For Medium (3), Smallest (1&3=1), Smaller
                // (2&3=2) and Medium pass, while Larger (4&3=0), Largest (5&3=1) and Fixed (6&3=2)
                // fail, so the set holds three constants.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        public java.lang.Enum<?> getJavaEnum()
        {
            // Throws IllegalArgumentException when mValue matches no constant, e.g. 0 from the
            // default constructor.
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
            // Only an exact Underlying of this enum can be equal. A subclass, or another enum's
            // holder with the same number, is not.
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
