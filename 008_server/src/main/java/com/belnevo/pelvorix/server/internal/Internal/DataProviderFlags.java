/*
 * Gives each DataProviderFlags constant (None is zero, each other constant one distinct bit) a
 * mutable Underlying wrapper that holds its integer. The wrapper converts between constants, raw
 * masks and EnumSet collections. combine builds a mask from a set, and decodeFlags splits a mask
 * back into a set; isFlags returns true. All lookups read the single wrapper that each constant
 * creates in its constructor.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataProviderFlags
{
    None(0x00),
    ColumnNames(0x01),
    DelayReadToBind(0x02),
    AllocHidden(0x04),
    ChangedEvent(0x08),
    RequiredDataSize(0x10);

    public final Underlying mUnderlyingValue;

    DataProviderFlags(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public final static int None = 0x0;
        public final static int ColumnNames = 0x1;
        public final static int DelayReadToBind = 0x2;
        public final static int AllocHidden = 0x4;
        public final static int ChangedEvent = 0x8;
        public final static int RequiredDataSize = 0x10;
        public int mValue;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(DataProviderFlags source)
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

        public Underlying assignFrom(com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags.Underlying source)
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
            return true;
        }

        /**
         * Returns the constant's own wrapper, not a new one. Assigning its mValue changes that
         * constant for all later combine, fromUnderlying and decodeFlags calls.
         */
        public static Underlying getUnderlying(DataProviderFlags value)
        {
            return value.mUnderlyingValue;
        }

        /**
         * For example, {ColumnNames, ChangedEvent} gives 0x01 | 0x08 = 0x09. An empty set gives
         * 0x00, the same code as None.
         */
        public static Underlying combine(EnumSet<DataProviderFlags> flags)
        {
            int value = 0;
            for (DataProviderFlags flag : flags)
                value |= flag.mUnderlyingValue.mValue;
            return new Underlying(value);
        }

        /**
         * Only codes that belong to one constant resolve. A mask such as 0x09 has no exact match
         * and throws IllegalArgumentException.
         */
        public static DataProviderFlags fromUnderlying(Underlying value)
        {
            for (DataProviderFlags item : DataProviderFlags.values())
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            throw new IllegalArgumentException();
        }

        /**
         * Trace for 0x09: None is added because 0 & mask equals 0 for any mask. ColumnNames is
         * added and leaves 0x08. DelayReadToBind and AllocHidden are skipped. ChangedEvent is
         * added and leaves 0. RequiredDataSize is skipped. Result: {None, ColumnNames,
         * ChangedEvent}. Bits with no matching constant, such as 0x20, stay in the mask and are
         * not reported.
         */
        public static EnumSet<DataProviderFlags> decodeFlags(Underlying value)
        {
            int i = 0;
            DataProviderFlags[] values = DataProviderFlags.values();
            Arrays.sort(values);
            EnumSet<DataProviderFlags> flags = EnumSet.noneOf(DataProviderFlags.class);
            int mask = value.mValue;

            while ((i < values.length))
            {
                if ((values[i].mUnderlyingValue.mValue & mask) == values[i].mUnderlyingValue.mValue)
                {
                    // Subtracting has the same effect as clearing these bits, because the test
                    // above has just shown that all of them are set.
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
         * Needs an exact class match, so subclasses with an equal code are treated as different.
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
         * Built from mValue alone plus a class constant, so it stays consistent with valueEquals.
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
