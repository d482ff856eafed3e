/*
 * Maps nine border constants to int bit masks and wraps each mask in a mutable Underlying value
 * that the sfxnet Enum layer can copy, compare and combine. Each enum constant builds one
 * Underlying from the matching static int below when the enum loads, and fromType hands out that
 * same instance. The static helpers apply Java int operators to Underlying and Int32 operands and
 * return new objects. The exceptions are assignFrom, assignFromInt, assignToInt and the increment
 * and decrement helpers, which also write into an argument. combine and toEnumSet convert between
 * an EnumSet and a mask, while toEnum accepts only a mask equal to one constant.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

public enum BorderCoreType
{
	Inner(Underlying.Inner),
	Outer(Underlying.Outer),
	Flat(Underlying.Flat),
	SunkenInner(Underlying.SunkenInner),
	RaisedInner(Underlying.RaisedInner),
	SunkenOuter(Underlying.SunkenOuter),
	RaisedOuter(Underlying.RaisedOuter),
	DarkOuter(Underlying.DarkOuter),
	LightOuter(Underlying.LightOuter);

	/**
	 * Runs once per constant at enum load, so each constant gets its own Underlying and no two
	 * constants share one.
	 */
	private BorderCoreType(final int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final but its mValue is public and writable, so a write through it changes
	 * what this constant reports to toEnum, combine and toEnumSet.
	 */
	public final Underlying mUnderlyingValue;


	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this(0);
		}
		/**
		 * Gives asUnderlying, and through it assignFrom, assignFromInt, copyAsEnum and
		 * copyAsValueObject, a separate instance holding the same mValue.
		 */
		public Underlying copy() { return new Underlying(mValue); }
		public Underlying(final int value)
		{
			mValue = value;
		}

		/**
		 * Copies the int through assign, so the new object is distinct from the constant's own
		 * mUnderlyingValue.
		 */
		public Underlying(final BorderCoreType value)
		{
			assign(value.mUnderlyingValue);
		}

		/**
		 * The cast comes after the base copy, so an argument that is not an Underlying fails with
		 * ClassCastException at the cast.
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
		public Underlying asUnderlying()
		{
			return (Underlying)copy();
		}
		/**
		 * Writes rhs's value into lhs, then returns a separate copy of lhs rather than lhs itself.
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

		/**
		 * Gives the same result as bitwiseAnd, and or gives the same result as bitwiseOr.
		 */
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
		 * Uses plain int addition, so it wraps on overflow and can produce a value that no
		 * constant or combination matches.
		 */
		public static Underlying plus(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue + y.mValue);
		}

		public static Underlying minus(final Underlying x, final Underlying y)
		{
			return new Underlying(x.mValue - y.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean IsEqual(final Underlying x, final Underlying y) { return isEqual(x, y); }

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
		 * Changes rhs in place and returns a new object holding the value from before the change.
		 * For rhs 1 the result is 1 and rhs is left at 2, while preIncrement would return 2.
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
		 * Sets every bit the mask lacks. bitwiseNot of 0 is -1, and toEnumSet(-1) returns the six
		 * composites but not Inner, Outer or Flat, whose bits the composites have already cleared.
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
		public static Underlying fromType(final BorderCoreType type)
		{
			return type.mUnderlyingValue;
		}
		/**
		 * ORs the masks together, so overlapping constants merge: {SunkenInner, Inner} gives 0x11,
		 * the same as SunkenInner alone, and an empty set gives 0.
		 */
		public static Underlying combine(final EnumSet<BorderCoreType> types)
		{
            int value = 0;

            for (final BorderCoreType type : types)
            	value |= type.mUnderlyingValue.mValue;

            return new Underlying(value);
		}
		/**
		 * Needs an exact match with one constant's mask. 0 or a combination such as 0x13 throws
		 * IllegalArgumentException, and asEnum inherits this.
		 */
		public static BorderCoreType toEnum(final Underlying value)
		{
			for (final BorderCoreType type : BorderCoreType.values())
	        	if (type.mUnderlyingValue.mValue == value.mValue)
	        		return type;

	        throw new IllegalArgumentException();
		}
		/**
		 * Composites come before base masks, so 0x11 returns {SunkenInner}, not {Inner}. A
		 * constant is added when all its bits are set and one of them is not yet taken. Leftover
		 * bits are not reported, and 0 gives an empty set.
		 */
		public static EnumSet<BorderCoreType> toEnumSet(final Underlying value)
		{
            // For 0x31, RaisedInner 0x21 matches and leaves 0x10. SunkenInner 0x11 lies fully in
            // 0x31 and still has 0x10 left, so it is added too. Inner then finds its bit cleared,
            // giving {SunkenInner, RaisedInner}.
            final BorderCoreType[] types = BorderCoreType.values();
			// Reverse declaration order puts the composites, which have the larger masks,
			// first.
			Arrays.sort(types, Collections.reverseOrder());

            final EnumSet<BorderCoreType> result = EnumSet.noneOf(BorderCoreType.class);

            // The full-mask test reads the original value and only the overlap test reads
            // leftValue, so constants that share base bits can all be reported.
            int leftValue = value.mValue;

            // Each matching constant consumes its bits, in reverse declaration order
            for (final BorderCoreType type : types)
            	if ((value.mValue & type.mUnderlyingValue.mValue) == type.mUnderlyingValue.mValue
            		&& (leftValue & type.mUnderlyingValue.mValue) != 0)
            	{
            		// Clears these bits, so a later constant is added only if it still has one left.
            		leftValue &= ~type.mUnderlyingValue.mValue;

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
		 * Underlying with the same number, is not equal.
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
			return new PelvoRix_WinForms_Adornments();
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
		 * Not final, because the assignment, increment and set helpers write it directly.
		 */
		public int mValue;


		/**
		 * Inner, Outer and Flat are single base bits, and each composite below adds one bit of its
		 * own to a base. For example, SunkenOuter is 0x02|0x40 = 0x42 and DarkOuter is
		 * 0x02|0x04|0x100 = 0x106.
		 */
		public static final int Inner = 1;
		public static final int Outer = 2;
		public static final int Flat = 4;
		public static final int SunkenInner = Inner | 0x10;
		public static final int RaisedInner = Inner | 0x20;
		public static final int SunkenOuter = Outer | 0x40;
		public static final int RaisedOuter = Outer | 0x80;
		public static final int DarkOuter = Outer | Flat | 0x100;
		public static final int LightOuter = Outer | Flat | 0x200;
		/**
		 * And, equal, notEqual and NotEqual give the same results as bitwiseAnd, isEqual and
		 * isNotEqual.
		 */
		public static Underlying And(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean NotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		/**
		 * Writes in place and returns this, unlike assignFrom, which returns a copy.
		 */
		public Underlying set(Underlying a) { mValue = a.mValue; return this; }
	}
}
