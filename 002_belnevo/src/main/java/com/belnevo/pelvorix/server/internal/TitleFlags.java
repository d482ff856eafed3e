/*
 * Defines the title display flags as a Java enum, and each constant wraps an Underlying holder
 * carrying a bit value. Underlying converts between the enum, ints, the framework's boxed Enum
 * objects and EnumSets, and reports itself as a flags type, so values are combined with bitwise
 * OR. Default carries the same bit as PlotAreaOnly, which affects every conversion that looks up a
 * constant by value.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum TitleFlags
{
    /**  \~english
     *
     * Title is drawn above, below, right, or left of the plot area, depending on the Dock property.
     *
      */
    PlotAreaOnly( Underlying.PlotAreaOnly ),

    /**  \~english
     *
     * Hides title.
     *
      */
    Hidden( Underlying.Hidden ),

    /**  \~english
     *
     * Specifies that this title should not participate in the Border.
     *
      */
    ExcludeFromBorder( Underlying.ExcludeFromBorder ),

    /**  \~english
     *
     * Specifies that this title cannot be moved to another dock area.
     *
      */
    NoChangeDockArea( Underlying.NoChangeDockArea ),

    RichText( Underlying.RichText ),

    /**  \~english
     *
     *
        Hides title by border.
     *
      */
    HiddenByBorder( Underlying.HiddenByBorder ),

    /**
     * Has the same value as PlotAreaOnly, so lookups by value find PlotAreaOnly first.
     */
    Default( Underlying.Default );

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int PlotAreaOnly       = 0x1;
        public static final int Hidden             = 0x2;
        public static final int ExcludeFromBorder  = 0x4;
        public static final int NoChangeDockArea   = 0x8;
        public static final int RichText           = 0x10;
        /**
         * Lies far above the other bits, so no constant uses the bits from 0x20 to 0x4000.
         */
        public static final int HiddenByBorder     = 0x8000;
        public static final int Default            = 0x1;
        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying toObject(int value) { return new Underlying(value); }
        /**
         * Casts without a check, so an argument that is not an Underlying throws
         * ClassCastException.
         */
        public static int fromObject(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

        public Underlying()
        {
            this(0);
        }

        public Underlying(int mValue)
        {
            this.mValue = mValue;
        }

        public Underlying(TitleFlags value)
        {
            // Starts at zero from the field default, then copies mValue from the constant's holder
            // into this separate object.
            assign(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
        {
            super._shallowCopyFrom(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying assign(Underlying value)
        {
            return (Underlying)_shallowCopyFrom(value);
        }

        public Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static int toInt(Underlying value)
        {
            return value.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((Underlying)value);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((Underlying)value);
        }

        public boolean isFlags()
        {
            return true;
        }

        public static Underlying of(TitleFlags value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the bits of every member. {Hidden, RichText} gives 0x12, and an empty set gives 0.
         */
        public static Underlying fromSet(EnumSet<TitleFlags> value)
        {
            int v = 0;
            for(TitleFlags e : value )
                v |= e.mUnderlyingValue.mValue;

            return new Underlying(v);
        }

        /**
         * Returns the first constant in declaration order with exactly this value, so 1 yields
         * PlotAreaOnly and never Default. Combined values such as 3 match no constant and throw
         * IllegalArgumentException.
         */
        public static TitleFlags toTitleFlags(Underlying v)
        {
            for( TitleFlags e : TitleFlags.values() )
                if( e.mUnderlyingValue.mValue == v.mValue )
                    return e;
            throw new IllegalArgumentException();
        }

        public static EnumSet<TitleFlags> toSet(Underlying v)
        {
            TitleFlags[] vs = TitleFlags.values();
            Arrays.sort(vs);

            EnumSet<TitleFlags> res = EnumSet.noneOf(TitleFlags.class);

            int remaining = v.mValue;

            // Decomposes greedily in declaration order: each constant whose bits remain is added,
            // and its bits are removed. For 0x8003, PlotAreaOnly leaves 0x8002, Hidden leaves
            // 0x8000, HiddenByBorder leaves 0, and Default is skipped because bit 1 is gone. Bits
            // that no constant covers, such as 0x20, are dropped.
            for( TitleFlags e : vs )
                if( ( e.mUnderlyingValue.mValue & remaining ) == e.mUnderlyingValue.mValue )
                {
                    remaining -= e.mUnderlyingValue.mValue;
                    res.add(e);
                }

            return res;
        }

        public Enum<?> toEnumBase()
        {
            return toTitleFlags(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toSet(this);
        }

        protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
        {
            if( other == null )
                return false;
            // This is an exact class test, so a subclass instance never compares equal, even with
            // the same value.
            if( !other.getClass().equals(Underlying.class) )
                return false;
            return mValue == ((Underlying)other).mValue;
        }

        protected int valueHashCode()
        {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum cloneEnum()
        {
            return copy();
        }

        public CloneableValue cloneValue()
        {
            return copy();
        }
    }

    /**
     * of() returns this instance itself, so changing its mValue changes what the constant reports
     * everywhere.
     */
    public final Underlying mUnderlyingValue;

    TitleFlags(int v)
    {
        mUnderlyingValue = new Underlying(v);
    }
}
