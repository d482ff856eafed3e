/*
 * Wraps the interlace choices None, Horizontal and Vertical in Underlying holders of the ints 0, 1
 * and 2, with conversions between int, constant and EnumSet. Each constant builds its holder once
 * in the constructor and shares it through fromEnum. Besides getValue, the holder offers toValue,
 * which casts any library Enum to this holder and reads its int.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Interlaced
{


    None(0),


    Horizontal(1),


    Vertical(2);

    Interlaced(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Horizontal = 1;
        public static final int Vertical = 2;
        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static int toValue(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(Interlaced value)
        {
            // Copies the constant's int into this fresh holder. A null argument fails on the field
            // access before copyFrom runs.
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
        {
            super.copyFrom(o);
            mValue = ((Underlying)o).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying o)
        {
            return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)o);
        }

        public Underlying duplicate()
        {
            return (Underlying)memberwiseClone();
        }

        public static Underlying fromValue(int value)
        {
            return new Underlying(value);
        }

        public static int getValue(Underlying o)
        {
            return o.mValue;
        }

        public static int getValue(com.belnevo.sfxnet.System.Enum o)
        {
            // The cast throws ClassCastException when given a holder of another enum, such as an
            // ImageToolTipStyle.Underlying with the same int.
            return getValue((Underlying)o);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object o)
        {
            return getValue((Underlying)o);
        }

        public boolean isFlags()
        {
            // Reported as not a flag type. A combined value such as 3, built by fromSet from
            // {Horizontal, Vertical}, has no constant, so toEnum throws for it.
            return false;
        }

        public static Underlying fromEnum(Interlaced value)
        {
            return value.mUnderlyingValue;
        }

        public static Underlying fromSet(EnumSet<Interlaced> set)
        {
            int value = 0;
            for(Interlaced value1 :set)
            {
                value |= value1.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static Interlaced toEnum(Underlying value)
        {
            Interlaced[] values = Interlaced.values();
            for(Interlaced value1 :values)
            {
                if(value1.mUnderlyingValue.mValue == value.mValue) return value1;
            }
            throw new IllegalArgumentException();
        }

        // collects every constant whose bits are all present in the value
        public static EnumSet<Interlaced> toSet(Underlying value)
        {
            Interlaced[] values = Interlaced.values();
            // Sorting by natural order keeps ordinal order, which is the declaration order that
            // values() already returns.
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(Interlaced.class);
            int bits = value.mValue;
            for(Interlaced value1 :values)
            {
                if((value1.mUnderlyingValue.mValue&bits) == value1.mUnderlyingValue.mValue)
                {
                    // Matched bits are removed so they cannot be counted again. For 3 the result
                    // is None, Horizontal and Vertical; for 0 it is only None.
                    bits -= value1.mUnderlyingValue.mValue;
                    set.add(value1);
                }
            }
            return set;
        }

        public Enum<?> asEnum()
        {
            return toEnum(this);
        }

        public EnumSet<?> asSet()
        {
            return toSet(this);
        }

        protected boolean valueEquals(com.belnevo.sfxnet.System.Object o)
        {
            if(o == null) return false;
            // Compares only the int, after requiring exactly this class, so a subclass instance
            // never compares equal.
            if(! o.getClass().equals(Underlying.class)) return false;
            return this.mValue == ((Underlying)o).mValue;
        }

        protected int valueHash()
        {
            // Adds the int to the class hash, so holders that are equal under valueEquals hash
            // alike.
            return Underlying.class.hashCode()+this.mValue;
        }

        public static Assembly GetAssembly()
        {
            // Builds a new assembly object on each call.
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
        }

        public com.belnevo.sfxnet.System.Enum asLibEnum()
        {
            return duplicate();
        }

        public com.belnevo.sfxnet.internal.EnumValue asLibValue()
        {
            return duplicate();
        }
    }

    public final Underlying mUnderlyingValue;
}
