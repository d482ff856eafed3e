/*
 * Defines four explosion modes, None, All, First and Last, valued 0 to 3, each paired with an
 * Underlying wrapper that carries the int and supplies the arithmetic, bitwise and comparison
 * operators used on such values. Conversions run both ways: fromMode and fromSet turn constants
 * into a wrapper, toMode and toSet turn a wrapper back, and toEnum and toEnumSet route through
 * those two. Most operators return a new wrapper, but the assign and increment families change
 * their first operand in place. The type reports itself as not a flags enum, yet the set
 * conversions treat the values as bits.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExplodingMode
{
    None(0),
    All(1),
    First(2),
    Last(3);

    /**
     * Created once per constant in the constructor; fromMode hands out this same object.
     */
    public final Underlying mUnderlyingValue;

    private ExplodingMode(int underlyingValue)
    {
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }

    public static class Underlying extends Enum
    {
        public static final int None = 0;
        public static final int All = 1;
        public static final int First = 2;
        public static final int Last = 3;
        /**
         * Raw value, not limited to 0..3, because operators such as add or bitNot can produce any
         * int.
         */
        public int mValue;

        /**
         * Defaults to 0, the value of None.
         */
        public Underlying()
        {
            this(0);
        }

        public Underlying(int v)
        {
            this.mValue = v;
        }

        /**
         * Copies the constant's value rather than sharing its wrapper.
         */
        public Underlying(ExplodingMode v)
        {
            this.copyFrom(v.mUnderlyingValue);
        }

        @Override
        public Object assign(Object a)
        {
            super.assign(a);
            this.mValue = ((Underlying)a).mValue;
            return this;
        }

        /**
         * Routes through the instance assign, so the base-class assign runs as well as the copy of
         * mValue.
         */
        public Underlying copyFrom(Underlying v1)
        {
            return (Underlying)this.assign(v1);
        }

        /**
         * Clones through memberwiseClone; the operators that mutate an operand return such a copy,
         * so the result they return does not alias that operand.
         */
        public Underlying copy()
        {
            return (Underlying)this.memberwiseClone();
        }

        /**
         * Overwrites a with t's value and returns a copy, so later changes to a do not affect the
         * returned value.
         */
        public static Underlying assign(Underlying a, Underlying t)
        {
            a.mValue = t.mValue;
            return a.copy();
        }

        /**
         * bitAnd and intersect, like bitOr and union, are the same operation under two names; each
         * builds a new wrapper and leaves both operands unchanged.
         */
        public static Underlying bitAnd(Underlying a, Underlying t)
        {
            return new Underlying(a.mValue & t.mValue);
        }

        public static Underlying bitOr(Underlying a, Underlying t)
        {
            return new Underlying(a.mValue | t.mValue);
        }

        public static Underlying intersect(Underlying a, Underlying v2)
        {
            return new Underlying(a.mValue & v2.mValue);
        }

        public static Underlying union(Underlying a, Underlying v2)
        {
            return new Underlying(a.mValue | v2.mValue);
        }

        public static Underlying bitXor(Underlying a, Underlying t)
        {
            return new Underlying(a.mValue ^ t.mValue);
        }

        /**
         * Plain int arithmetic with Java overflow wrapping; for example Last plus Last gives 6,
         * which names no constant.
         */
        public static Underlying add(Underlying a, Underlying t)
        {
            return new Underlying(a.mValue + t.mValue);
        }

        public static Underlying subtract(Underlying a, Underlying t)
        {
            return new Underlying(a.mValue - t.mValue);
        }

        public static Boolean isEqual(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue == t.mValue);
        }

        public static Boolean isNotEqual(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue != t.mValue);
        }

        public static Boolean isLessOrEqual(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue <= t.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue >= t.mValue);
        }

        public static Boolean isLess(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue < t.mValue);
        }

        public static Boolean isGreater(Underlying a, Underlying t)
        {
            return new Boolean(a.mValue > t.mValue);
        }

        /**
         * Returns the old value as a new wrapper and increments a in place: starting from First
         * (2), it returns 2 and leaves a at 3.
         */
        public static Underlying postIncrement(Underlying a)
        {
            return new Underlying(a.mValue++);
        }

        /**
         * Increments a first, then returns the new value.
         */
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
         * Overloads with an Int32 on the right mirror the wrapper-only operators and return a
         * wrapper or a Boolean.
         */
        public static Underlying assign(Underlying a, Int32 t)
        {
            a.mValue = t.mValue;
            return a.copy();
        }

        public static Underlying bitAnd(Underlying a, Int32 t)
        {
            return new Underlying(a.mValue & t.mValue);
        }

        public static Underlying bitOr(Underlying a, Int32 t)
        {
            return new Underlying(a.mValue | t.mValue);
        }

        public static Underlying intersect(Underlying a, Int32 v2)
        {
            return new Underlying(a.mValue & v2.mValue);
        }

        public static Underlying union(Underlying a, Int32 v2)
        {
            return new Underlying(a.mValue | v2.mValue);
        }

        public static Underlying bitXor(Underlying a, Int32 t)
        {
            return new Underlying(a.mValue ^ t.mValue);
        }

        public static Underlying add(Underlying a, Int32 t)
        {
            return new Underlying(a.mValue + t.mValue);
        }

        public static Underlying subtract(Underlying a, Int32 t)
        {
            return new Underlying(a.mValue - t.mValue);
        }

        public static Boolean isEqual(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue == t.mValue);
        }

        public static Boolean isNotEqual(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue != t.mValue);
        }

        public static Boolean isLessOrEqual(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue <= t.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue >= t.mValue);
        }

        public static Boolean isLess(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue < t.mValue);
        }

        public static Boolean isGreater(Underlying a, Int32 t)
        {
            return new Boolean(a.mValue > t.mValue);
        }

        /**
         * With the Int32 on the left, assign, bitAnd and bitOr return an Int32 while the rest
         * return a wrapper or a Boolean; assign writes into the Int32 and returns a copy of it.
         */
        public static Int32 assign(Int32 a, Underlying t)
        {
            a.mValue = t.mValue;
            return a.copy();
        }

        public static Int32 bitAnd(Int32 a, Underlying t)
        {
            return new Int32(a.mValue & t.mValue);
        }

        public static Int32 bitOr(Int32 a, Underlying t)
        {
            return new Int32(a.mValue | t.mValue);
        }

        public static Underlying intersect(Int32 a, Underlying v2)
        {
            return new Underlying(a.mValue & v2.mValue);
        }

        public static Underlying union(Int32 a, Underlying v2)
        {
            return new Underlying(a.mValue | v2.mValue);
        }

        public static Underlying bitXor(Int32 a, Underlying t)
        {
            return new Underlying(a.mValue ^ t.mValue);
        }

        public static Underlying add(Int32 a, Underlying t)
        {
            return new Underlying(a.mValue + t.mValue);
        }

        public static Underlying subtract(Int32 a, Underlying t)
        {
            return new Underlying(a.mValue - t.mValue);
        }

        public static Boolean isEqual(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue == t.mValue);
        }

        public static Boolean isNotEqual(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue != t.mValue);
        }

        public static Boolean isLessOrEqual(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue <= t.mValue);
        }

        public static Boolean isGreaterOrEqual(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue >= t.mValue);
        }

        public static Boolean isLess(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue < t.mValue);
        }

        public static Boolean isGreater(Int32 a, Underlying t)
        {
            return new Boolean(a.mValue > t.mValue);
        }

        public static Underlying fromInt32(Int32 i)
        {
            return new Underlying(i.mValue);
        }

        public static Int32 toInt32(Underlying u)
        {
            return new Int32(u.mValue);
        }

        /**
         * The complement of any mode is negative, for example ~1 = -2, so toMode would reject it.
         */
        public Underlying bitwiseNot()
        {
            return new Underlying(~this.mValue);
        }

        public static Underlying bitNot(Underlying a)
        {
            return new Underlying(~a.mValue);
        }

        /**
         * Reports false even though fromSet and toSet combine values as bits.
         */
        public boolean isFlagsEnum()
        {
            return false;
        }

        /**
         * Returns the constant's own wrapper, not a copy, so in-place operators such as
         * preIncrement applied to the result change the value stored in that constant.
         */
        public static Underlying fromMode(ExplodingMode mode)
        {
            return mode.mUnderlyingValue;
        }

        /**
         * ORs together the values of the given modes; an empty set gives 0, and {All, First} gives
         * 3, the same value as Last.
         */
        public static Underlying fromSet(EnumSet<ExplodingMode> modes)
        {
            int v = 0;

            for (ExplodingMode mode : modes)
            {
                v |= mode.mUnderlyingValue.mValue;
            }

            return new Underlying(v);
        }

        /**
         * Searches linearly for the constant with exactly this value; a value with no constant,
         * such as 4, throws IllegalArgumentException.
         */
        public static ExplodingMode toMode(Underlying u)
        {
            ExplodingMode[] arr$ = ExplodingMode.values();
            int len$ = arr$.length;

            for (int i$ = 0; i$ < len$; ++i$)
            {
                ExplodingMode mode = arr$[i$];

                if (mode.mUnderlyingValue.mValue == u.mValue)
                {
                    return mode;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Walks the modes in ordinal order, which here is also value order, adding each mode whose
         * bits are all present in the remaining value and subtracting them. None always matches
         * because 0 is a subset of anything. For 3: None is added, All is added leaving 2, First
         * is added leaving 0, and Last is rejected, giving {None, All, First}.
         */
        public static EnumSet<ExplodingMode> toSet(Underlying u)
        {
            ExplodingMode[] modes = ExplodingMode.values();
            Arrays.sort(modes);
            EnumSet set = EnumSet.noneOf(ExplodingMode.class);
            int value = u.mValue;
            ExplodingMode[] arr$ = modes;
            int len$ = modes.length;

            for (int i$ = 0; i$ < len$; ++i$)
            {
                ExplodingMode flag = arr$[i$];

                if ((flag.mUnderlyingValue.mValue & value) == flag.mUnderlyingValue.mValue)
                {
                    value -= flag.mUnderlyingValue.mValue;
                    set.add(flag);
                }
            }

            return set;
        }

        public java.lang.Enum<?> toEnum()
        {
            return toMode(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toSet(this);
        }

        /**
         * Null, or any object whose class is not exactly Underlying, is unequal; otherwise only
         * mValue is compared.
         */
        protected Boolean valueEquals(Object obj)
        {
            if (obj == null)
            {
                return new Boolean(false);
            }
            else
            {
                return !obj.getClass().equals(Underlying.class) ? new Boolean(false) : new Boolean(this.mValue == ((Underlying)obj).mValue);
            }
        }

        /**
         * Consistent with valueEquals: equal values give equal hashes.
         */
        protected int computeHash()
        {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }

        /**
         * Returns a copy, so callers cannot change this wrapper through the result.
         */
        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return this.copy();
        }

        public CloneableBase toInternal()
        {
            return this.copy();
        }
    }
}
