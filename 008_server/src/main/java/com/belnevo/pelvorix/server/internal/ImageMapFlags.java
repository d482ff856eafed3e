/*
 * Wraps each map-flag constant in a mutable Underlying holder that carries its int bit value, and
 * converts between that int, a single constant and an EnumSet. fromSet ORs member values into a
 * fresh holder, toEnum searches the constants in declaration order for an exact value, and toSet
 * peels bits off in ordinal order. Default shares value 1 with Interactive, so an int converts to
 * whichever of the two names the search reaches first.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageMapFlags
{


    None(0),


    Interactive(1),


    ExcludeMarkersFromMap(2),


    Default(1);

    ImageMapFlags(int value)
    {
        // Each constant owns the one holder created here. fromEnum hands out this same object, so
        // writing its public mValue changes the constant's value for every later conversion.
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Interactive = 1;
        public static final int ExcludeMarkersFromMap = 2;
        public static final int Default = 1;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(ImageMapFlags value)
        {
            // Copies the constant's int into this new holder, so later edits to this holder leave
            // the constant alone.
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

        public static Underlying fromEnum(ImageMapFlags value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the members' values: an empty set gives 0, and {Interactive, ExcludeMarkersFromMap}
         * gives 3.
         */
        public static Underlying fromSet(EnumSet<ImageMapFlags> set)
        {
            int value = 0;
            for(ImageMapFlags value1 :set)
            {
                value |= value1.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static ImageMapFlags toEnum(Underlying value)
        {
            ImageMapFlags[] values = ImageMapFlags.values();
            for(ImageMapFlags value1 :values)
            {
                // The first match in declaration order wins, so value 1 returns Interactive and
                // never Default; a combined value such as 3 matches no constant and reaches the
                // throw.
                if(value1.mUnderlyingValue.mValue == value.mValue) return value1;
            }
            throw new IllegalArgumentException();
        }

        // collects every constant whose bits are all present in the value
        public static EnumSet<ImageMapFlags> toSet(Underlying value)
        {
            ImageMapFlags[] values = ImageMapFlags.values();
            // values() is already in declaration order and Enum compareTo orders by ordinal, so
            // this sort keeps that order; the loop tests None, Interactive, ExcludeMarkersFromMap,
            // then Default.
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(ImageMapFlags.class);
            int bits = value.mValue;
            for(ImageMapFlags value1 :values)
            {
                if((value1.mUnderlyingValue.mValue&bits) == value1.mUnderlyingValue.mValue)
                {
                    // Removing the matched bits stops a later alias from matching the same bits.
                    // For 1, None (0 fits any value) and Interactive are added, bits drops to 0,
                    // and Default is then skipped.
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
            // Requires the exact Underlying class, so a subclass instance with the same value is
            // not equal.
            if(! o.getClass().equals(Underlying.class)) return false;
            return this.mValue == ((Underlying)o).mValue;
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
