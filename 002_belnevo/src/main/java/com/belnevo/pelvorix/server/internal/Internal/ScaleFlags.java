/*
 * Defines flags as a Java enum in which each constant wraps its int value in an Underlying holder,
 * so values can be ORed together and split back into constants. combine builds a value from a set
 * of constants. toFlags maps a value to the one constant with exactly that number. toFlagSet lists
 * the constants whose bits a value contains.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;

/**
 * Single-bit flags with no zero member. The values are powers of two from 32 to 8192, with gaps
 * between them.
 */
public enum ScaleFlags
{
    EvenSpacing(32),
    Print(64),
    Floor(128),
    AutoLoaded(1024),
    PersLoading(2048),
    IgnoreInvalDraw(4096),
    InvalidGallery(8192);

    /**
     * The default constructor gives 0, which no constant carries. On that value toFlags throws and
     * toFlagSet returns an empty set.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int EvenSpacing = 32;
        public static final int Print = 64;
        public static final int Floor = 128;
        public static final int AutoLoaded = 1024;
        public static final int PersLoading = 2048;
        public static final int IgnoreInvalDraw = 4096;
        public static final int InvalidGallery = 8192;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int i)
        {
            super();
            this.mValue = i;
        }

        /**
         * Copies the constant's value into this new holder instead of sharing the constant's own
         * instance.
         */
        public Underlying(ScaleFlags e)
        {
            super();
            this.assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object b)
        {
            super._shallowCopyFrom(b);
            this.mValue = ((Underlying)b).mValue;
            return this;
        }

        public Underlying assign(Underlying b)
        {
            return (Underlying)this._shallowCopyFrom(b);
        }

        public Underlying duplicate()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static Underlying of(int _value)
        {
            return new Underlying(_value);
        }

        public static int toInt(Underlying e)
        {
            return e.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum e)
        {
            return toInt((Underlying)e);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object o)
        {
            return toInt((Underlying)o);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Returns the constant's own Underlying. Its mValue is public, so take duplicate() before
         * changing it.
         */
        public static Underlying underlyingOf(ScaleFlags e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * ORs the numbers of the set's members: {EvenSpacing, AutoLoaded} gives 32|1024 = 1056,
         * and an empty set gives 0.
         */
        public static Underlying combine(java.util.EnumSet<ScaleFlags> eset)
        {
            int code = 0;
            for(ScaleFlags e: eset)
            {
                code |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(code);
        }

        /**
         * Only an exact match returns a constant. A value of 1056 holds two flags, so it throws
         * IllegalArgumentException.
         */
        public static ScaleFlags toFlags(Underlying e)
        {
            ScaleFlags[] values = ScaleFlags.values();
            for(ScaleFlags v: values)
            {
                if(v.mUnderlyingValue.mValue == e.mValue)
                {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Because every constant is a single bit, each is tested on its own: 1056 yields
         * {EvenSpacing, AutoLoaded}. Bits 1 to 16, 256 and 512 match no constant and are dropped
         * without notice.
         */
        public static java.util.EnumSet<ScaleFlags> toFlagSet(Underlying e)
        {
            ScaleFlags[] values = ScaleFlags.values();
            Arrays.sort(values);
            java.util.EnumSet<ScaleFlags> eset = java.util.EnumSet.noneOf(ScaleFlags.class);
            int code = e.mValue;
            for(ScaleFlags v: values)
            {
                if((code & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue)
                {
                    code -= v.mUnderlyingValue.mValue;
                    eset.add(v);
                }
            }
            return eset;
        }

        @Override
        public java.lang.Enum<?> toEnum()
        {
            return toFlags(this);
        }

        public java.util.EnumSet<?> toEnumSet()
        {
            return toFlagSet(this);
        }

        /**
         * Equal only to an object whose class is exactly Underlying with the same value; null and
         * subclasses compare unequal.
         */
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
        {
            if(other != null)
            {
                if(other.getClass().equals(Underlying.class))
                {
                    return this.mValue == ((Underlying)other).mValue;
                }
            }
            return false;
        }

        /**
         * Equal values give equal hashes, which keeps this consistent with equalsValue.
         */
        protected int hashValue()
        {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            return this.duplicate();
        }

        @Override
        public CloneableValue asValue()
        {
            return this.duplicate();
        }

        public int mValue;
    }

    public final Underlying mUnderlyingValue;
    private ScaleFlags(int underlyingValue)
    {
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }
}
