/*
 * Names each licence flag twice: once as an enum constant holding a Value, and once as an int
 * constant on Value. Code can test a flag word with & (LicenseDrawState checks ShowWatermark this
 * way) and map a word back to constants with toEnum or toEnumSet. Value wraps one int that may
 * hold several flags; its static operators return new Values and leave their arguments alone,
 * while copyFrom, assign, set and assignFrom overwrite the receiver.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Flags of a gauge licence: the sections its licence record holds (InitError to MacInfoWeb, read
 * from the record's flag word) and the state the check reaches (Valid, ShowWatermark, Local, NagLocal,
 * LocalFailed, RunTimeOnly, MACInfoIsLocal). Valid is set only by SfxLicense's own check.
 */
public enum LicenseFlags
{
    /**
     * Each constant is a different single bit, from 1 (bit 0) up to 67108864 (bit 26), so any mix
     * of them fits a positive int and ORing them never loses a flag.
     */
    InitError(1),
    Date(2),
    Serial(4),
    Expires(8),
    CPU(16),
    Header(32),
    Code(64),
    Extra(128),
    nInstall(256),
    ProdType(512),
    NagDays(1024),
    ExtraSerial(2048),
    GUID(4096),
    ProdSubType(8192),
    MACInfo(16384),
    InstallError(32768),
    Watermark(65536),
    BeforeNagMsg(131072),
    AfterNagMsg(262144),
    MacInfoWeb(524288),
    Valid(1048576),
    ShowWatermark(2097152),
    Local(4194304),
    NagLocal(8388608),
    LocalFailed(16777216),
    RunTimeOnly(33554432),
    MACInfoIsLocal(67108864);

    /**
     * One shared Value per constant: writing its mValue changes the constant for every later
     * reader, so code that needs a value of its own takes copy() first, the way LicenseDrawState
     * copies its status constants.
     */
    public final Value mUnderlyingValue;

    private LicenseFlags(int value)
    {
        this.mUnderlyingValue = new Value(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Value extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * The same numbers as the enum constants, usable as switch cases and in masks without
         * going through an enum instance.
         */
        public static final int InitError = 1;
        public static final int Date = 2;
        public static final int Serial = 4;
        public static final int Expires = 8;
        public static final int CPU = 16;
        public static final int Header = 32;
        public static final int Code = 64;
        public static final int Extra = 128;
        public static final int nInstall = 256;
        public static final int ProdType = 512;
        public static final int NagDays = 1024;
        public static final int ExtraSerial = 2048;
        public static final int GUID = 4096;
        public static final int ProdSubType = 8192;
        public static final int MACInfo = 16384;
        public static final int InstallError = 32768;
        public static final int Watermark = 65536;
        public static final int BeforeNagMsg = 131072;
        public static final int AfterNagMsg = 262144;
        public static final int MacInfoWeb = 524288;
        public static final int Valid = 1048576;
        public static final int ShowWatermark = 2097152;
        public static final int Local = 4194304;
        public static final int NagLocal = 8388608;
        public static final int LocalFailed = 16777216;
        public static final int RunTimeOnly = 33554432;
        public static final int MACInfoIsLocal = 67108864;
        public int mValue;

        /**
         * Zero means no flag is set; toEnum throws for it, since no constant is 0.
         */
        public Value()
        {
            this(0);
        }

        public Value(int value)
        {
            this.mValue = value;
        }

        /**
         * Takes the other holder's int after the base copy; an argument that is not a Value fails
         * the cast with ClassCastException.
         */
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

        public static Boolean equalTo(Value a, Value b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean isNotEqual(Value a, Value b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean notEqualTo(Value a, Value b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        /**
         * Bitwise AND of two words: and(Valid|ShowWatermark, ShowWatermark) is 2097152,
         * ShowWatermark alone; bitAndValue gives the same result.
         */
        public static Value and(Value a, Value b)
        {
            return new Value(a.mValue & b.mValue);
        }

        public static Value bitAndValue(Value a, Value b)
        {
            return new Value(a.mValue & b.mValue);
        }

        public static Value or(Value a, Value b)
        {
            return new Value(a.mValue | b.mValue);
        }

        /**
         * Flips all 32 bits, including ones no constant uses: not(Valid) is -1048577, for which
         * toEnum throws and toEnumSet gives every constant except Valid.
         */
        public static Value not(Value a)
        {
            return new Value(~a.mValue);
        }

        /**
         * Any int is taken as it is, with no check that only known bits are set.
         */
        public static Value fromInt(Int32 value)
        {
            return new Value(value.mValue);
        }

        public Value set(Value from)
        {
            return assign(from);
        }

        public Value assignFrom(Value from)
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
        public static LicenseFlags toEnum(Value value)
        {
            // Compares the whole word with each constant, so only a word of exactly one flag maps;
            // Valid|ShowWatermark, 3145728, throws.
            for (LicenseFlags item : LicenseFlags.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<LicenseFlags> toEnumSet(Value value)
        {
            EnumSet<LicenseFlags> resultSet = EnumSet.noneOf(LicenseFlags.class);
            for (LicenseFlags item : LicenseFlags.values())
            {
                // A constant counts when its bit is set, so 3145728 gives {Valid, ShowWatermark}
                // and 0 gives the empty set; bits that no constant has are ignored.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        /**
         * Goes through toEnum, so it throws for a zero or combined word; getEnumSet handles those.
         */
        public java.lang.Enum<?> getJavaEnum()
        {
            return toEnum(this);
        }

        /**
         * A fresh copy, so changing the result leaves this holder unchanged.
         */
        public com.belnevo.sfxnet.System.Enum getRawValue()
        {
            return copy();
        }

        public EnumSet<?> getEnumSet()
        {
            return toEnumSet(this);
        }

        /**
         * Needs the exact Value class, so null or a subclass instance is never equal; otherwise
         * the ints decide.
         */
        protected Boolean equalsValue(Object obj)
        {
            if (obj == null || !obj.getClass().equals(Value.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Value)obj).mValue);
        }

        /**
         * Equal ints give equal hashes, which keeps this in step with equalsValue; the sum wraps
         * on int overflow.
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
