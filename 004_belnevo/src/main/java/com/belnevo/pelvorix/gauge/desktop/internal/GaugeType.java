package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Kind of gauge a vector image's preferred location applies to. Parsed by name, ignoring case,
 * from the target attribute of the image's metadata.
 */
public enum GaugeType
{
    NotSet(0),
    RadialGauge(1),
    HorizontalGauge(2),
    VerticalGauge(3),
    DigitalPanel(4);

    public final Underlying mUnderlyingValue;

    private GaugeType(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * The type a gauge class stands for, found from its simple name (RadialGauge, HorizontalGauge,
     * VerticalGauge, DigitalPanel); NotSet for any other name.
     */
    public static Underlying parseGaugeType(com.belnevo.sfxnet.System.String typeName)
    {
        for (GaugeType type : values())
        {
            if (type.name().equals(typeName.mValue))
            {
                return type.mUnderlyingValue.copy();
            }
        }
        return NotSet.mUnderlyingValue.copy();
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int NotSet = 0;
        public static final int RadialGauge = 1;
        public static final int HorizontalGauge = 2;
        public static final int VerticalGauge = 3;
        public static final int DigitalPanel = 4;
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

        public static Boolean valueEquals(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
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
        public static GaugeType toEnum(Underlying value)
        {
            for (GaugeType item : GaugeType.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<GaugeType> toEnumSet(Underlying value)
        {
            EnumSet<GaugeType> resultSet = EnumSet.noneOf(GaugeType.class);
            for (GaugeType item : GaugeType.values())
            {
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
