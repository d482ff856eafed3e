/*
 * Wraps two storage choices, UserProfile (0) and Cookie (1), each paired with an Underlying object
 * that carries its int value. Underlying is the library Enum subtype that turns these values into
 * ints, constants and EnumSets and back, and gives copying, equality and hashing by value. isFlags
 * returns false, yet fromFlags and toFlags still treat values as bit masks.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizationStore
{
    UserProfile(0),

    Cookie(1);

    /**
     * The reference is final but its mValue field is public and can be changed.
     */
    public final Underlying mUnderlyingValue;

    PersonalizationStore(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int UserProfile = 0;
        public static final int Cookie = 1;

        public int mValue;

        public Underlying()
        {
            this(0);
        }

        /**
         * Copies the constant's value into this new wrapper instead of sharing the constant's own
         * object.
         */
        public Underlying(PersonalizationStore value)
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
            // Gives an independent wrapper, so changing the copy's mValue leaves the original
            // unchanged.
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

        public static Underlying underlyingOf(PersonalizationStore e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * ORs the values together. Example: {UserProfile, Cookie} gives 0|1 = 1, the same as
         * Cookie alone, and an empty set gives 0.
         */
        public static Underlying fromFlags(EnumSet<PersonalizationStore> flags)
        {
            int mask = 0;
            for(PersonalizationStore flag : flags)
            {
                mask |= flag.mUnderlyingValue.mValue;
            }
            return new Underlying(mask);
        }

        /**
         * Linear search by value; a number with no constant, such as 5, throws
         * IllegalArgumentException.
         */
        public static PersonalizationStore toStore(Underlying value)
        {
            for(PersonalizationStore e : PersonalizationStore.values())
            {
                if (e.mUnderlyingValue.mValue == value.mValue)
                {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<PersonalizationStore> toFlags(Underlying mask)
        {
            PersonalizationStore[] values = PersonalizationStore.values();
            // Sorting enum constants uses their natural ordinal order, so UserProfile is tested
            // before Cookie.
            Arrays.sort(values);
            EnumSet<PersonalizationStore> flags = EnumSet.<PersonalizationStore>noneOf(PersonalizationStore.class);
            int unaccounted = mask.mValue;
            // collect every value whose bits are all still present in the mask
            for(PersonalizationStore value : values)
            {
                if ((value.mUnderlyingValue.mValue & unaccounted) ==
                    value.mUnderlyingValue.mValue)
                {
                    // Every bit of this value is set in unaccounted, so subtracting it clears
                    // exactly those bits.
                    unaccounted -= value.mUnderlyingValue.mValue;
                    flags.add(value);
                }
            }
            // Trace for mask 0: UserProfile passes (0&0 == 0) but Cookie fails (1&0 != 1), giving
            // {UserProfile}. Mask 1 gives both, since a zero value always passes.
            return flags;
        }

        @Override
        public java.lang.Enum<?> toEnum()
        {
            return toStore(this);
        }

        @Override
        public java.util.EnumSet<?> toEnumSet()
        {
            return toFlags(this);
        }

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            Class<?> otherClass = obj.getClass();
            // Needs the exact class, so a subclass instance with the same value is not equal.
            if (!otherClass.equals(Underlying.class))
            {
                return false;
            }
            Underlying otherEnum = (Underlying) obj;
            return mValue == otherEnum.mValue;
        }

        @Override
        protected int computeHash()
        {
            // Depends only on mValue beyond a constant, so equal values hash alike.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        /**
         * Both clone methods return a fresh copy rather than this instance.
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
