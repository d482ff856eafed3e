/*
 * Defines a three-valued enum whose constants each hold a nested Underlying object carrying an int
 * (Low 0, Close 1, High 2), so the enum can stand in as an sfxnet Enum value. Underlying offers
 * static operator-style helpers for bitwise, arithmetic, comparison and increment work between two
 * Underlying values, or an Underlying and an Int32, all reading the public int fields directly.
 * Arithmetic and bitwise helpers return a fresh Underlying or Int32 and comparisons a fresh
 * Boolean. Among the static helpers, only the assign-style and increment/decrement ones write into
 * an argument. Conversions go from constants to Underlying through ofClose or fromSet, and back
 * through toHighLowClose, toEnumSet, asEnum and asEnumSet, all by matching stored ints.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HighLowClose
{
	Low( 0 ),
	Close( 1 ),
	High( 2 );

	/**
	 * Each constant builds its own Underlying once, when the enum class initializes; the ints
	 * given here are what every lookup and set conversion below compares against.
	 */
	private HighLowClose( int i )
	{
		mUnderlyingValue = new Underlying( i );
	}


	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this( 0 );
		}

		public Underlying( int value )
		{
			mValue = value;
		}

		/**
		 * Goes through assign and so assignFrom, taking the source constant's current int into
		 * this new object.
		 */
		public Underlying( HighLowClose source )
		{
			assign( source.mUnderlyingValue );
		}

		public Underlying assign( Underlying rhs )
		{
			return (Underlying) assignFrom( (com.belnevo.sfxnet.System.Object) rhs );
		}

		public Underlying copy()
		{
			return (Underlying) memberwiseClone();
		}

		@Override
		public com.belnevo.sfxnet.System.Object assignFrom( com.belnevo.sfxnet.System.Object rhs )
		{
			super.assignFrom( rhs );
			mValue = ( (Underlying) rhs ).mValue; //source can be only of same type here
			return this;
		}

		/**
		 * Writes source's int into dest in place, then returns the object from dest.copy(), so the
		 * caller gets a result separate from dest, which is also changed.
		 */
		public static Underlying setFrom( Underlying dest, Underlying source )
		{
			dest.mValue = source.mValue;
			return dest.copy();
		}

		/**
		 * and and intersect compute the same bitwise AND, as or and union compute the same OR; for
		 * example 1 and 3 gives 1, 1 or 2 gives 3.
		 */
		public static Underlying and( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue & source.mValue );
		}

		public static Underlying or( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue | source.mValue );
		}

		public static Underlying intersect( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue & source.mValue );
		}

		public static Underlying union( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue | source.mValue );
		}

		public static Underlying xor( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue ^ source.mValue );
		}

		/**
		 * Plain Java int addition and subtraction wrap on overflow and may leave 0..2, which
		 * toHighLowClose then rejects.
		 */
		public static Underlying add( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue + source.mValue );
		}

		public static Underlying subtract( Underlying dest, Underlying source )
		{
			return new Underlying( dest.mValue - source.mValue );
		}

		public static Boolean isEqual( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue == b.mValue );
		}

		public static Boolean isNotEqual( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue != b.mValue );
		}

		public static Boolean isLessOrEqual( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue <= b.mValue );
		}

		public static Boolean isGreaterOrEqual( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue >= b.mValue );
		}

		public static Boolean isLess( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue < b.mValue );
		}

		public static Boolean isGreater( Underlying a, Underlying b )
		{
			return new Boolean( a.mValue > b.mValue );
		}

		/**
		 * Post forms return the old value and pre forms the new one, both changing x; for x at 1,
		 * postIncrement returns 1 and preIncrement returns 2, leaving x at 2 either way.
		 */
		public static Underlying postIncrement( Underlying x )
		{
			Underlying result = new Underlying( x.mValue );
			++x.mValue;
			return result;
		}

		public static Underlying preIncrement( Underlying x )
		{
			Underlying result = new Underlying( ++x.mValue );
			return result;
		}

		public static Underlying postDecrement( Underlying x )
		{
			Underlying result = new Underlying( x.mValue );
			--x.mValue;
			return result;
		}

		public static Underlying preDecrement( Underlying x )
		{
			Underlying result = new Underlying( --x.mValue );
			return result;
		}

		/**
		 * Like setFrom, but the new int comes from an Int32; dest is overwritten as well as
		 * copied.
		 */
		public static Underlying assignInt( Underlying dest, Int32 source )
		{
			dest.mValue = source.mValue;
			return dest.copy();
		}

		public static Underlying andInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue & source.mValue );
		}

		public static Underlying orInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue | source.mValue );
		}

		public static Underlying intersectInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue & source.mValue );
		}

		public static Underlying unionInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue | source.mValue );
		}

		public static Underlying xorInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue ^ source.mValue );
		}

		public static Underlying addInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue + source.mValue );
		}

		public static Underlying subtractInt( Underlying dest, Int32 source )
		{
			return new Underlying( dest.mValue - source.mValue );
		}

		public static Boolean isEqualInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue == b.mValue );
		}

		public static Boolean isNotEqualInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue != b.mValue );
		}

		public static Boolean isLessOrEqualInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue <= b.mValue );
		}

		public static Boolean isGreaterOrEqualInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue >= b.mValue );
		}

		public static Boolean isLessInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue < b.mValue );
		}

		public static Boolean isGreaterInt( Underlying a, Int32 b )
		{
			return new Boolean( a.mValue > b.mValue );
		}

		/**
		 * The Int32 dest is changed in place and a duplicate of it is returned.
		 */
		public static Int32 assignToInt32( Int32 dest, Underlying source )
		{
			dest.mValue = source.mValue;
			return dest.duplicate();
		}

		/**
		 * Only these two Int32-first bitwise helpers return Int32; the other Int32-first helpers
		 * below return an Underlying.
		 */
		public static Int32 andToInt32( Int32 dest, Underlying source )
		{
			return new Int32( dest.mValue & source.mValue );
		}

		public static Int32 orToInt32( Int32 dest, Underlying source )
		{
			return new Int32( dest.mValue | source.mValue );
		}

		public static Underlying intersectToUnderlying( Int32 dest, Underlying source )
		{
			return new Underlying( dest.mValue & source.mValue );
		}

		public static Underlying unionToUnderlying( Int32 dest, Underlying source )
		{
			return new Underlying( dest.mValue | source.mValue );
		}

		public static Underlying xorToUnderlying( Int32 dest, Underlying source )
		{
			return new Underlying( dest.mValue ^ source.mValue );
		}

		public static Underlying addToUnderlying( Int32 dest, Underlying source )
		{
			return new Underlying( dest.mValue + source.mValue );
		}

		public static Underlying subtractToUnderlying( Int32 dest, Underlying source )
		{
			return new Underlying( dest.mValue - source.mValue );
		}

		public static Boolean isEqualToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue == b.mValue );
		}

		public static Boolean isNotEqualToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue != b.mValue );
		}

		public static Boolean isLessOrEqualToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue <= b.mValue );
		}

		public static Boolean isGreaterOrEqualToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue >= b.mValue );
		}

		public static Boolean isLessToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue < b.mValue );
		}

		public static Boolean isGreaterToInt( Int32 a, Underlying b )
		{
			return new Boolean( a.mValue > b.mValue );
		}

		public static Underlying fromInt32( Int32 arg )
		{
			return new Underlying( arg.mValue );
		}

		public static Int32 toInt32( Underlying arg )
		{
			return new Int32( arg.mValue );
		}

		public Underlying bitwiseNot()
		{
			return new Underlying( ~mValue );
		}

		public static Underlying bitwiseNotOf( Underlying arg )
		{
			return new Underlying( ~arg.mValue );
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying ofClose( HighLowClose arg )
		{
			// Returns a copy of the constant's value, so passing it to setFrom, assignInt or the
			// increment and decrement helpers leaves the constant alone.
			return arg.mUnderlyingValue.copy();
		}

		/**
		 * ORs the stored ints of every member in the set; {Close, High} gives 1|2 = 3, and an
		 * empty set gives 0, the same int as Low.
		 */
		public static Underlying fromSet( EnumSet<HighLowClose> arg )
		{
			int accumulator = 0;

			for( Iterator<HighLowClose> it = arg.iterator(); it.hasNext(); )
			{
				accumulator |= it.next().mUnderlyingValue.mValue;
			}

			return new Underlying( accumulator );
		}

		/**
		 * Linear scan over the constants; any int other than 0, 1 or 2, such as 3 from fromSet,
		 * throws IllegalArgumentException, and asEnum passes that on.
		 */
		public static HighLowClose toHighLowClose( Underlying arg )
		{
			for( HighLowClose enumValue : HighLowClose.values() )
			{
				if( enumValue.mUnderlyingValue.mValue == arg.mValue )
				{
					return enumValue;
				}
			}

			throw new IllegalArgumentException();
		}

		// decomposes the value into every member whose bits are all set in it
		public static EnumSet<HighLowClose> toEnumSet( Underlying arg )
		{
			// values() returns a fresh array, so sorting it by ordinal leaves the enum alone and
			// fixes the order members are tested in.
			HighLowClose[] sorted = HighLowClose.values();
			Arrays.sort( sorted );
			EnumSet<HighLowClose> enumSet = EnumSet.noneOf( HighLowClose.class );

			int rest = arg.mValue;

			for( HighLowClose enumValue : sorted )
			{
				// A member matches when all its bits are still in rest, and its bits are then
				// removed; for 3, Low (0) matches leaving 3, Close (1) leaves 2, High (2) leaves
				// 0, giving all three members.
				if( ( ( enumValue.mUnderlyingValue.mValue & rest ) == enumValue.mUnderlyingValue.mValue ) )
				{
					rest -= enumValue.mUnderlyingValue.mValue;
					enumSet.add( enumValue );
				}
			}

			return enumSet;
		}

		public java.lang.Enum<?> asEnum()
		{
			return toHighLowClose( this );
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet( this );
		}

		/**
		 * Requires the exact class, so null or any other type, subclasses included, compares
		 * unequal, and otherwise only the ints decide.
		 */
		protected Boolean equalsValue( com.belnevo.sfxnet.System.Object obj )
		{
			if( obj == null )
			{
				return new Boolean( false );
			}
			if( !obj.getClass().equals( Underlying.class ) )
			{
				return new Boolean( false );
			}
			return new Boolean( mValue == ( (Underlying) obj ).mValue );
		}

		/**
		 * Equal ints give equal hashes, matching equalsValue.
		 */
		protected Int32 hashValue()
		{
			return new Int32( Underlying.class.hashCode() + mValue );
		}

		/**
		 * Builds a new PelvoRix_WinForms instance on each call.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}

		/**
		 * Both copy accessors hand back copy(), so base-typed callers get the same result as copy.
		 */
		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.CopyableValue copyValue()
		{
			return copy();
		}

		/**
		 * Public and mutable; any code holding a constant's Underlying can change that constant's
		 * value unless it works on a copy.
		 */
		public int mValue;

		/**
		 * Plain int mirrors of the constants' values, for use where an int is needed instead of an
		 * enum.
		 */
		public static final int Low = 0;
		public static final int Close = 1;
		public static final int High = 2;
	}; //Underlying


	public final Underlying mUnderlyingValue;
}
