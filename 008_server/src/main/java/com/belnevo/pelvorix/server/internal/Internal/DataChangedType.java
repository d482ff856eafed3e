/*
 * Wraps each of the three DataChangedType constants in a mutable Underlying object that carries
 * its integer code, and converts between constants, raw codes and EnumSet values. Each constant
 * builds its Underlying once in the enum constructor, and the static helpers read that shared
 * instance's mValue. fromUnderlying needs an exact code match, while combine and decodeFlags treat
 * codes as bit masks even though isFlags returns false.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataChangedType
{
    ColumnChange(0),
    RowChange(1),
    FullChange(2);

    /**
     * Each constant has one instance. Because mValue is public and not final, writing to it
     * changes the code that every later lookup of this constant sees.
     */
    public final Underlying mUnderlyingValue;

    DataChangedType(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public final static int ColumnChange = 0;
        public final static int RowChange = 1;
        public final static int FullChange = 2;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        /**
         * Takes the code from the constant's shared wrapper through assignFrom, so the new object
         * starts with the same mValue but is a separate object.
         */
        public Underlying(DataChangedType source)
        {
            assignFrom(source.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
        {
            super.assign(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying assignFrom(com.belnevo.pelvorix.server.internal.Internal.DataChangedType.Underlying source)
        {
            return (Underlying)assign((com.belnevo.sfxnet.System.Object)source); 
        }

        public Underlying copy()
        {
            return (Underlying)memberwiseClone(); 
        }

        public static Underlying fromValue(int value)
        {
            return new Underlying(value);
        }

        public static int getValue(Underlying source)
        {
            return source.mValue;
        }

        public static int getEnumValue(com.belnevo.sfxnet.System.Enum source)
        {
            return getValue((Underlying)source);
        }

        public static int getObjectValue(com.belnevo.sfxnet.System.Object source)
        {
            return getValue((Underlying)source);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static Underlying getUnderlying(DataChangedType value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the codes of every constant in the set. An empty set gives 0, and {RowChange,
         * FullChange} gives 1 | 2 = 3, a code that no single constant has.
         */
        public static Underlying combine(EnumSet<DataChangedType> flags)
        {
            int value = 0;
            for (DataChangedType flag : flags)
                value |= flag.mUnderlyingValue.mValue;
            return new Underlying(value);
        }

        /**
         * Scans the constants in order for an exact code. A value such as 3 from combine matches
         * nothing and ends in IllegalArgumentException rather than a null result.
         */
        public static DataChangedType fromUnderlying(Underlying value)
        {
            for (DataChangedType item : DataChangedType.values())
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in ordinal order and keeps each one whose bits are all still in the
         * mask, subtracting them as it goes. For code 2 the trace adds ColumnChange (0 & 2 is 0),
         * skips RowChange (1 & 2 is 0, not 1), then adds FullChange and leaves the mask at 0.
         */
        public static EnumSet<DataChangedType> decodeFlags(Underlying value)
        {
            int i = 0;
            DataChangedType[] values = DataChangedType.values();
            Arrays.sort(values);
            EnumSet<DataChangedType> flags = EnumSet.noneOf(DataChangedType.class);
            int mask = value.mValue;

            while ((i < values.length))
            {
                if ((values[i].mUnderlyingValue.mValue & mask) == values[i].mUnderlyingValue.mValue)
                {
                    mask -= values[i].mUnderlyingValue.mValue;
                    flags.add(values[i]);
                }
                i++;
            }
            return flags;
        }

        public java.lang.Enum<?> toEnum()
        {
            return fromUnderlying(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return decodeFlags(this);
        }

        /**
         * Needs the exact Underlying class, so a subclass with the same code compares unequal.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return false;

            if (!obj.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying)obj).mValue;
        }

        /**
         * Depends only on mValue plus a class constant, so two wrappers that valueEquals accepts
         * also hash alike.
         */
        protected int computeHashCode()
        {
            return Underlying.class.hashCode() + mValue;
        }

        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return copy(); 
        }

        public IEnumValue asInterface()
        {
            return copy(); 
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }

    }

}
