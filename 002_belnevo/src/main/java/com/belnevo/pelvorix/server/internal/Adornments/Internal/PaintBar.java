/*
 * Defines painting flags as a Java enum in which each constant owns an Underlying that holds its
 * int value. Underlying converts between those ints, single constants and EnumSets, so flags
 * combine into one int and split back. fromSet ORs values together, toSet breaks an int into
 * constants, and toBar maps an int to exactly one constant.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintBar
{
    /**
     * Each value except None is a distinct power of two, so any mix ORs to a unique int. No
     * constant uses 64 or 2048.
     */
    None(0),
    Normal(1),
    Background(2),
    Dispatch(4),
    FullBackground(8),
    Border(16),
    UseBorder(32),
    FullBorder(128),
    Metafile(256),
    PaintingFrame(512),
    IgnoreBars(1024),
    Print(4096),
    PrintLike(8192),
    Interactive(16384);

    public final Underlying mUnderlyingValue;

    PaintBar(int value)
    {
        // Each constant owns one Underlying, and underlyingOf returns that same instance. Because
        // mValue is public and not final, a write to it changes the constant's value as seen by
        // toBar and toSet.
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public final static int None = 0;
        public final static int Normal = 1;
        public final static int Background = 2;
        public final static int Dispatch = 4;
        public final static int FullBackground = 8;
        public final static int Border = 16;
        public final static int UseBorder = 32;
        public final static int FullBorder = 128;
        public final static int Metafile = 256;
        public final static int PaintingFrame = 512;
        public final static int IgnoreBars = 1024;
        public final static int Print = 4096;
        public final static int PrintLike = 8192;
        public final static int Interactive = 16384;

        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        public Underlying(PaintBar enumValue)
        {
            // mValue is copied from the constant's Underlying, so later writes to this object's
            // mValue leave the constant unchanged.
            this.copyFrom(enumValue.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o)
        {
            super._shallowCopyFrom(o);
            mValue = ((Underlying)o).mValue;
            return this;
        }

        public static Underlying of(int value)
        {
            return new Underlying(value);
        }

        public static int toInt(Underlying object)
        {
            return object.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum o)
        {
            return toInt((Underlying)o);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object o)
        {
            return toInt((Underlying)o);
        }

        public static Underlying underlyingOf(PaintBar enumValue)
        {
            return enumValue.mUnderlyingValue;
        }

        public static PaintBar toBar(Underlying value)
        {
            // This is a linear search for an exact value. 0 gives None and 16 gives Border. A
            // combined value such as 3 matches no constant and throws IllegalArgumentException,
            // and so does 64.
            for (PaintBar hit: PaintBar.values())
            {
                if (hit.mUnderlyingValue.mValue == value.mValue)
                    return hit;
            }

            throw new IllegalArgumentException();
        }

        public boolean isFlagsEnum()
        {
            return true;
        }

        public static Underlying fromSet(EnumSet<PaintBar> enumSet)
        {
            // An empty set gives 0. The set {Border, UseBorder} gives 16 | 32 = 48.
            int aggr = 0;
            for (PaintBar hit: enumSet)
            {
                aggr |= hit.mUnderlyingValue.mValue;
            }

            return new Underlying(aggr);
        }

        public static EnumSet<PaintBar> toSet(Underlying value)
        {
            PaintBar[] all = PaintBar.values();
            // Enum sorting follows declaration order, which here is already ascending by value, so
            // the loop tests the smallest bits first.
            Arrays.sort(all);
            EnumSet<PaintBar> set = EnumSet.noneOf(PaintBar.class);
            int lefter = value.mValue;
            for (PaintBar hit: all)
            {
                // None's value is 0, which passes this test for any input, so every returned set
                // contains None. For 6: None is added; Normal fails because 1 & 6 = 0; Background
                // takes 2, leaving 4; Dispatch takes 4, leaving 0; nothing else matches. The
                // result is {None, Background, Dispatch}. Bits with no constant, such as 64, are
                // dropped without error.
                if ((hit.mUnderlyingValue.mValue & lefter) == hit.mUnderlyingValue.mValue)
                {
                    lefter -= hit.mUnderlyingValue.mValue;
                    set.add(hit);
                }
            }

            return set;
        }

        public java.lang.Enum<?> toJavaEnum()
        {
            // Throws IllegalArgumentException for any combination of two or more flags;
            // toJavaEnumSet handles those.
            return toBar(this);
        }

        public java.util.EnumSet<?> toJavaEnumSet()
        {
            return toSet(this);
        }

        protected boolean equalsValue(com.belnevo.sfxnet.System.Object o)
        {
            if (o == null)
                return false;
            // Requires the exact class, so a subclass instance with the same mValue is not equal.
            // hashCodeValue adds mValue to this same class's hash, so equal objects hash alike.
            if (!o.getClass().equals(PaintBar.Underlying.class))
                return false;

            return mValue == ((PaintBar.Underlying)o).mValue;
        }

        protected int hashCodeValue()
        {
            return PaintBar.Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }

        public com.belnevo.sfxnet.System.Enum asEnum() { return copy(); }
        public Underlying copy() { return (Underlying)_memberwiseClone(); }
        public Underlying copyFrom(Underlying o) { return (Underlying)_shallowCopyFrom(o); }

        public CloneableValue asSfxObject() { return copy(); }
    }
}
