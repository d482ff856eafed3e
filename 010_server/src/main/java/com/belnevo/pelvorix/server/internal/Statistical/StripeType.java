/*
 * StripeType is an enum with three constants, each holding an Underlying box around an int code
 * (0, 1 or 2). Underlying keeps the code in a public mutable int and offers static operator
 * helpers for Underlying and Int32 operands in either order. It also converts the code back to a
 * StripeType or an EnumSet, and supports the library's copy, equality and hashing hooks. Most
 * helpers return a new box; the assign, increment and decrement helpers write into the box or
 * Int32 they are given.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/// @cond internal
public enum StripeType{
	/**
	 * Each constant passes its int code from Underlying to the constructor: Middle gets 0, Under 1
	 * and Over 2.
	 */
	Middle(StripeType.Underlying.Middle), Under(StripeType.Underlying.Under), Over(StripeType.Underlying.Over);
	
	/**
	 * The reference is final but its mValue is public and mutable. fromStripeType hands out this
	 * very instance, so a write through it changes the code that every later lookup of this
	 * constant sees.
	 */
	public final Underlying mUnderlyingValue;

	StripeType(int value)
	{
		// Each constant owns its own box; the bridge methods below compare against the box's
		// mValue.
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		// Public values
		public final static int Middle = 0;
		public final static int Under = 1;
		public final static int Over = 2;
		
		// Underlying Value
		public int mValue;

		//region Constructors
		public Underlying()
		{
			// With no argument the code is 0, which is Middle's code.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}
		
		public Underlying(StripeType value)
		{
			// Copies the constant's code through assign and copyFrom, so this box does not share
			// state with the constant's own box.
			assign(value.mUnderlyingValue);
		}
		// endregion

		// region Assignment Operator
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			// The base state is copied before mValue. The cast below throws ClassCastException if
			// value is not an Underlying.
			super.copyFrom(value);
			mValue = ((Underlying)value).mValue;
			return this;
		}

		public Underlying assign(Underlying value)
		{
			return (Underlying)copyFrom(value);
		}

		public Underlying copy()
		{
			return (Underlying)cloneObject();
		}

		// endregion


		// region Operators

		// Underlying Underlying
		public static Underlying assign(Underlying value1, Underlying value2)
		{
			// lhs aliases value1, so value1 itself is overwritten with value2's code. The returned
			// copy is a separate object holding the same code.
			Underlying lhs = value1;
			lhs.mValue = value2.mValue;

			return lhs.copy();
		}

		public static Underlying bitwiseAnd(Underlying value1, Underlying value2)
		{
			// Gives the same result as bitwiseAndValue. A combined code need not match a constant:
			// Under | Over is 1 | 2 = 3, and toStripeType throws for 3.
			int value = value1.mValue & value2.mValue;
			return new Underlying(value);
		}
		
		public static Underlying bitwiseOr(Underlying value1, Underlying value2)
		{
			int value = value1.mValue | value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseAndValue(Underlying value1, Underlying value2)
		{
			int value = value1.mValue & value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseOrValue(Underlying value1, Underlying value2)
		{
			int value = value1.mValue | value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseXor(Underlying value1, Underlying value2)
		{
			int value = value1.mValue ^ value2.mValue;
			return new Underlying(value);
		}
		
		public static Underlying add(Underlying lhs, Underlying rhs)
		{	
			// Plain int addition, so it wraps on overflow and does no range check against the
			// three codes.
			int value = lhs.mValue + rhs.mValue;
			return new Underlying(value);
		}

		public static Underlying subtract(Underlying lhs, Underlying rhs)
		{
			int value = lhs.mValue - rhs.mValue;
			return new Underlying(value);
		}

		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying value1, Underlying value2)
		{
			// Compares only the int codes and wraps the result in the library Boolean.
			boolean value = value1.mValue == value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying value1, Underlying value2)
		{
			boolean value = value1.mValue != value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying value1, Underlying value2)
		{
			boolean value = value1.mValue <= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying value1, Underlying value2)
		{
			boolean value = value1.mValue >= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying value1, Underlying value2)
		{
			boolean value = value1.mValue < value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying value1, Underlying value2)
		{
			boolean value = value1.mValue > value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static Underlying postIncrement(Underlying value)
		{
			// Mutates the argument and returns its old code. For a code of 1, the argument becomes
			// 2 and a new box holding 1 is returned.
			Underlying lhs = value;
			int rhs = lhs.mValue;
			lhs.mValue = lhs.mValue + 1;
			return new Underlying(rhs);
		}

		public static Underlying preIncrement(Underlying value)
		{
			// Mutates the argument first and returns a new box holding the updated code.
			Underlying lhs = value;
			lhs.mValue = lhs.mValue + 1;
			int rhs = lhs.mValue;
			return new Underlying(rhs);
		}

		public static Underlying postDecrement(Underlying value)
		{
			Underlying lhs = value;
			int rhs = lhs.mValue;
			// There is no lower bound: decrementing Middle's 0 leaves -1, which matches no
			// constant.
			lhs.mValue = lhs.mValue - 1;
			return new Underlying(rhs);
		}

		public static Underlying preDecrement(Underlying value)
		{
			Underlying lhs = value;
			lhs.mValue = lhs.mValue - 1;
			int rhs = lhs.mValue;
			return new Underlying(rhs);
		}

		// Underlying Int32
		public static Underlying assign(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			// Mirrors the Underlying-Underlying assign, reading the code from the Int32's mValue;
			// value1 is modified in place.
			Underlying lhs = value1;
			lhs.mValue = value2.mValue;
			return lhs.copy();
		}
		
		public static Underlying bitwiseAnd(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			int value = value1.mValue & value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseOr(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			int value = value1.mValue | value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseAndValue(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			int value = value1.mValue & value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseOrValue(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			int value = value1.mValue | value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseXor(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			int value = value1.mValue ^ value2.mValue;
			return new Underlying(value);
		}
		
		public static Underlying add(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			int value = lhs.mValue + rhs.mValue;
			return new Underlying(value);
		}

		public static Underlying subtract(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			int value = lhs.mValue - rhs.mValue;
			return new Underlying(value);
		}
		
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue == value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue != value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue <= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue >= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue < value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying value1, com.belnevo.sfxnet.System.Int32 value2)
		{
			boolean value = value1.mValue > value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}
		
		// Int32 Underlying
		public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			// Here the Int32 operand is the one overwritten, and a copy of it is returned.
			value1.mValue = value2.mValue;
			return value1.copy();
		}
		
		public static com.belnevo.sfxnet.System.Int32 bitwiseAnd(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			// With an Int32 on the left, bitwiseAnd and bitwiseOr return an Int32. The other
			// operators in this group return an Underlying.
			int value = value1.mValue & value2.mValue;
			return new com.belnevo.sfxnet.System.Int32(value);
		}

		public static com.belnevo.sfxnet.System.Int32 bitwiseOr(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			int value = value1.mValue | value2.mValue;
			return new com.belnevo.sfxnet.System.Int32(value);
		}

		public static Underlying bitwiseAndValue(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			int value = value1.mValue & value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseOrValue(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			int value = value1.mValue | value2.mValue;
			return new Underlying(value);
		}

		public static Underlying bitwiseXor(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			int value = value1.mValue ^ value2.mValue;
			return new Underlying(value);
		}
		
		public static Underlying add(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			int value = lhs.mValue + rhs.mValue;
			return new Underlying(value);
		}

		public static Underlying subtract(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			int value = lhs.mValue - rhs.mValue;
			return new Underlying(value);
		}
		
		public static com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue == value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualTo(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue != value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue <= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue >= value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}
		
		public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue < value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.sfxnet.System.Int32 value1, Underlying value2)
		{
			boolean value = value1.mValue > value2.mValue;
			return new com.belnevo.sfxnet.System.Boolean(value);
		}

		// endregion

		// region Casts
		public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value)
		{
			// No range check, so any int becomes a box even if toStripeType would reject it.
			return new Underlying(value.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value)
		{
			return new com.belnevo.sfxnet.System.Int32(value.mValue);
		}

		// endregion


		// region Enum operators

		public Underlying bitwiseNot()
		{
			// Two's-complement negation of the code: ~1 is -2, so the result never matches a
			// constant for codes 0 to 2.
			return new Underlying(~this.mValue);
		}

		public static Underlying bitwiseNot(Underlying value)
		{
			return new Underlying(~value.mValue);
		}

		public boolean isFlags()
		{
			// Reports that the codes are not flags. toStripeTypes still decodes them bitwise.
			return false;
		}

		// endregion
		
		// region Custom methods
		// Bridge Enum to Underlying 

		public static Underlying fromStripeType(StripeType value)
		{
			// Returns the constant's own box, not a copy.
			return value.mUnderlyingValue;
		}
		
		public static Underlying fromStripeTypes(EnumSet<StripeType> values)
		{			
			// ORs the codes together. An empty set gives 0, the same as a set holding only Middle;
			// {Under, Over} gives 1 | 2 = 3.
			int inValue = 0;
			for (StripeType value : values)
			{
				inValue |= value.mUnderlyingValue.mValue;
			}
			return new Underlying(inValue);
		}
		
		public static StripeType toStripeType(Underlying value)
		{
			// Scans the constants in declaration order and returns the first exact code match. Any
			// code other than 0, 1 or 2 throws IllegalArgumentException with no message.
			for (StripeType type : StripeType.values())
			{
				if (type.mUnderlyingValue.mValue == value.mValue)
				{
					return type;
				} 
			}
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<StripeType> toStripeTypes(Underlying value)
		{
			// values() yields a fresh array, so sorting it leaves the enum untouched. Enum natural
			// order is ordinal order, which is already declaration order here.
			StripeType[] allTypes = StripeType.values();
			Arrays.sort(allTypes);
			
			EnumSet<StripeType> enumSet = EnumSet.noneOf(StripeType.class);
			int underValue = value.mValue;
			for(StripeType type : allTypes)
			{
				// A type is added when all of its code's bits are still present. Middle's code is
				// 0, and 0 & x equals 0, so Middle is in every result. For 3, the result is
				// Middle, then Under (1 & 3 = 1, leaving 2), then Over (2 & 2 = 2, leaving 0).
				if ((type.mUnderlyingValue.mValue & underValue)==type.mUnderlyingValue.mValue)
				{
					// Clearing the matched bits affects later tests. For a code of 1, Under leaves
					// 0, so Over's test 2 & 0 fails and the result is {Middle, Under}. As a
					// result, fromStripeTypes({Under}) decodes back as {Middle, Under}.
					underValue-=type.mUnderlyingValue.mValue;
					enumSet.add(type);
				}				
			}
			return enumSet;
		}

		// endregion
		// region Methods

		// Bridge Underlying to Enum
		public Enum<?> toEnum()
		{
			// Delegates to toStripeType, so an unmatched code throws here too.
			return toStripeType(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toStripeTypes(this);
		}
		
		protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object obj)
		{
			// A null argument, or any class other than exactly Underlying, compares unequal.
			if (obj == null)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// The check uses exact class equality, so even a subclass instance holding the same
			// code is unequal.
			if (!((Object) obj).getClass().equals(Underlying.class))
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) obj).mValue);
		}

		protected com.belnevo.sfxnet.System.Int32 hashCodeValue()
		{	
			// The class hash plus the code gives equal hashes for equal codes, which keeps this
			// consistent with equalsObject.
			return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);		
		}
		
		//End region
		
		//region Misc Override
	    public static Assembly GetAssembly()
	    {
	    	// Builds a new assembly object on every call.
	    	return new PelvoRix_WebForms_Statistical();
	    }
	    
		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			// Both copy hooks return the same copy(), typed as the library's Enum and ValueType
			// bases.
			return copy();
		}

		public ValueType copyEnumBase()
		{
			return copy();
		}
		//endregion
    }
}
/// @endcond
