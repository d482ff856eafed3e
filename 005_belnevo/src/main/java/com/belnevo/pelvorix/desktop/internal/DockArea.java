/*
 * Defines the four dock sides, Left, Top, Right and Bottom, numbered 0 to 3, and a mutable integer
 * wrapper, Underlying, that stands in for an enum value in arithmetic, bitwise and comparison
 * helpers. Each constant owns one Underlying built at load time. The static helpers come in three
 * overload groups: wrapper with wrapper, wrapper with Int32, and Int32 with wrapper. Conversion
 * back to DockArea goes through toArea for a single value and toAreaSet for a set. Because the
 * values are 0 to 3 rather than separate bits, combined values can collide with single constants.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each constant is numbered by its declaration position, 0 to 3.
 */
public enum DockArea
{
    Left(0),
	Top(1), 
	Right(2), 
	Bottom(3);

    DockArea(int underlying)
    {
        // Each constant builds its own Underlying once, when the enum class is initialized.
        this.mUnderlyingValue = new DockArea.Underlying(underlying);
    }

    public final DockArea.Underlying mUnderlyingValue;


    /**
     * A mutable int holder used wherever DockArea values must take part in integer or bitwise
     * operations.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public Underlying()
        {
            // The default value 0 is the same as Left.
            this(0);
        }
        public Underlying(int value)
        {
            this.mValue = value;
        }
        public Underlying(DockArea value)
        {
            // Copies the value of the constant's wrapper instead of sharing that instance.
            this.copyFrom(value.mUnderlyingValue);
        }

        @Override
        public Object assignFrom(Object obj)
        {
            super.assignFrom(obj);
            // Base state is copied first and then the int; a non-DockArea.Underlying argument
            // fails the cast.
            this.mValue = ((DockArea.Underlying)obj).mValue;

            return this;
        }
        public final DockArea.Underlying copyFrom(DockArea.Underlying value)
        {
            return (DockArea.Underlying)this.assignFrom(value);
        }
        public DockArea.Underlying copy() { return (DockArea.Underlying) super.copy(); }
        public final DockArea.Underlying cloneValue()
        {
            // Produces a separate instance so later changes to this one do not reach the copy.
            return (DockArea.Underlying)this.memberwiseClone();
        }

        /**
         * Public and mutable; operators such as assign and preIncrement change it in place.
         */
        public int mValue;

        public static final int Left = 0;
        public static final int Top = 1;
        public static final int Right = 2;
        public static final int Bottom = 3;

        //assignment operator
        public static DockArea.Underlying assign(DockArea.Underlying r, DockArea.Underlying v)
        {
            // Changes r in place and returns a clone, so the result does not share r.
            r.mValue = v.mValue;

            return r.cloneValue();
        }
        //binary operators
        public static DockArea.Underlying and(DockArea.Underlying r, DockArea.Underlying v)
        {
            // and and bitAnd compute the same bitwise AND, just as or and bitOr compute the same
            // OR; every result is a new wrapper.
            return new DockArea.Underlying(r.mValue & v.mValue);
        }
        public static DockArea.Underlying or(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue | v.mValue);
        }
        public static DockArea.Underlying bitAnd(DockArea.Underlying r, DockArea.Underlying v)
        { 
            return new DockArea.Underlying(r.mValue & v.mValue);
        }
        public static DockArea.Underlying bitOr(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue | v.mValue);
        }
        public static DockArea.Underlying xor(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue ^ v.mValue);
        }
        public static DockArea.Underlying add(DockArea.Underlying r, DockArea.Underlying v)
        {
            // No range check: Top (1) plus Right (2) gives 3, which is the same value as Bottom.
            return new DockArea.Underlying(r.mValue + v.mValue);
        }
        public static DockArea.Underlying subtract(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue - v.mValue);
        }
        //binary comparison operators
        public static Boolean equals6(DockArea.Underlying r, DockArea.Underlying v)
        {
            // Comparisons use the raw ints, so ordering follows declaration order.
            return (new Boolean(r.mValue == v.mValue));
        }
        public static Boolean notEquals(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue != v.mValue);
        }
        public static Boolean lessOrEqual(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue <= v.mValue);
        }
        public static Boolean greaterOrEqual(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue >= v.mValue);
        }
        public static Boolean less(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue < v.mValue);
        }
        public static Boolean greater(DockArea.Underlying r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue > v.mValue);
        }
        //increment/decrement/unary operators
        public static DockArea.Underlying postIncrement(DockArea.Underlying r)
        {
            // Increments r in place and returns its old value; preIncrement returns the new one.
            return new DockArea.Underlying(r.mValue++);
        }
        public static DockArea.Underlying preIncrement(DockArea.Underlying r)
        {
            return new DockArea.Underlying(++r.mValue);
        }
        public static DockArea.Underlying postDecrement(DockArea.Underlying r)
        {
            return new DockArea.Underlying(r.mValue--);
        }
        public static DockArea.Underlying preDecrement(DockArea.Underlying r)
        {
            return new DockArea.Underlying(--r.mValue);
        }
        //assignment operator
        public static DockArea.Underlying assign(DockArea.Underlying r, Int32 v)
        {
            // These overloads accept a plain Int32 on the right; any int is allowed, including
            // values outside 0 to 3.
            r.mValue = v.mValue;

            return r.cloneValue();
        }
        //binary operators
        public static DockArea.Underlying and(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue & v.mValue);
        }
        public static DockArea.Underlying or(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue | v.mValue);
        }
        public static DockArea.Underlying bitAnd(DockArea.Underlying r, Int32 v)
        { 
            return new DockArea.Underlying(r.mValue & v.mValue);
        }
        public static DockArea.Underlying bitOr(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue | v.mValue);
        }
        public static DockArea.Underlying xor(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue ^ v.mValue);
        }
        public static DockArea.Underlying add(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue + v.mValue);
        }
        public static DockArea.Underlying subtract(DockArea.Underlying r, Int32 v)
        {
            return new DockArea.Underlying(r.mValue - v.mValue);
        }
        //binary comparison operators
        public static Boolean equals7(DockArea.Underlying r, Int32 v)
        {
            return (new Boolean(r.mValue == v.mValue));
        }
        public static Boolean notEquals(DockArea.Underlying r, Int32 v)
        {
            return new Boolean(r.mValue != v.mValue);
        }
        public static Boolean lessOrEqual(DockArea.Underlying r, Int32 v)
        {
            return new Boolean(r.mValue <= v.mValue);
        }
        public static Boolean greaterOrEqual(DockArea.Underlying r, Int32 v)
        {
            return new Boolean(r.mValue >= v.mValue);
        }
        public static Boolean less(DockArea.Underlying r, Int32 v)
        {
            return new Boolean(r.mValue < v.mValue);
        }
        public static Boolean greater(DockArea.Underlying r, Int32 v)
        {
            return new Boolean(r.mValue > v.mValue);
        }
        //assignment operator
        public static Int32 assign(Int32 r, DockArea.Underlying v)
        {
            // Writes the wrapper's int into the Int32 itself, then returns a clone of it.
            r.mValue = v.mValue;

            return r.cloneValue();
        }
        //binary operators
        public static Int32 and(Int32 r, DockArea.Underlying v)
        {
            // With Int32 on the left, and and or return Int32, while bitAnd and bitOr below return
            // a wrapper.
            return new Int32(r.mValue & v.mValue);
        }
        public static Int32 or(Int32 r, DockArea.Underlying v)
        {
            return new Int32(r.mValue | v.mValue);
        }
        public static DockArea.Underlying bitAnd(Int32 r, DockArea.Underlying v)
        { 
            return new DockArea.Underlying(r.mValue & v.mValue);
        }
        public static DockArea.Underlying bitOr(Int32 r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue | v.mValue);
        }
        public static DockArea.Underlying xor(Int32 r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue ^ v.mValue);
        }
        public static DockArea.Underlying add(Int32 r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue + v.mValue);
        }
        public static DockArea.Underlying subtract(Int32 r, DockArea.Underlying v)
        {
            return new DockArea.Underlying(r.mValue - v.mValue);
        }
        //binary comparison operators
        public static Boolean equals8(Int32 r, DockArea.Underlying v)
        {
            return (new Boolean(r.mValue == v.mValue));
        }
        public static Boolean notEquals(Int32 r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue != v.mValue);
        }
        public static Boolean lessOrEqual(Int32 r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue <= v.mValue);
        }
        public static Boolean greaterOrEqual(Int32 r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue >= v.mValue);
        }
        public static Boolean less(Int32 r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue < v.mValue);
        }
        public static Boolean greater(Int32 r, DockArea.Underlying v)
        {
            return new Boolean(r.mValue > v.mValue);
        }

        public static DockArea.Underlying fromInt32(Int32 value)
        {
            // Copies the int as is, with no check that it names a constant.
            return new DockArea.Underlying(value.mValue);
        }
        public static Int32 toInt32(DockArea.Underlying value)
        {
            return new Int32(value.mValue);
        }

        public final DockArea.Underlying complement()
        {
            // Bitwise NOT: for example ~1 is -2, which matches no constant, so toArea would throw
            // for it.
            return new DockArea.Underlying(~this.mValue);
        }

        public static DockArea.Underlying complement(DockArea.Underlying value)
        {
            return new DockArea.Underlying(~value.mValue);
        }

        public boolean isDefined()
        {
            return false;
        }

        public static DockArea.Underlying of(DockArea value)
        {
            // Returns the constant's own instance, not a copy, so changing it changes the value
            // stored in the constant.
            return value.mUnderlyingValue;
        }

        public static DockArea.Underlying combine(EnumSet<DockArea> enumSet)
        {
            // ORs the members' values together, and an empty set gives 0, the value of Left. For
            // example Top and Right combine to 1|2 = 3, the same as Bottom alone.
            int value = 0;

            for (DockArea item : enumSet)
                value = value | item.mUnderlyingValue.mValue;
                        
            return new DockArea.Underlying(value);
        }

        public static DockArea toArea(DockArea.Underlying underlying)
        {
            // Requires an exact match with a constant and throws IllegalArgumentException
            // otherwise, for example for 4 or -1.
            for (DockArea value : DockArea.values())
                if (value.mUnderlyingValue.mValue == underlying.mValue)
                    return value;

            throw new IllegalArgumentException();
        }

        public static EnumSet<DockArea> toAreaSet(DockArea.Underlying underlying)
        {
            DockArea[] values = DockArea.values();
            // Sorting puts the values in natural enum order, Left, Top, Right, Bottom, which sets
            // the order of the bit split below.
            Arrays.sort(values);
            EnumSet<DockArea> areas = EnumSet.noneOf(DockArea.class);

            int value = underlying.mValue;

            // An exact match returns a one-element set: 0 gives {Left} and 3 gives {Bottom}.
            for (DockArea area : values)
                if (area.mUnderlyingValue.mValue == value)
                    return EnumSet.of(area);

            // Example with 7: Top matches 1, leaving 6; Right matches 2, leaving 4; Bottom needs 3
            // and 4 AND 3 is 0. The result is {Top, Right}.
            for (DockArea area : values)
            {
                // A value that matches a constant exactly returned above. Left is 0, so it is
                // skipped here; other values are split into the bits of the remaining constants.
                if (area.mUnderlyingValue.mValue != 0
                        && (area.mUnderlyingValue.mValue & value) == area.mUnderlyingValue.mValue)
                {
                    value -= area.mUnderlyingValue.mValue;
                    areas.add(area);
                }
            }

            // Bits that match no constant, such as the leftover 4 above, are dropped without
            // error.
            return areas;
        }        

        public Enum<?> toEnum()
        {
            // Uses toArea, so a value that matches no constant throws here.
            return DockArea.Underlying.toArea(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return DockArea.Underlying.toAreaSet(this);
        }

        protected Boolean valueEquals(Object obj)
        {
            // Equal only to an object whose class is exactly DockArea.Underlying with the same
            // int; a subclass instance is never equal.
            if (obj == null)
                return new Boolean(false);
            if (!obj.getClass().equals(DockArea.Underlying.class))
                return new Boolean(false);
            else
                return new Boolean(this.mValue == ((DockArea.Underlying)obj).mValue);
        }

        protected Int32 hash()
        {
            // The hash is the class hash plus the value, so equal values give equal hashes.
            return new Int32(DockArea.Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Base();
        }

        public final com.belnevo.sfxnet.System.Enum asEnum()
        {
            // Returns a clone, so the caller cannot change this instance through the result.
            DockArea.Underlying result = this.cloneValue();
                    
            return result;
        }

        public ValueType toStorageValue()
        {
            return cloneValue();
        }
        /**
         * These static helpers all compare or copy the raw ints.
         */
        public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean equals(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Underlying fromInt(Underlying a) { return new Underlying(a.mValue); }
        public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
        public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Underlying valueOf(Underlying a) { return new Underlying(a.mValue); }
        /**
         * Overwrites this instance's value and returns it, so calls can be chained.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    }
}
