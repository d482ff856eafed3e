/*
 * Maps a two-member flags enum onto an int-backed holder, so flags can be stored, combined and
 * compared as bit masks. Each constant owns one Underlying built from its int. combine ORs a set
 * of constants into a new holder, toFlags splits a mask back into constants, and toFlag accepts
 * only a value equal to a single constant. Equality and hashing on the holder depend only on
 * mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum LegIntFlag
{
    NeedResize(1),
    RecalcOnClient(2);

    /**
     * Created once per constant and shared. fromFlag returns this same instance, so assigning its
     * public mValue changes the constant for every user.
     */
    public final Underlying mUnderlyingValue;

    LegIntFlag(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int NeedResize = 1;
        public static final int RecalcOnClient = 2;

        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(LegIntFlag flag)
        {
            // Copies the constant's value into this new holder instead of sharing the constant's
            // instance.
            copyFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
        {
            super._shallowCopyFrom(_source);
            mValue = ((Underlying)_source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value)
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

        public static Underlying fromFlag(LegIntFlag flag)
        {
            return flag.mUnderlyingValue;
        }

        public static Underlying combine(EnumSet<LegIntFlag> flags)
        {
            // An empty set yields 0; {NeedResize, RecalcOnClient} yields 1 | 2 = 3.
            int value =0;
            for (LegIntFlag flag : flags)
            {
                value = value | flag.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static LegIntFlag toFlag(Underlying value)
        {
            for (LegIntFlag flag : LegIntFlag.values())
            {
                if (flag.mUnderlyingValue.mValue == value.mValue)
                {
                    return flag;
                }
            }
            // Reached for any value that does not equal a single constant, such as 0 or 3.
            throw new IllegalArgumentException();
        }

        public static EnumSet<LegIntFlag> toFlags(Underlying value)
        {
            LegIntFlag[] flags = LegIntFlag.values();
            // Enum arrays sort by ordinal, which is the declaration order.
            Arrays.sort(flags);
            EnumSet<LegIntFlag> enumSet = EnumSet.noneOf(LegIntFlag.class);
            // A constant is added only when all of its bits are still in left, and those bits are
            // then removed. A mask of 3 yields both constants, and bits other than 1 and 2 are
            // ignored.
            for (int left = value.mValue, i = 0; i < flags.length; i++)
                if ((flags[i].mUnderlyingValue.mValue & left) == flags[i].mUnderlyingValue.mValue)
                {
                    left -= flags[i].mUnderlyingValue.mValue;
                    enumSet.add(flags[i]);
                }
            return enumSet;
        }

        public Enum<?> toEnum()
        {
            return toFlag(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toFlags(this);
        }

        protected boolean valueEquals(com.belnevo.sfxnet.System.Object method)
        {
            // Only an object whose class is exactly Underlying can compare equal; null and
            // subclasses return false before the values are compared.
            if (method == null)
            {
                return false;
            }
            else if (!(method.getClass().equals(Underlying.class)))
            {
                return false;
            }
            return mValue == ((Underlying)method).mValue;
        }

        protected int computeHash()
        {
            // Equal mValues give equal hashes, which keeps this consistent with valueEquals.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            // Returns a clone, so changes made through the result do not affect this holder.
            return this.copy();
        }

        public CloneableValue asValue()
        {
            return this.copy();
        }
    }
}
