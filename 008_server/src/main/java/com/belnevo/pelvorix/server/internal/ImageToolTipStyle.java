/*
 * Wraps each tool-tip style constant in an Underlying holder that carries its int, and converts
 * between that int, a constant and an EnumSet. isFlags reports false, so the styles are single
 * choices, yet fromSet and toSet still combine and split values bitwise. ImageSettings stores the
 * plain int and converts it through fromValue and getValue when resolving it against a property
 * bag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageToolTipStyle
{


    None(0),


    AsTitle(1),


    WithMouse(2);

    ImageToolTipStyle(int value)
    {
        // The holder built here is the object that fromEnum returns to every caller, and its
        // mValue field is public and mutable.
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int AsTitle = 1;
        public static final int WithMouse = 2;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(ImageToolTipStyle value)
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
            return false;
        }

        public static Underlying fromEnum(ImageToolTipStyle value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * A set is still ORed together even though isFlags is false: {AsTitle, WithMouse} yields
         * 3, which toEnum then rejects because no constant holds 3.
         */
        public static Underlying fromSet(EnumSet<ImageToolTipStyle> set)
        {
            int value = 0;
            for(ImageToolTipStyle value1 :set)
            {
                value |= value1.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static ImageToolTipStyle toEnum(Underlying value)
        {
            ImageToolTipStyle[] values = ImageToolTipStyle.values();
            for(ImageToolTipStyle value1 :values)
            {
                // The values here are distinct, so at most one constant matches; any int other
                // than 0, 1 or 2 reaches the throw.
                if(value1.mUnderlyingValue.mValue == value.mValue) return value1;
            }
            throw new IllegalArgumentException();
        }

        // collects every constant whose bits are all present in the value
        public static EnumSet<ImageToolTipStyle> toSet(Underlying value)
        {
            ImageToolTipStyle[] values = ImageToolTipStyle.values();
            Arrays.sort(values);
            EnumSet set = EnumSet.noneOf(ImageToolTipStyle.class);
            int bits = value.mValue;
            for(ImageToolTipStyle value1 :values)
            {
                if((value1.mUnderlyingValue.mValue&bits) == value1.mUnderlyingValue.mValue)
                {
                    // For 2, the ordinal-order scan adds None because 0 fits any value, skips
                    // AsTitle because 1 & 2 is 0, then adds WithMouse and leaves bits at 0.
                    bits -= value1.mUnderlyingValue.mValue;
                    set.add(value1);
                }
            }
            return set;
        }

        /**
         * toEnum throws for any value without a single constant, so this throws too, for example
         * on a holder of 3 built by fromSet.
         */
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
            if(! o.getClass().equals(Underlying.class)) return false;
            return this.mValue == ((Underlying)o).mValue;
        }

        protected int valueHash()
        {
            // Equal values give equal hashes, matching valueEquals, which also compares only the
            // class and mValue.
            return Underlying.class.hashCode()+this.mValue;
        }

        public static Assembly GetAssembly()
        {
            // Returns a new PelvoRix_WebForms_Base object on each call, whereas ImageMapFlags,
            // Interlaced and InternalFlag return PelvoRix_WebForms.
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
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
