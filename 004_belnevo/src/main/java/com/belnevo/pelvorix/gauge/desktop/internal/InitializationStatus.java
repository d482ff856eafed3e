/*
 * Models three initialization stages as a Java enum paired with Underlying, a mutable integer
 * wrapper on the sfxnet Enum base. Each constant creates its own Underlying when the enum loads.
 * Static helpers give operator-style bitwise, arithmetic and comparison results across Underlying
 * and Int32, so stages can be compared and stepped numerically. Conversions run between a
 * constant, an EnumSet and the raw code; toEnum requires an exact code.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Constants are declared in stage order, and toEnumSet visits them by ordinal, so reordering them
 * changes how it walks the codes.
 */
public enum InitializationStatus
{
    /**
     * Initialization has never started.
     */
    NeverInitialized(Underlying.NeverInitialized),
    /**
     * Initialization is in progress.
     */
    Initializing(Underlying.Initializing),
    /**
     * Initialization has completed.
     */
    FullyInitialized(Underlying.FullyInitialized);
    
    /**
     * Wraps the code from the Underlying int table in a new Underlying that this constant alone
     * references.
     */
    InitializationStatus(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }
    
    /**
     * Only the reference is final; its mValue can still be changed by anyone holding the object,
     * for example after fromEnum.
     */
    public final Underlying mUnderlyingValue;
    
    public static class Underlying extends Enum
    {
        /**
         * Codes rise by one per stage, so isLess and isGreater order the stages: Initializing (1)
         * is less than FullyInitialized (2), and NeverInitialized is 0.
         */
        public static final int
                NeverInitialized = 0,
                Initializing = 1,
                FullyInitialized = 2;
        
        /**
         * Holds any int, not only 0 to 2; toEnum fails on anything else.
         */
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
         * Copies the value through assign, so the new object does not share state with the
         * constant.
         */
        public Underlying(InitializationStatus enumValue)
        {
            super();
            
            assign(enumValue.mUnderlyingValue);
        }
        
        /**
         * Changes this object in place and returns it, not a copy.
         */
        public Underlying assign(Underlying value)
        {
            return (Underlying)assign((Object)value);
        }
        
        @Override
        public Object assign(Object o)
        {
            super.assign(o);
            
            mValue = ((Underlying)o).mValue;
            
            return this;
        }
        
        /**
         * Relies on the base class's cloneObject and casts its result back to Underlying.
         */
        public Underlying duplicate()
        {
            return (Underlying)cloneObject();
        }
        
        /**
         * Overwrites a with b's value, then returns a duplicate of a, so the caller gets a
         * distinct object and a stays changed.
         */
        public static Underlying copyFrom(Underlying a, Underlying b)
        {
            a.mValue = b.mValue;
            
            return a.duplicate();
        }
        
        public static Underlying bitAnd(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        
        public static Underlying bitOr(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        
        public static Underlying bitAndCopy(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        
        public static Underlying bitOrCopy(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        
        public static Underlying bitXor(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        
        /**
         * Int arithmetic that wraps silently past Integer.MAX_VALUE.
         */
        public static Underlying add(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue + b.mValue);
        }
        
        public static Underlying subtract(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        
        public static Boolean isEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
        }
        
        public static Boolean isNotEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }
        
        public static Boolean isLessOrEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue <= b.mValue);
        }
        
        public static Boolean isGreaterOrEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue >= b.mValue);
        }
        
        public static Boolean isLess(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue < b.mValue);
        }
        
        public static Boolean isGreater(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue > b.mValue);
        }
        
        /**
         * Returns the old value and leaves a one higher; stepping an Initializing value gives a
         * result holding 1 and leaves a at 2, which toEnum maps to FullyInitialized.
         */
        public static Underlying postIncrement(Underlying a)
        {
            return new Underlying(a.mValue++);
        }
        
        public static Underlying preIncrement(Underlying a)
        {
            // Returns the new value; one step past FullyInitialized gives 3, which toEnum rejects.
            return new Underlying(++a.mValue);
        }
        
        public static Underlying postDecrement(Underlying a)
        {
            return new Underlying(a.mValue--);
        }
        
        public static Underlying preDecrement(Underlying a)
        {
            return new Underlying(--a.mValue);
        }
        
        /**
         * Same in-place write as the Underlying overload, taking the number from an Int32.
         */
        public static Underlying copyFrom(Underlying a, Int32 b)
        {
            a.mValue = b.mValue;
            
            return a.duplicate();
        }
        
        public static Underlying bitAnd(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        
        public static Underlying bitOr(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        
        public static Underlying bitAndCopy(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        
        public static Underlying bitOrCopy(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        
        public static Underlying bitXor(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        
        public static Underlying add(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue + b.mValue);
        }
        
        public static Underlying subtract(Underlying a, Int32 b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        
        public static Boolean isEqual(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue == b.mValue);
        }
        
        public static Boolean isNotEqual(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue != b.mValue);
        }
        
        public static Boolean isLessOrEqual(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue <= b.mValue);
        }
        
        public static Boolean isGreaterOrEqual(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue >= b.mValue);
        }
        
        public static Boolean isLess(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue < b.mValue);
        }
        
        public static Boolean isGreater(Underlying a, Int32 b)
        {
            return new Boolean(a.mValue > b.mValue);
        }
        
        /**
         * The Int32 a is overwritten and a copy of it is returned.
         */
        public static Int32 copyFrom(Int32 a, Underlying b)
        {
            a.mValue = b.mValue;
            
            return a.copy();
        }
        
        /**
         * Among the Int32-first helpers only bitAnd and bitOr return an Int32; bitAndCopy,
         * bitOrCopy, bitXor, add and subtract return an Underlying.
         */
        public static Int32 bitAnd(Int32 a, Underlying b)
        {
            return new Int32(a.mValue & b.mValue);
        }
        
        public static Int32 bitOr(Int32 a, Underlying b)
        {
            return new Int32(a.mValue | b.mValue);
        }
        
        public static Underlying bitAndCopy(Int32 a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        
        public static Underlying bitOrCopy(Int32 a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        
        public static Underlying bitXor(Int32 a, Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        
        public static Underlying add(Int32 a, Underlying b)
        {
            return new Underlying(a.mValue + b.mValue);
        }
        
        public static Underlying subtract(Int32 a, Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        
        public static Boolean isEqual(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
        }
        
        public static Boolean isNotEqual(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }
        
        public static Boolean isLessOrEqual(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue <= b.mValue);
        }
        
        public static Boolean isGreaterOrEqual(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue >= b.mValue);
        }
        
        public static Boolean isLess(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue < b.mValue);
        }
        
        public static Boolean isGreater(Int32 a, Underlying b)
        {
            return new Boolean(a.mValue > b.mValue);
        }
        
        public static Underlying fromInt32(Int32 arg)
        {
            return new Underlying(arg.mValue);
        }
        
        public static Int32 toInt32(Underlying arg)
        {
            return new Int32(arg.mValue);
        }
        
        /**
         * Inverts every bit, so FullyInitialized (2) becomes -3, outside the range toEnum accepts.
         */
        public Underlying complement()
        {
            return new Underlying(~mValue);
        }
        
        public static Underlying complement(Underlying arg)
        {
            return new Underlying(~arg.mValue);
        }
        
        public boolean isSet()
        {
            return false;
        }
        
        /**
         * Returns the constant's own object, not a copy, so changing it changes that constant for
         * every later caller.
         */
        public static Underlying fromEnum(InitializationStatus arg)
        {
            return arg.mUnderlyingValue;
        }
        
        /**
         * ORs the member codes: {Initializing, FullyInitialized} gives 3, and the empty set gives
         * 0, which toEnum maps to NeverInitialized.
         */
        public static Underlying fromEnumSet(EnumSet<InitializationStatus> arg)
        {
            int value = 0;
            
            Iterator<InitializationStatus> it = arg.iterator();
            
            while (it.hasNext())
                value |= it.next().mUnderlyingValue.mValue;
            
            return new Underlying(value);
        }
        
        /**
         * Exact match only; 3 or any value outside 0 to 2 throws IllegalArgumentException.
         */
        public static InitializationStatus toEnum(Underlying arg)
        {
            InitializationStatus[] arr = InitializationStatus.values();
            
            for (InitializationStatus e : arr)
                if (e.mUnderlyingValue.mValue == arg.mValue)
                    return e;
            
            throw new IllegalArgumentException();
        }
        
        public static EnumSet<InitializationStatus> toEnumSet(Underlying arg)
        {
            InitializationStatus[] arr = InitializationStatus.values();
            
            // walk the constants in declaration order and collect each one whose bits are all set
            Arrays.sort(arr);
            
            EnumSet<InitializationStatus> set = EnumSet.noneOf(InitializationStatus.class);
            
            // Working copy that loses each matched constant's bits, so later constants see only
            // bits not yet claimed.
            int value = arg.mValue;
            
            for (InitializationStatus e : arr)
            {
                if ((value & e.mUnderlyingValue.mValue) == e.mUnderlyingValue.mValue)
                {
                    // For 3, Initializing takes 1 and leaves 2, and FullyInitialized then takes 2
                    // and leaves 0.
                    value -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            } //for
            
            return set;
        }
        
        @Override public java.lang.Enum<?> toEnum()
        {
            return toEnum(this);
        }
        
        @Override public EnumSet<?> toEnumSet()
        {
            return toEnumSet(this);
        }
        
        /**
         * Null, or any class other than exactly Underlying, gives false; otherwise only mValue is
         * compared.
         */
        protected Boolean isEqualTo(Object o)
        {
            if (o == null)
                return new Boolean(false);
            
            if (!o.getClass().equals(Underlying.class))
                return new Boolean(false);
            
            return new Boolean(mValue == ((Underlying)o).mValue);
        }
        
        @Override protected Int32 getHash()
        {
            // Class hash plus mValue, so equal values give equal hashes, in line with isEqualTo.
            return new Int32(Underlying.class.hashCode() + mValue);
        }
        
        @Override public Enum cloneEnum()
        {
            return duplicate();
        }
        
        /**
         * Returns the same duplicate as cloneEnum, typed as Convertible.
         */
        public Convertible cloneConvertible()
        {
            return duplicate();
        }
        
        /**
         * Builds a new PelvoRix_WinForms_Gauge object on each call.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
