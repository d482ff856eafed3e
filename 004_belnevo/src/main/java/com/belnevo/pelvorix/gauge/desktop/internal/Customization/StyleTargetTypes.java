/*
 * Flag enumeration of gauge kinds, with one bit each at 1, 2, 4 and 8 and 0 for none. Combinations
 * are built with or and narrowed with and on Underlying holders. A holder is read back either as
 * one constant through toEnum or as its set of constants through toEnumSet.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Kinds of gauge a style's metadata applies to. Flags, so one entry may serve several kinds;
 * NotSpecified serves every kind.
 */
public enum StyleTargetTypes
{
    /**
     * Has no bits: toEnumSet always puts it in the result, because x & 0 == 0 for any value.
     */
    NotSpecified(0),
    RadialGauge(1),
    HorizontalGauge(2),
    VerticalGauge(4),
    DigitalPanel(8);

    public final Underlying mUnderlyingValue;

    private StyleTargetTypes(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int NotSpecified = 0;
        public static final int RadialGauge = 1;
        public static final int HorizontalGauge = 2;
        public static final int VerticalGauge = 4;
        public static final int DigitalPanel = 8;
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

        public static Underlying or(Underlying a, Underlying b)
        {
            // Example: or(RadialGauge, VerticalGauge) gives 1 | 4 = 5, a value that names no
            // single constant.
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying and(Underlying a, Underlying b)
        {
            // To test for one kind: and(value, HorizontalGauge) gives 2 when that bit is set and 0
            // when it is not, and the result can then be checked with isEqual.
            return new Underlying(a.mValue & b.mValue);
        }

        public static Boolean isEqual(Underlying a, Underlying b)
        {
            // Compares ints only, so separate holders with the same value are equal; each call
            // builds a new Boolean.
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean isNotEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        /**
         * Overwrites this holder in place and returns it, whereas or and and return new holders.
         */
        public Underlying setValue(Underlying from)
        {
            return assign(from);
        }

        public Underlying cloneUnderlying()
        {
            return copy();
        }

        public Underlying getValue()
        {
            return copy();
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static StyleTargetTypes toEnum(Underlying value)
        {
            for (StyleTargetTypes item : StyleTargetTypes.values())
            {
                // Exact match only, so a combined value such as 5 throws here; getEnumSet splits
                // such a value into its parts instead.
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<StyleTargetTypes> toEnumSet(Underlying value)
        {
            EnumSet<StyleTargetTypes> resultSet = EnumSet.noneOf(StyleTargetTypes.class);
            for (StyleTargetTypes item : StyleTargetTypes.values())
            {
                // Value 5 yields NotSpecified, RadialGauge and VerticalGauge; value 0 yields only
                // NotSpecified.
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
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            // Needs the exact class, so the same int in another enum's holder is unequal.
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
