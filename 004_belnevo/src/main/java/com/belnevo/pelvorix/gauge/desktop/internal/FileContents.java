/*
 * Two bit flags name the parts of a gauge that a serializer writes or reads. Each constant carries
 * an Underlying holder with its int, so property and serialization code can pass a mutable int
 * around and turn it back into Java enum forms. toEnum maps one exact int to one constant, while
 * toEnumSet splits a combined int into every constant whose bits it holds; getJavaEnum and
 * getEnumSet go through these two. The holder's comparisons and bit operations work on the raw
 * int, so combined or zero values pass through them even though no constant has that value.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Parts of a gauge that a serializer's contents select: the metadata block (version and gauge
 * type) and the data (values, min and max). Flags, so a serializer may carry both.
 */
public enum FileContents
{
    /**
     * Powers of two, so the parts combine: 3 means both the metadata block and the data.
     */
    MetaInformation(1),
    Data(2);

    public final Underlying mUnderlyingValue;

    private FileContents(int value)
    {
        // Each constant owns one holder for its lifetime, and every user of the constant shares
        // it, so take copy() before changing an mValue.
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int MetaInformation = 1;
        public static final int Data = 2;
        public int mValue;

        public Underlying()
        {
            // 0 has no constant here: toEnum throws for it and toEnumSet returns an empty set.
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            // The cast throws ClassCastException if objectFrom is another type; the base state is
            // copied first, then the int.
            this.mValue = ((Underlying)objectFrom).mValue;
            return this;
        }

        public Underlying assign(Underlying from)
        {
            return (Underlying)copyFrom((Object)from);
        }

        public Underlying copy()
        {
            return new Underlying(this.mValue);
        }

        public static Underlying fromValue(Int32 value)
        {
            return new Underlying(value.mValue);
        }

        public static Underlying valueOf(Int32 value)
        {
            return new Underlying(value.mValue);
        }

        public static Boolean areNotEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean isNotEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean notEquals(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Underlying bitwiseAnd(Underlying a, Underlying b)
        {
            // Keeps only the shared bits: bitwiseAnd(3, 2) gives 2, which toEnum maps to Data,
            // while bitwiseAnd(1, 2) gives 0.
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying and(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static FileContents toEnum(Underlying value)
        {
            for (FileContents item : FileContents.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            // A combined value such as 3 matches no single constant and ends here; getEnumSet
            // handles combinations.
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<FileContents> toEnumSet(Underlying value)
        {
            EnumSet<FileContents> resultSet = EnumSet.noneOf(FileContents.class);
            for (FileContents item : FileContents.values())
            {
                // For 3, both 1 & 3 == 1 and 2 & 3 == 2 hold, so the set holds MetaInformation and
                // Data.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        public java.lang.Enum<?> getJavaEnum()
        {
            return toEnum(this);
        }

        public com.belnevo.sfxnet.System.Enum getRawValue()
        {
            return copy();
        }

        public EnumSet<?> getEnumSet()
        {
            return toEnumSet(this);
        }

        protected Boolean equalsValue(Object obj)
        {
            // The class must match exactly, so a subclass, or another enum's holder with the same
            // int, is never equal.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
