/*
 * Defines named bits for an internal state word, wraps each constant in an Underlying holder of
 * its int, and converts between the int, a constant and an EnumSet. Most constants are single
 * powers of two; PlatformMask is the union of ClientServer, IEServer and IEClient (32 | 64 | 128 =
 * 224). No constant has value 0, so 0 maps to no constant and to an empty set. box and toInt give
 * the same int round trip as fromValue and getValue, but toInt accepts any Java object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum InternalFlag
{


    HasURLs(1),


    ClientServer(32),


    IEServer(64),


    IEClient(128),


    /**
     * Holds 224, the three platform bits together. toEnum(224) returns this constant, while
     * toSet(224) returns the three single bits instead.
     */
    PlatformMask(224),


    WebPart(512),


    HasEvent(1024),


    ForceEvent(2048),


    HasFont(65536),


    Dirty(131072),


    NoBackground(262144),


    IgnoreRepaint(1048576),


    Disposing(2097152),


    Serializing(8388608),


    CreatedFromCode(16777216),


    UnmanagedCode(33554432),


    NoDesignTimeSerializeSeries(67108864),


    NoSeriesGalleryValidation(134217728),


    /**
     * The highest bit used is 268435456 (bit 28), so every value, and any OR of them, stays a
     * positive int.
     */
    IsCallback(268435456);

    InternalFlag(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static Underlying box(int value) { return new Underlying(value); }
        /**
         * Casts any Java object to this holder, so a non-holder argument throws ClassCastException
         * and null throws NullPointerException.
         */
        public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
        public static final int HasURLs = 1;
        public static final int ClientServer = 32;
        public static final int IEServer = 64;
        public static final int IEClient = 128;
        /**
         * Written as an OR so it equals 224 and matches the three platform constants above it.
         */
        public static final int PlatformMask = 32 | 64 | 128;
        public static final int WebPart = 512;
        public static final int HasEvent = 1024;
        public static final int ForceEvent = 2048;
        public static final int HasFont = 65536;
        public static final int Dirty = 131072;
        public static final int NoBackground = 262144;
        public static final int IgnoreRepaint = 1048576;
        public static final int Disposing = 2097152;
        public static final int Serializing = 8388608;
        public static final int CreatedFromCode = 16777216;
        public static final int UnmanagedCode = 33554432;
        public static final int NoDesignTimeSerializeSeries = 67108864;
        public static final int NoSeriesGalleryValidation = 134217728;
        public static final int IsCallback = 268435456;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(InternalFlag value)
        {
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
            return getValue((Underlying)o);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object o)
        {
            return getValue((Underlying)o);
        }

        public boolean isFlags()
        {
            return true;
        }

        public static Underlying fromEnum(InternalFlag value)
        {
            return value.mUnderlyingValue;
        }

        public static Underlying fromSet(EnumSet<InternalFlag> set)
        {
            int value = 0;
            for(InternalFlag val:set)
            {
                // ORing gives the combined word; for example, {HasURLs, HasEvent} gives 1 | 1024 =
                // 1025.
                value |= val.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static InternalFlag toEnum(Underlying value)
        {
            InternalFlag[] values = InternalFlag.values();
            for(InternalFlag val:values)
            {
                // Only an exact single-constant value matches, so 1025 or 96 reaches the throw
                // even though each is a mix of defined bits.
                if(val.mUnderlyingValue.mValue == value.mValue) return val;
            }
            throw new IllegalArgumentException();
        }

        // collects every constant whose bits are all present in the value
        public static EnumSet<InternalFlag> toSet(Underlying value)
        {
            InternalFlag[] values = InternalFlag.values();
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(InternalFlag.class);
            int bits = value.mValue;
            for(InternalFlag val:values)
            {
                if((val.mUnderlyingValue.mValue & bits) == val.mUnderlyingValue.mValue)
                {
                    // Trace for 224 in ordinal order: HasURLs fails, then ClientServer, IEServer
                    // and IEClient each match and cut bits to 192, 128 and 0. PlatformMask then no
                    // longer fits and is left out.
                    bits -= val.mUnderlyingValue.mValue;
                    set.add(val);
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
            // Gives the same outcome as the other holders: null or another class gives false, and
            // otherwise the ints are compared.
            if(o != null)
            {
                if(! o.getClass().equals(Underlying.class)) return false;
                return this.mValue == ((Underlying)o).mValue;
            }

            return false;
        }

        protected int valueHash()
        {
            return Underlying.class.hashCode()+this.mValue;
        }

        public static Assembly GetAssembly()
        {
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
