/*
 * Models two personalization actions, Save (0) and Load (1), each with an Underlying holder of its
 * integer. Underlying converts between ints, constants and EnumSets, and supplies value-based
 * copying, equality and hashing through the library's Enum base. It reports isFlags as false,
 * though fromFlags and toFlags still combine and split values as bit masks.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeAction
{
    Save(0),

    Load(1);

    /**
     * The constant's wrapper is fixed, but its public mValue stays writable.
     */
    public final Underlying mUnderlyingValue;

    PersonalizeAction(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Save = 0;
        public static final int Load = 1;

        public int mValue;

        public Underlying()
        {
            this(0);
        }

        /**
         * Copies the constant's value into a separate wrapper rather than aliasing it.
         */
        public Underlying(PersonalizeAction value)
        {
            copyFrom(value.mUnderlyingValue);
        }

        public Underlying(int n)
        {
            mValue = n;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
        {
            super._shallowCopyFrom(src);
            mValue = ((Underlying) src).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value)
        {
            return (Underlying) _shallowCopyFrom(value);
        }

        public Underlying copy()
        {
            // The clone is separate, so writes to its mValue do not reach the source.
            return (Underlying) _memberwiseClone();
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
            return toInt((Underlying) value);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((Underlying) value);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static Underlying underlyingOf(PersonalizeAction e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * Builds a mask by OR. Example: {Load} gives 1, {Save} gives 0, and {Save, Load} gives 1
         * as well.
         */
        public static Underlying fromFlags(EnumSet<PersonalizeAction> flags)
        {
            int mask = 0;
            for(PersonalizeAction flag : flags)
            {
                mask |= flag.mUnderlyingValue.mValue;
            }
            return new Underlying(mask);
        }

        /**
         * Returns the first constant with an equal value; an unknown value such as 2 throws
         * IllegalArgumentException.
         */
        public static PersonalizeAction toAction(Underlying value)
        {
            for(PersonalizeAction e : PersonalizeAction.values())
            {
                if (e.mUnderlyingValue.mValue == value.mValue)
                {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<PersonalizeAction> toFlags(Underlying mask)
        {
            PersonalizeAction[] values = PersonalizeAction.values();
            // Natural order for enum constants is declaration order, so Save is checked first.
            Arrays.sort(values);
            EnumSet<PersonalizeAction> flags = EnumSet.<PersonalizeAction>noneOf(PersonalizeAction.class);
            int unaccounted = mask.mValue;
            // collect every value whose bits are all still present in the mask
            for(PersonalizeAction value : values)
            {
                if ((value.mUnderlyingValue.mValue & unaccounted) ==
                    value.mUnderlyingValue.mValue)
                {
                    // Every bit of this value is still set in the remaining mask, so subtraction
                    // removes just those bits.
                    unaccounted -= value.mUnderlyingValue.mValue;
                    flags.add(value);
                }
            }
            // Trace for mask 1: Save passes (0&1 == 0) and leaves 1, then Load passes (1&1 == 1),
            // giving {Save, Load}. Mask 0 gives {Save} alone.
            return flags;
        }

        @Override
        public java.lang.Enum<?> toEnum()
        {
            return toAction(this);
        }

        @Override
        public java.util.EnumSet<?> toEnumSet()
        {
            return toFlags(this);
        }

        @Override
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            Class<?> otherClass = obj.getClass();
            // The match must be exact, so subclasses of Underlying never compare equal.
            if (!otherClass.equals(Underlying.class))
            {
                return false;
            }
            Underlying otherEnum = (Underlying) obj;
            return mValue == otherEnum.mValue;
        }

        @Override
        protected int valueHash()
        {
            // Derived from mValue alone besides a fixed class hash, which keeps it in step with
            // valueEquals.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        /**
         * Both clone methods hand back a fresh copy, not this object.
         */
        public com.belnevo.sfxnet.System.Enum cloneEnum()
        {
            return copy();
        }

        public CloneableValue cloneValue()
        {
            return copy();
        }
    }
}
