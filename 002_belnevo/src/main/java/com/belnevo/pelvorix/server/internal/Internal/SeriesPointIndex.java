/*
 * Identifies one data point by a series index and a point index, and acts as a lookup key.
 * GetHashCode, matches and equalsBoxed read only these two numbers and never dirty. indexObject
 * turns the series part into a boxed object, and for a negative series index it substitutes the
 * value 0 of the nested InternalEnum. InternalEnum uses the same Underlying value scheme as the
 * flag enums, but has a single constant, All, whose value is 0.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.Matchable;

import java.util.Arrays;

public final class SeriesPointIndex extends com.belnevo.sfxnet.System.Object implements Matchable<SeriesPointIndex>
{
    /**
     * With All as the only constant and equal to 0, toFlagSet of any value holds just All, since x
     * & 0 always equals 0.
     */
    public static enum InternalEnum
    {
        All(0);

        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int All = 0;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int i)
            {
                super();
                this.mValue = i;
            }

            public Underlying(InternalEnum e)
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
                return false;
            }

            public static Underlying underlyingOf(InternalEnum e)
            {
                return e.mUnderlyingValue;
            }

            /**
             * The only member is 0, so the result is always 0.
             */
            public static Underlying combine(java.util.EnumSet<InternalEnum> eset)
            {
                int code = 0;
                for(InternalEnum e: eset)
                {
                    code |= e.mUnderlyingValue.mValue;
                }
                return new Underlying(code);
            }

            /**
             * Any value other than 0 throws IllegalArgumentException.
             */
            public static InternalEnum toFlags(Underlying e)
            {
                InternalEnum[] values = InternalEnum.values();
                for(InternalEnum v: values)
                {
                    if(v.mUnderlyingValue.mValue == e.mValue)
                    {
                        return v;
                    }
                }
                throw new IllegalArgumentException();
            }

            public static java.util.EnumSet<InternalEnum> toFlagSet(Underlying e)
            {
                InternalEnum[] values = InternalEnum.values();
                Arrays.sort(values);
                java.util.EnumSet<InternalEnum> eset = java.util.EnumSet.noneOf(InternalEnum.class);
                int code = e.mValue;
                for(InternalEnum v: values)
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
        private InternalEnum(int underlyingValue)
        {
            this.mUnderlyingValue = new Underlying(underlyingValue);
        }
    }

    /**
     * There is no range check: negative indexes are stored as given, and indexObject reads a
     * negative seriesIndex as All.
     */
    public SeriesPointIndex(int seriesIndex, int pointIndex)
    {
        super();
        this.dirty = false;
        this.pointIndex = 0;
        this.seriesIndex = 0;
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
    }

    /**
     * For example, seriesIndex 3 gives a boxed Int32 of 3, while -1 gives an
     * InternalEnum.Underlying holding 0, so callers receive one of two types.
     */
    public com.belnevo.sfxnet.System.Object indexObject()
    {
        com.belnevo.sfxnet.System.Object index = null;
        if(this.seriesIndex >= 0)
        {
            index = Int32.box(this.seriesIndex);
        }
        else
        {
            index = SeriesPointIndex.InternalEnum.Underlying.of(0);
        }
        return index;
    }

    @Override
    public int GetHashCode()
    {
        // Series 2, point 5 gives 2*65535 + 5 = 130075. Different indexes can share a hash: (1,0)
        // and (0,65535) both give 65535, and matches still tells them apart. When series passes
        // 32768 the product wraps in int arithmetic, which affects only the hash.
        return this.seriesIndex * 65535 + this.pointIndex;
    }

    /**
     * A null argument is never the same index, and dirty plays no part in the comparison.
     */
    public boolean isSameIndex(SeriesPointIndex another)
    {
        if(another != null)
        {
            return (another.seriesIndex == this.seriesIndex) && (another.pointIndex == this.pointIndex);
        }
        return false;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object b)
    {
        // Copies dirty along with both indexes, so the copy matches its source and also carries
        // its dirty mark.
        super._shallowCopyFrom((SeriesPointIndex)b);
        this.dirty = ((SeriesPointIndex)b).dirty;
        this.pointIndex = ((SeriesPointIndex)b).pointIndex;
        this.seriesIndex = ((SeriesPointIndex)b).seriesIndex;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    @Override
    public boolean matches(SeriesPointIndex b)
    {
        return this.isSameIndex(b);
    }

    /** The point attributes' table is keyed by the index: hash and equality are its series and point (GetHashCode, matches). */
    @Override
    public Int32 getHashCodeValue() { return new Int32(GetHashCode()); }
    @Override
    public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object b) { return new com.belnevo.sfxnet.System.Boolean(b instanceof SeriesPointIndex && matches((SeriesPointIndex) b)); }

    /**
     * Copied with the indexes but left out of hash and equality, so changing it never changes
     * where the key falls in a table.
     */
    public boolean dirty = false;
    public int pointIndex = 0;
    public int seriesIndex = 0;
}
