/*
 * Defines four stacking markers, None plus three single bits, as a Java enum in which each
 * constant wraps a short value in an Underlying holder. combine ORs a set of constants into one
 * short. toFlags maps a value to the constant with exactly that number. toFlagSet splits a value
 * back into constants. Unlike the int-based enums, the conversions here are toShort, enumToShort
 * and objectToShort, and isFlags reports false.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;

public enum SeriesStackedFlags
{
    None((short)0),
    Stacked((short)1),
    SomethingAbove((short)2),
    SomethingBelow((short)4);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final short None = 0;
        public static final short Stacked = 1;
        public static final short SomethingAbove = 2;
        public static final short SomethingBelow = 4;

        /**
         * The default value 0 is the number of None.
         */
        public Underlying()
        {
            this((short)0);
        }

        public Underlying(short s)
        {
            super();
            this.mValue = s;
        }

        /**
         * Copies the constant's value into this new holder instead of sharing the constant's own
         * instance.
         */
        public Underlying(SeriesStackedFlags e)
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

        public static Underlying of(short _value)
        {
            return new Underlying(_value);
        }

        public static short toShort(Underlying e)
        {
            return e.mValue;
        }

        public static short enumToShort(com.belnevo.sfxnet.System.Enum e)
        {
            return toShort((Underlying)e);
        }

        public static short objectToShort(com.belnevo.sfxnet.System.Object o)
        {
            return toShort((Underlying)o);
        }

        public boolean isFlags()
        {
            return false;
        }

        /**
         * Returns the constant's own instance, whose public mValue would change the constant if
         * written; duplicate() gives a separate copy.
         */
        public static Underlying underlyingOf(SeriesStackedFlags e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * The compound |= narrows the result back to short, which loses nothing here because the
         * largest combination is 1|2|4 = 7. For example, {Stacked, SomethingBelow} gives 5.
         */
        public static Underlying combine(java.util.EnumSet<SeriesStackedFlags> eset)
        {
            short code = 0;
            for(SeriesStackedFlags e: eset)
            {
                code |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(code);
        }

        /**
         * Exact match only: 0, 1, 2 and 4 return None, Stacked, SomethingAbove and SomethingBelow,
         * while 5 throws IllegalArgumentException.
         */
        public static SeriesStackedFlags toFlags(Underlying e)
        {
            SeriesStackedFlags[] values = SeriesStackedFlags.values();
            for(SeriesStackedFlags v: values)
            {
                if(v.mUnderlyingValue.mValue == e.mValue)
                {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Constants are tested in declaration order, and None passes for every value. For 5: None
         * is added, Stacked leaves code at 4, SomethingAbove fails because 4 & 2 = 0, and
         * SomethingBelow brings code to 0. The result is {None, Stacked, SomethingBelow}.
         */
        public static java.util.EnumSet<SeriesStackedFlags> toFlagSet(Underlying e)
        {
            SeriesStackedFlags[] values = SeriesStackedFlags.values();
            Arrays.sort(values);
            java.util.EnumSet<SeriesStackedFlags> eset = java.util.EnumSet.noneOf(SeriesStackedFlags.class);
            short code = e.mValue;
            for(SeriesStackedFlags v: values)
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
         * Equal only to an object whose class is exactly Underlying with the same short value.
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

        protected int hashValue()
        {
            // The short is widened to int before it is added to the class hash, so equal values
            // hash equally.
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

        public short mValue;
    }

    public final Underlying mUnderlyingValue;
    private SeriesStackedFlags(short underlyingValue)
    {
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }
}
