/*
 * Defines the tick mark placement options as a Java enum, and each constant wraps an Underlying
 * holder carrying its integer value. Underlying converts between the enum, its int value, the
 * framework's boxed Enum objects and EnumSets, and reports itself as not a flags type. Outside and
 * Inside occupy separate bits, and Cross equals their union, 3.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum TickMark
{
    /**
     * \~english
     *
     * No tick marks.
     *
     */
    None( Underlying.None ),
    /**
     * \~english
     *
     * Tick marks are drawn outside (away from) the chart.
     *
     * \~japanese
     *
     * 目盛りがチャートの外(離れる)に描画されます。
     *
     */
    Outside( Underlying.Outside ),
    /**
     * \~english
     *
     * Tick marks are drawn inside the chart.
     *
     * \~japanese
     *
     * マーク内部が描画されます。
     *
     */
    Inside( Underlying.Inside ),
    /**
     * \~english
     *
     * Tick marks are drawn both inside and outside (to both sides) of the chart.
     *
     * \~japanese
     *
     * マークを内側と外側の(両方の側面へ)描画します。
     *
     */
    Cross( Underlying.Cross );

    /**
     * A mutable boxed int that stands for a TickMark value in the framework's object model.
     * Equality and hashing use only the exact class and mValue.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None    = 0;
        public static final int Outside = 0x1;
        public static final int Inside  = 0x2;
        public static final int Cross   = 0x3;
        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying box(int value) { return new Underlying(value); }

        public Underlying()
        {
            this(0);
        }

        public Underlying(int mValue)
        {
            this.mValue = mValue;
        }

        /**
         * Starts at zero from the field default, then copies mValue from the constant's holder, so
         * the new object does not share state with it.
         */
        public Underlying(TickMark value)
        {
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
            // Copies through _shallowCopyFrom and returns this same instance, not a new one.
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
            return false;
        }

        public static Underlying of(TickMark value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the bits of every member. An empty set and a set holding only None both give 0, and
         * {Outside, Inside} gives 3, the same value as Cross.
         */
        public static Underlying fromSet(EnumSet<TickMark> value)
        {
            int v = 0;
            for( TickMark e : value )
                v |= e.mUnderlyingValue.mValue;

            return new Underlying(v);
        }

        /**
         * Searches by exact value in declaration order. Any value with no matching constant, such
         * as 4, throws IllegalArgumentException.
         */
        public static TickMark toTickMark(Underlying v)
        {
            for( TickMark e : TickMark.values() )
                if( e.mUnderlyingValue.mValue == v.mValue )
                    return e;
            throw new IllegalArgumentException();
        }

        public static EnumSet<TickMark> toSet(Underlying v)
        {
            TickMark[] vs = TickMark.values();
            // Sorting enum constants uses their declaration order, so lower values are tested
            // first.
            Arrays.sort(vs);

            EnumSet<TickMark> res = EnumSet.noneOf(TickMark.class);

            int remaining = v.mValue;

            // Each constant whose bits are all still in remaining is added, and its bits are
            // removed. For 3: None matches because its value is 0, Outside takes 1 leaving 2,
            // Inside takes 2 leaving 0, and Cross then fails, giving {None, Outside, Inside}.
            for( TickMark e : vs )
                if( ( e.mUnderlyingValue.mValue & remaining ) == e.mUnderlyingValue.mValue )
                {
                    remaining -= e.mUnderlyingValue.mValue;
                    res.add(e);
                }

            return res;
        }

        public Enum<?> toEnumBase()
        {
            return toTickMark(this);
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

    TickMark(int v)
    {
        mUnderlyingValue = new Underlying(v);
    }
}
