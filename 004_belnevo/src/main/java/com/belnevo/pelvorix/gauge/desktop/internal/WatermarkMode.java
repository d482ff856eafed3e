/*
 * Defines the four watermark modes, each backed by its own Value object that holds its int, so
 * that property and serialization code can work with plain mutable ints. Value converts back in
 * two ways: toEnum finds the single matching constant, and toEnumSet treats the int as a set of
 * bits. It also gives bitwise and, equality and hashing on the int alone.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * When an unlicensed gauge shows its watermark: before the nag period ends, after it, or always.
 */
public enum WatermarkMode
{
    None(0),
    BeforeNag(1),
    AfterNag(2),
    Always(3);

    /**
     * Each constant owns a single holder, and its mValue is public. Callers that change a value
     * should work on copy(), as getRawValue does, because writing to this holder changes what
     * toEnum matches for the constant.
     */
    public final Value mUnderlyingValue;

    private WatermarkMode(int value)
    {
        this.mUnderlyingValue = new Value(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int BeforeNag = 1;
        public static final int AfterNag = 2;
        public static final int Always = 3;
        public int mValue;

        public Value()
        {
            this(0);
        }

        public Value(int value)
        {
            this.mValue = value;
        }

        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            // The argument must be a Value; any other Object fails the cast with
            // ClassCastException.
            this.mValue = ((Value)objectFrom).mValue;
            return this;
        }

        public Value assign(Value from)
        {
            return (Value)copyFrom((Object)from);
        }

        public Value copy()
        {
            return new Value(this.mValue);
        }

        public static Boolean isEqual(Value a, Value b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Value and(Value a, Value b)
        {
            // This is a bitwise and of the two ints: Always (3) and AfterNag (2) give 2, and
            // BeforeNag (1) and AfterNag (2) give 0.
            return new Value(a.mValue & b.mValue);
        }

        public static Value fromInt(Int32 value)
        {
            return new Value(value.mValue);
        }

        public Value set(Value from)
        {
            return assign(from);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static WatermarkMode toEnum(Value value)
        {
            for (WatermarkMode item : WatermarkMode.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<WatermarkMode> toEnumSet(Value value)
        {
            EnumSet<WatermarkMode> resultSet = EnumSet.noneOf(WatermarkMode.class);
            for (WatermarkMode item : WatermarkMode.values())
            {
                // None (0) always passes this test. Always (3) covers the bits of 1 and 2, so
                // toEnumSet(3) holds all four constants, while toEnumSet(2) holds None and
                // AfterNag.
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
            // The class must match exactly, so a subclass instance with the same int compares
            // unequal.
            if (obj == null || !obj.getClass().equals(Value.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Value)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal ints give equal hashes, which keeps this consistent with equalsValue.
            return new Int32(Value.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            // Each call returns a new assembly object.
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
