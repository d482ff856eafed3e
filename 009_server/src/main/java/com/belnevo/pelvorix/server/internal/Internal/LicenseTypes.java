/*
 * Defines four single-bit license flags as a Java enum, each constant holding an Underlying
 * wrapper with its bit value, plus a nested Underlying value type that carries a raw int.
 * Underlying offers static arithmetic, bitwise and comparison helpers for Underlying–Underlying,
 * Underlying–Int32 and Int32–Underlying operands, each reading the operands' mValue fields.
 * Conversions run both ways: combine ORs a set of constants into one value, toFlagSet splits a
 * value back into a set, and toLicenseType accepts only a value equal to a single constant. Each
 * constant's Underlying is created once in the enum constructor and shared by every caller of
 * underlyingOf.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueObject;

import java.util.Arrays;
import java.util.EnumSet;

public enum LicenseTypes
{
	/**
	 * Each value is a distinct power of two, so any mix ORs into one int and toFlagSet can split
	 * it back apart without ambiguity.
	 */
	Invalid(0x0001),
	Trial	(0x0002),
	Local	(0x0004),
	Expired	(0x0008);
	
	static public class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Same bit values as the enum constants, as plain ints for code that works on raw values.
		 */
		public static final int Invalid = 0x0001;
		public static final int Trial   = 0x0002;
		public static final int Local   = 0x0004;
		public static final int Expired = 0x0008;

		/**
		 * Public and mutable; assign and the increment/decrement helpers write it in place.
		 */
		public int mValue;

		/**
		 * The default 0 matches no constant, so toLicenseType throws on it while toFlagSet returns
		 * an empty set.
		 */
		public Underlying() 
		{ 
			this(0); 
		}
		
		public Underlying(int value) 
		{ 
			this.mValue = value; 
		}
		
		/**
		 * Starts at 0 and then takes v's value through copyFrom, so later changes to this object
		 * do not reach the constant.
		 */
		public Underlying(LicenseTypes v) 
		{ 
			assignFrom(v.mUnderlyingValue); 
		}

		/**
		 * obj must be an Underlying, or the cast throws ClassCastException after the base copy has
		 * already run.
		 */
		@Override
		public Object copyFrom(Object obj)
		{
			super.copyFrom(obj);
			mValue = ((Underlying)obj).mValue;
			return this;
		}
		
		public Underlying assignFrom(Underlying v) 
		{ 
			return (Underlying)copyFrom((Object)v); 
		}
		
		public Underlying copy() 
		{ 
			return (Underlying)cloneObject(); 
		}
	
		/**
		 * a is overwritten in place and a separate copy is returned, so the caller holds two
		 * objects with the same value.
		 */
		public static Underlying assign(Underlying a, Underlying b)
		{ 
			a.mValue = b.mValue; return a.copy(); 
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
    	 * intersect and union compute exactly what bitAnd and bitOr compute.
    	 */
    	public static Underlying intersect(Underlying a, Underlying b)
		{ 	
			return new Underlying(a.mValue & b.mValue); 
		}
	
		public static Underlying union(Underlying a, Underlying b)
		{ 
			return new Underlying(a.mValue | b.mValue); 
		}
	
		public static Underlying bitXor(Underlying a, Underlying b)
		{ 
			return new Underlying(a.mValue ^ b.mValue); 
		}
	
		public static Underlying add(Underlying a, Underlying b)
		{ 
			return new Underlying(a.mValue + b.mValue); 
		}
	
		public static Underlying subtract(Underlying a, Underlying b)
		{ 
			return new Underlying(a.mValue - b.mValue); 
		}
	
		public static Boolean equalTo(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue == b.mValue); 
		}
	
		public static Boolean notEqualTo(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue != b.mValue); 
		}
	
		public static Boolean lessOrEqual(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue <= b.mValue); 
		}
	
		public static Boolean greaterOrEqual(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue >= b.mValue); 
		}
	
		public static Boolean lessThan(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue < b.mValue); 
		}
	
		public static Boolean greaterThan(Underlying a, Underlying b)
		{ 
			return new Boolean(a.mValue > b.mValue); 
		}
	
		/**
		 * The post forms return the old value: with mValue 2, the result holds 2 and obj holds 3
		 * afterwards.
		 */
		public static Underlying postIncrement(Underlying obj)
		{
			return new Underlying(obj.mValue++); 
		}
		
		public static Underlying preIncrement(Underlying obj)
		{
			return new Underlying(++obj.mValue); 
		}
		
		public static Underlying postDecrement(Underlying obj)
		{
			return new Underlying(obj.mValue--); 
		}

		public static Underlying preDecrement(Underlying obj)
		{
			return new Underlying(--obj.mValue); 
		}

		/**
		 * The Int32 overloads mirror the ones above, using b.mValue as the right operand.
		 */
		public static Underlying assign(Underlying a, Int32 b)
		{
			a.mValue = b.mValue;
			return a.copy(); 
		}

		public static Underlying bitAnd(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue); 
		}

		public static Underlying bitOr(Underlying a, Int32 b)
		{	
			return new Underlying(a.mValue | b.mValue); 
		}


		public static Underlying intersect(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue); 
		}

		public static Underlying union(Underlying a, Int32 b)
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

		public static Boolean equalTo(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue == b.mValue); 
		}

		public static Boolean notEqualTo(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue != b.mValue); 
		}


		public static Boolean lessOrEqual(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue <= b.mValue); 
		}


		public static Boolean greaterOrEqual(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue >= b.mValue); 
		}

		public static Boolean lessThan(Underlying a, Int32 b)
		{ 
			return new Boolean(a.mValue < b.mValue); 
		}

		public static Boolean greaterThan(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue > b.mValue); 
		}

		/**
		 * Here the Int32 a is the one overwritten, and its copy is returned.
		 */
		public static Int32 assign(Int32 a, Underlying b)
		{
			a.mValue = b.mValue;
			return a.copy(); 
		}

		/**
		 * With an Int32 on the left, bitAnd and bitOr return Int32 while intersect, union, bitXor,
		 * add and subtract return Underlying.
		 */
		public static Int32 bitAnd(Int32 a, Underlying b)
		{	
			return new Int32(a.mValue & b.mValue); 
		}

		public static Int32 bitOr(Int32 a, Underlying b)
		{
			return new Int32(a.mValue | b.mValue); 
		}

		public static Underlying intersect(Int32 a, Underlying b)
		{	
			return new Underlying(a.mValue & b.mValue); 
		}

		public static Underlying union(Int32 a, Underlying b)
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
		
		public static Boolean equalTo(Int32 a, Underlying b)
		{	
			return new Boolean(a.mValue == b.mValue); 
		}

		public static Boolean notEqualTo(Int32 a, Underlying b)
		{	
			return new Boolean(a.mValue != b.mValue); 
		}

		public static Boolean lessOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue <= b.mValue); 
		}

		public static Boolean greaterOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue >= b.mValue); 
		}

		public static Boolean lessThan(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue < b.mValue); 
		}

		public static Boolean greaterThan(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue > b.mValue); 
		}
		public static Underlying fromInt(Int32 value)
		{	
			return new Underlying(value.mValue); 
		}

		public static Int32 toInt(Underlying value)
		{
			return new Int32(value.mValue); 
		}

		/**
		 * Flips all 32 bits: ~0x0002 is 0xFFFFFFFD, which also sets bits that belong to no
		 * constant.
		 */
		public Underlying complement()
		{
			return new Underlying(~mValue); 
		}

		public static Underlying complementOf(Underlying flag)
		{ 
			return new Underlying(~flag.mValue); 
		}


		/**
		 * Reports true for every mValue, including combined or unknown values.
		 */
		public boolean isDefined() { return true; }

		/**
		 * Returns the constant's own instance, not a copy; changing its mValue here changes the
		 * value of that constant for all later users.
		 */
		public static Underlying underlyingOf(LicenseTypes flag) 
		{ 
			return flag.mUnderlyingValue;
		}
		
		
	
		/**
		 * An empty set gives 0; {Trial, Expired} gives 0x0002 | 0x0008 = 0x000A.
		 */
		public static Underlying combine(EnumSet<LicenseTypes> flags) 
		{	
			int result = 0;
		    for (LicenseTypes flag : flags)
		    {
		        result = result | flag.mUnderlyingValue.mValue;
		    }
		    return new Underlying(result);
		}
		
		// helper methods
		
		public static LicenseTypes toLicenseType(Underlying value) 
		{		
			// Only an exact match succeeds, so a combined value such as 0x0006 reaches the throw.
			for (LicenseTypes flag : LicenseTypes.values())
			{
				if (flag.mUnderlyingValue.mValue == value.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<LicenseTypes> toFlagSet(Underlying value) 
		{
			LicenseTypes[] values = LicenseTypes.values();
			// Enums sort by ordinal, which here is also ascending bit order.
			Arrays.sort(values);
			EnumSet<LicenseTypes> result = EnumSet.noneOf(LicenseTypes.class);

			int temp = value.mValue;
		    for (LicenseTypes flag : values)
		    {
		        // Example 0x000B: Invalid matches (temp 0xA), Trial matches (temp 8), Local does
		        // not, Expired matches (temp 0), giving {Invalid, Trial, Expired}; bits outside
		        // the four flags are ignored.
		        if ((flag.mUnderlyingValue.mValue & temp) == flag.mUnderlyingValue.mValue)
		        {
		        	temp = temp - flag.mUnderlyingValue.mValue;
		        	result.add(flag);
		        }
			}
			
			return result;
		}
		
		/**
		 * Throws for combined values; toEnumSet is the form that accepts them.
		 */
		public Enum<?> toEnum()
		{
			return toLicenseType(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}

	    protected Boolean equalsCore(Object obj)
	    {
	        if(obj == null)
	        {
	            return new Boolean(false);
	        }

	        // Requires the exact class, so a subclass instance is never equal even with the same
	        // mValue.
	        if(!obj.getClass().equals(Underlying.class))
	        {
	            return new Boolean(false);
	        }

	        return new Boolean(mValue == ((Underlying)obj).mValue);
	    }
		
		protected Int32 hashCodeCore()
		{
			// Equal mValue gives equal hash, matching equalsCore.
			return new Int32(Underlying.class.hashCode() + mValue);
		}
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.ValueType copyAsValueObject()
		{
			return copy();
		}
	}

	LicenseTypes(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
	
	/**
	 * The reference is final but the object it points to is not, because mValue stays writable.
	 */
	public final Underlying mUnderlyingValue;
}
