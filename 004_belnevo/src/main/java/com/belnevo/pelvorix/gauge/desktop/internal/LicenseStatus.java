/*
 * Holds the result of a licence check as one int of failure bits. The enum constants name the
 * seven single bits, and Value carries the word; LicenseHelper passes Value(0) into each
 * SfxLicense it builds. The static operators combine words into new Values without touching their
 * arguments, and toEnum and toEnumSet map a word back to constants.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Outcome of a gauge licence check: 0 is a licence that passed; each bit names one failure.
 * The machine check also stores the position of the first differing hardware field in bits 28 up.
 */
public enum LicenseStatus
{
    /**
     * Single bits 1 to 64 (bits 0 to 6), so several failures OR together into one word without
     * clashing with each other or with the high bits.
     */
    NotChecked(1),
    NotFound(2),
    InvalidDelim(4),
    Expired(8),
    InvalidCaller(16),
    MacInfo(32),
    NagLocal(64);

    /**
     * Shared by everyone who reads the constant; take copy() before changing mValue.
     */
    public final Value mUnderlyingValue;

    private LicenseStatus(int value)
    {
        this.mUnderlyingValue = new Value(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        public static final int NotChecked = 1;
        public static final int NotFound = 2;
        public static final int InvalidDelim = 4;
        public static final int Expired = 8;
        public static final int InvalidCaller = 16;
        public static final int MacInfo = 32;
        public static final int NagLocal = 64;
        public int mValue;

        /**
         * 0 is the passed state; toEnum throws for it, as no constant is 0.
         */
        public Value()
        {
            this(0);
        }

        public Value(int value)
        {
            this.mValue = value;
        }

        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            this.mValue = ((Value)objectFrom).mValue;
            return this;
        }

        public Value assign(Value from)
        {
            return (Value)copyFrom((Object)from);
        }

        public Value copy()
        {
            return new Value(this.mValue);
        }

        public static Boolean isEqual(Value a, Value b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean isNotEqual(Value a, Value b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Value and(Value a, Value b)
        {
            return new Value(a.mValue & b.mValue);
        }

        /**
         * Collects failures: or(NotFound, Expired) is 10; bitOrValue gives the same result.
         */
        public static Value or(Value a, Value b)
        {
            return new Value(a.mValue | b.mValue);
        }

        public static Value bitOrValue(Value a, Value b)
        {
            return new Value(a.mValue | b.mValue);
        }

        /**
         * ~ sets every unused bit as well: not(MacInfo) is -33.
         */
        public static Value not(Value a)
        {
            return new Value(~a.mValue);
        }

        public static Value fromInt(Int32 value)
        {
            return new Value(value.mValue);
        }

        public Value set(Value from)
        {
            return assign(from);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static LicenseStatus toEnum(Value value)
        {
            // Only a word of exactly one failure maps; 10, or any word carrying high bits, throws.
            for (LicenseStatus item : LicenseStatus.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<LicenseStatus> toEnumSet(Value value)
        {
            EnumSet<LicenseStatus> resultSet = EnumSet.noneOf(LicenseStatus.class);
            for (LicenseStatus item : LicenseStatus.values())
            {
                // Only bits 0 to 6 are tested: 10 gives {NotFound, Expired}, (3 << 28) | 32, that
                // is 805306400, gives {MacInfo} alone, and 0 gives the empty set.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        /**
         * Throws for 0 or for a word with more than one bit set; getEnumSet handles those.
         */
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

        /**
         * Needs an exact class match and equal ints; null or another class gives false.
         */
        protected Boolean equalsValue(Object obj)
        {
            if (obj == null || !obj.getClass().equals(Value.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Value)obj).mValue);
        }

        /**
         * Consistent with equalsValue: equal ints give equal hashes, with int wraparound on the
         * sum.
         */
        protected Int32 hashValue()
        {
            return new Int32(Value.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
