/*
 * Defines three single-bit container flags and a mutable Underlying wrapper that the sfxnet Enum
 * layer can copy, compare and combine. Each constant wraps its mask in its own Underlying at load
 * time, and fromType returns that instance. The static helpers apply Java int operators between
 * Underlying and Int32 operands and return new objects. The assignment and increment helpers are
 * the exception, as they also modify an argument. combine ORs a set of flags into one mask,
 * toEnumSet splits a mask back into flags, and toEnum accepts only a mask equal to exactly one
 * flag.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueObject;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContainerFlags
{
	Designer(Underlying.Designer),
	Runtime(Underlying.Runtime),
	Server(Underlying.Server);

	private ContainerFlags(final int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final but its mValue is public and writable, so a write through it changes
	 * the mask this constant reports everywhere.
	 */
	public final Underlying mUnderlyingValue;


	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this(0);
		}
		public Underlying(final int value)
		{
			mValue = value;
		}

		/**
		 * Copies the int through assign, so the new object does not share state with the
		 * constant's own mUnderlyingValue.
		 */
		public Underlying(final ContainerFlags value)
		{
			assign(value.mUnderlyingValue);
		}

		/**
		 * The cast follows the base copy, so an argument that is not an Underlying fails with
		 * ClassCastException there.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object copyFrom)
		{
			super.copyFrom(copyFrom);
			mValue = ((Underlying)copyFrom).mValue;

			return this;
		}

		public Underlying assign(final Underlying rhs)
		{
			return (Underlying)copyFrom(rhs);
		}
		/**
		 * Relies on copy() from the sfxnet base class, since this Underlying declares none of its
		 * own.
		 */
		public Underlying asUnderlying()
		{
			return (Underlying)copy();
		}
		/**
		 * Stores rhs's value into lhs, then returns asUnderlying of lhs rather than lhs itself.
		 */
		public static Underlying assignFrom(final Underlying lhs, final Underlying rhs)
		{
			lhs.mValue = rhs.mValue;

			return lhs.asUnderlying();
		}

		public static Underlying bitwiseAnd(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue & y.mValue);
		}

		public static Underlying bitwiseOr(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue | y.mValue);
		}

		public static Underlying and(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue & y.mValue);
		}

		public static Underlying or(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue | y.mValue);
		}

		public static Underlying xor(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue ^ y.mValue);
		}

		/**
		 * Uses plain int arithmetic, so it wraps on overflow, and a sum such as Designer plus
		 * Designer gives 2, which equals Runtime.
		 */
		public static Underlying plus(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue + y.mValue);
		}

		public static Underlying minus(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue - y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(final Underlying x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
		}

		/**
		 * Mutates rhs and returns the value from before the change. For rhs 2 the result is 2 and
		 * rhs becomes 3, which toEnum rejects.
		 */
		public static Underlying postIncrement(final Underlying rhs)
		{
			return new Underlying(rhs.mValue++);
		}

		public static Underlying preIncrement(final Underlying rhs)
		{
			return new Underlying(++rhs.mValue);
		}

		public static Underlying postDecrement(final Underlying rhs)
		{
			return new Underlying(rhs.mValue--);
		}

		public static Underlying preDecrement(final Underlying rhs)
		{
			return new Underlying(--rhs.mValue);
		}

		/**
		 * Writes the Int32's value into lhs, then returns asUnderlying of lhs, just as assignFrom
		 * does.
		 */
		public static Underlying assignFromInt(final Underlying lhs, final Int32 rhs)
		{
			lhs.mValue = rhs.mValue;

			return lhs.asUnderlying();
		}

		public static Underlying bitwiseAndInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue & y.mValue);
		}

		public static Underlying bitwiseOrInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue | y.mValue);
		}

		public static Underlying andInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue & y.mValue);
		}

		public static Underlying orInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue | y.mValue);
		}

		public static Underlying xorInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue ^ y.mValue);
		}

		public static Underlying plusInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue + y.mValue);
		}

		public static Underlying minusInt(final Underlying x, final Int32 y)
		{
			return new Underlying(x.mValue - y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqualInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterInt(final Underlying x, final Int32 y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
		}

		/**
		 * Unlike the other Int32 helpers, this writes into lhs and returns asInt32 of it.
		 */
		public static Int32 assignToInt(final Int32 lhs, final Underlying rhs)
		{
			lhs.mValue = rhs.mValue;

			return lhs.asInt32();
		}

		/**
		 * Returns an Int32, while intAnd gives the same bits as an Underlying.
		 */
		public static Int32 intBitwiseAnd(final Int32 x, final Underlying y)
		{
			return new Int32(x.mValue & y.mValue);
		}

		public static Int32 intBitwiseOr(final Int32 x, final Underlying y)
		{
			return new Int32(x.mValue | y.mValue);
		}

		public static Underlying intAnd(final Int32 x, final Underlying y)
		{
			return new Underlying(x.mValue & y.mValue);
		}

		public static Underlying intOr(final Int32 x, final Underlying y)
		{
			return new Underlying(x.mValue | y.mValue);
		}

		public static Underlying intXor(final Int32 x, final Underlying y)
		{
			return new Underlying(x.mValue ^ y.mValue);
		}

		public static Underlying intPlus(final Int32 x, final Underlying y)
		{
			return new Underlying(x.mValue + y.mValue);
		}

		public static Underlying intMinus(final Int32 x, final Underlying y)
		{
			return new Underlying(x.mValue - y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsEqual(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsLess(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsGreater(final Int32 x, final Underlying y)
		{
			return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
		}

		public static Underlying fromInt(final Int32 value)
		{
			return new Underlying(value.mValue);
		}
		public static Int32 toInt(final Underlying value)
		{
			return new Int32(value.mValue);
		}

		/**
		 * Flips every bit. ~1 is -2, and toEnumSet(-2) returns {Runtime, Server} because every bit
		 * except Designer's is set.
		 */
		public Underlying bitwiseNot()
		{
			return new Underlying(~mValue);
		}
		public static Underlying complement(final Underlying value)
		{
			return new Underlying(~value.mValue);
		}

		public boolean isFlags()
		{
			return true;
		}

		/**
		 * Returns the constant's own instance, not a copy, so writing to the result's mValue
		 * changes that constant.
		 */
		public static Underlying fromType(final ContainerFlags type)
		{
			return type.mUnderlyingValue;
		}
		/**
		 * ORs the flags together, so {Designer, Server} gives 5 and an empty set gives 0.
		 */
		public static Underlying combine(final EnumSet<ContainerFlags> types)
		{
            int value = 0;

            for (final ContainerFlags type : types)
            	value |= type.mUnderlyingValue.mValue;

            return new Underlying(value);
		}
		/**
		 * Matches only a value equal to one flag, so 0 or a combination such as 3 throws
		 * IllegalArgumentException, and asEnum inherits this.
		 */
		public static ContainerFlags toEnum(final Underlying value)
		{
			for (final ContainerFlags type : ContainerFlags.values())
	        	if (type.mUnderlyingValue.mValue == value.mValue)
	        		return type;

	        throw new IllegalArgumentException();
		}
		/**
		 * Tests each full mask against leftValue and removes it, which works because every
		 * constant is a distinct single bit. For 5 it adds Designer and then Server. 8 and 0 give
		 * an empty set, and bits outside 1, 2 and 4 are dropped without error.
		 */
		public static EnumSet<ContainerFlags> toEnumSet(final Underlying value)
		{
            final ContainerFlags[] types = ContainerFlags.values();
			// values() already returns declaration order, so the sort keeps it, and with disjoint
			// one-bit masks the order does not affect the result.
			Arrays.sort(types);

            final EnumSet<ContainerFlags> result = EnumSet.noneOf(ContainerFlags.class);

            int leftValue = value.mValue;

            // Each matching constant consumes its bits, in declaration order
            for (final ContainerFlags type : types)
            	if ((leftValue & type.mUnderlyingValue.mValue) == type.mUnderlyingValue.mValue)
            	{
            		// Subtraction clears exactly this bit, because the test above has just shown
            		// it is set in leftValue.
            		leftValue -= type.mUnderlyingValue.mValue;

            		result.add(type);
            	}

            return result;
		}
		public Enum<?> asEnum()
		{
			return toEnum(this);
		}
		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		/**
		 * Requires exactly the Underlying class, so a subclass instance, or another enum's
		 * Underlying with the same number, compares unequal.
		 */
		protected com.belnevo.sfxnet.System.Boolean valueEquals(final com.belnevo.sfxnet.System.Object rhs)
		{
			if (rhs == null)
				return new com.belnevo.sfxnet.System.Boolean(false);

			if (!((Object)rhs).getClass().equals(Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);

			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)rhs).mValue);
		}
		/**
		 * Depends only on the class and mValue, so instances that valueEquals accepts get the same
		 * hash.
		 */
		protected Int32 valueHashCode()
		{
			return new Int32(Underlying.class.hashCode() + mValue);
		}
		/**
		 * Builds a new object on every call.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return asUnderlying();
		}
		public com.belnevo.sfxnet.internal.ValueType copyAsValueObject()
		{
			return asUnderlying();
		}

		/**
		 * Not final, because the assignment, increment and decrement helpers write it directly.
		 */
		public int mValue;


		/**
		 * Each flag is its own bit, so every combination of the three is a distinct value from 0
		 * to 7.
		 */
		public static final int Designer = 1;
		public static final int Runtime = 2;
		public static final int Server = 4;
	}
}
