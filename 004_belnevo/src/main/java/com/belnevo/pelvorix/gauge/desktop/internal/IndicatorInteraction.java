/*
 * Pairs the three indicator interaction modes with a mutable integer wrapper, Underlying, which
 * extends the sfxnet Enum base and holds the numeric code of a mode or of a combination of modes.
 * Each constant builds its own Underlying when the enum loads. Static helpers give operator-style
 * bitwise, arithmetic and comparison results across Underlying and Int32 operands. Converters move
 * between a single constant, an EnumSet and the raw number: fromEnumSet ORs codes together,
 * toEnumSet splits them again, and toEnum accepts only an exact code.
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
 * Specifies which interactive controls are available on an indicator.
 */
public enum IndicatorInteraction
{
    /**
     * The indicator has a constant position that cannot be changed by the
     * user.
     */
    None(Underlying.None),
    /**
     * The user can change the indicator position by dragging it with a mouse.
     */
    Drag(Underlying.Drag),
    /**
     * The user can change the indicator position by clicking with a mouse.
     */
    Click(Underlying.Click);
    
    /**
     * Each constant passes its code from the Underlying int table, so None, Drag and Click hold 0,
     * 1 and 2, wrapped in a new Underlying that this constant alone references.
     */
    IndicatorInteraction(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }
    
    /**
     * Only the reference is final; mValue stays writable, so code that changes this object, for
     * example fromEnum followed by preIncrement, changes the number the constant reports from then
     * on.
     */
    public final Underlying mUnderlyingValue;
    
    /**
     * Most helpers return a new Underlying and leave their arguments alone; assign, set, copyFrom
     * and the increment and decrement helpers instead write into an argument.
     */
    public static class Underlying extends Enum
    {
        /**
         * Drag and Click are separate bits, so they OR into 3 and toEnumSet can split that back;
         * None has no bits and stands for the empty combination.
         */
        public static final int
                None = 0,
                Drag = 1,
                Click = 2;
        
        /**
         * Holds any int, not only 0 to 2; values such as 3, or negatives from complement, are kept
         * and fail only when toEnum must find a single constant.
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
         * Reads the value from the constant's own Underlying through assign, so the new object is
         * a separate copy and later changes to it leave the constant untouched.
         */
        public Underlying(IndicatorInteraction enumValue)
        {
            super();
            
            assign(enumValue.mUnderlyingValue);
        }
        
        /**
         * Alias of assign: changes this object in place and returns it.
         */
        public Underlying set(Underlying value) { return assign(value); }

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
         * Overwrites a with b's value and returns a duplicate of a rather than a itself; for a=2
         * and b=1, a ends as 1 and the result is a distinct object also holding 1.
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
        
        /**
         * Gives the same result as bitAnd: a new object, with a and b unchanged.
         */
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
         * Plain int arithmetic, so a sum past Integer.MAX_VALUE wraps to a negative value without
         * an error.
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
         * Returns the old value in a new object and leaves a one higher; for a=1 the result holds
         * 1 and a now holds 2, while preIncrement would return 2.
         */
        public static Underlying postIncrement(Underlying a)
        {
            return new Underlying(a.mValue++);
        }
        
        public static Underlying preIncrement(Underlying a)
        {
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
         * The Int32 a is overwritten with b's value and a copy of a is returned.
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
         * Inverts every bit, so the result leaves 0 to 2; Drag (1) becomes -2, which toEnum
         * rejects and toEnumSet reads as {Click}, since bit 2 is set in -2 and bit 1 is not.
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
         * Returns the constant's own object, not a copy; the Underlying(IndicatorInteraction)
         * constructor gives an independent copy instead.
         */
        public static Underlying fromEnum(IndicatorInteraction arg)
        {
            return arg.mUnderlyingValue;
        }
        
        /**
         * ORs the codes of all members, so {Drag, Click} gives 3, while both the empty set and
         * {None} give 0.
         */
        public static Underlying fromEnumSet(EnumSet<IndicatorInteraction> arg)
        {
            int value = 0;
            
            Iterator<IndicatorInteraction> it = arg.iterator();
            
            while (it.hasNext())
                value |= it.next().mUnderlyingValue.mValue;
            
            return new Underlying(value);
        }
        
        /**
         * Needs an exact match with one constant's code; a combined value such as 3, or anything
         * outside 0 to 2, throws IllegalArgumentException.
         */
        public static IndicatorInteraction toEnum(Underlying arg)
        {
            IndicatorInteraction[] arr = IndicatorInteraction.values();
            
            for (IndicatorInteraction e : arr)
                if (e.mUnderlyingValue.mValue == arg.mValue)
                    return e;
            
            throw new IllegalArgumentException();
        }
        
        public static EnumSet<IndicatorInteraction> toEnumSet(Underlying arg)
        {
            IndicatorInteraction[] arr = IndicatorInteraction.values();
            
            // walk the constants in declaration order and collect each one whose bits are all set
            Arrays.sort(arr);
            
            EnumSet<IndicatorInteraction> set = EnumSet.noneOf(IndicatorInteraction.class);
            
            // Working copy that loses each matched constant's bits, so later constants are tested
            // only against bits not yet claimed.
            int value = arg.mValue;
            
            for (IndicatorInteraction e : arr)
            {
                // The None constant is 0 and carries no bits, so it is taken only for 0. Example:
                // 3 gives {Drag, Click}; 2 gives {Click}; 0 gives {None}.
                if (e.mUnderlyingValue.mValue == 0 ? arg.mValue == 0
                        : (value & e.mUnderlyingValue.mValue) == e.mUnderlyingValue.mValue)
                {
                    // Subtracting clears the bits here because the test has just shown they are
                    // all set; for 3, Drag leaves 2 and Click then leaves 0.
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
         * Null, or any class other than exactly Underlying, including a subclass, compares
         * unequal; otherwise only mValue decides.
         */
        @Override public Boolean equalsBoxed(Object o)
        {
            if (o == null)
                return new Boolean(false);
            
            if (!o.getClass().equals(Underlying.class))
                return new Boolean(false);
            
            return new Boolean(mValue == ((Underlying)o).mValue);
        }
        
        @Override protected Int32 getHash()
        {
            // Adds mValue to the class hash, so equal values give equal hashes, in line with
            // equalsBoxed.
            return new Int32(Underlying.class.hashCode() + mValue);
        }
        
        @Override public Enum cloneEnum()
        {
            return duplicate();
        }
        
        /**
         * Same copy as cloneEnum, made through duplicate.
         */
        public Enum cloneConvertible()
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
