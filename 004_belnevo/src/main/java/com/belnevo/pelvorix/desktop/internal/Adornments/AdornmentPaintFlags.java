/*
 * Defines two bit flags, NoCornerMask (1) and InternalMask (2), each backed by an Underlying int
 * wrapper that lets flags be combined, compared and converted. Most Underlying operators build a
 * new instance from the int result; assign, assignInt and the increment and decrement methods
 * instead change the Underlying passed in. A combined value such as 3 matches no single constant,
 * so toFlag and toEnum reject it, while toFlagSet splits it back into a set. fromFlagSet and
 * toFlagSet move between EnumSet form and int form.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum AdornmentPaintFlags
{
	NoCornerMask(1), 
	InternalMask(2);

	private AdornmentPaintFlags(int underlyingValue)
	{
		// Each constant owns one Underlying. underlyingOf returns this same instance, while the
		// Underlying(flag) constructor copies the value into a fresh one.
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying()
		{
			this(0);
		}

		public Underlying(AdornmentPaintFlags flag)
		{
			assignFrom(flag.mUnderlyingValue);
		}

		@Override
		public Object copyFrom(Object value)
		{
			// The base state is copied before the int value. The cast throws ClassCastException
			// when value is not an Underlying.
			super.copyFrom(value);
			mValue = ((Underlying)value).mValue;

			return this;
		}

		public Underlying assignFrom(Underlying value)
		{
			return (Underlying)copyFrom(value);
		}

		public Underlying copy()
		{
			return (Underlying)memberwiseClone();
		}

		/**
		 * Writes rightValue into leftValue itself, then returns a copy, so later changes to the
		 * result do not reach leftValue.
		 */
		public static Underlying assign(Underlying leftValue, Underlying rightValue)
		{
			leftValue.mValue = rightValue.mValue;
			return leftValue.copy();
		}

		/**
		 * and and intersect both compute a bitwise AND, and or and union both compute a bitwise
		 * OR; for example or(1, 2) is 3 and and(3, 2) is 2.
		 */
		public static Underlying and(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue & rightValue.mValue);
		}

		public static Underlying or(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying intersect(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue & rightValue.mValue);
		}

		public static Underlying union(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying xor(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue ^ rightValue.mValue);
		}

		/**
		 * Plain int arithmetic with Java wraparound on overflow. add(1, 2) gives 3, the same as
		 * or, but add(1, 1) gives 2 (InternalMask) where or gives 1.
		 */
		public static Underlying add(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue + rightValue.mValue);
		}

		public static Underlying subtract(Underlying leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue - rightValue.mValue);
		}

		public static Boolean equals(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue == rightValue.mValue);
		}

		public static Boolean notEquals(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue != rightValue.mValue);
		}

		public static Boolean lessOrEqual(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue <= rightValue.mValue);
		}

		public static Boolean greaterOrEqual(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue >= rightValue.mValue);
		}

		public static Boolean lessThan(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue < rightValue.mValue);
		}

		public static Boolean greaterThan(Underlying leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue > rightValue.mValue);
		}

		/**
		 * Example with val at 1: postIncrement returns a new Underlying holding 1 and leaves val
		 * at 2, while preIncrement returns 2.
		 */
		public static Underlying postIncrement(Underlying val)
		{
			int prev = val.mValue;
			val.mValue++;
			return new Underlying(prev);
		}

		public static Underlying preIncrement(Underlying val)
		{
			val.mValue++;
			return new Underlying(val.mValue);
		}

		public static Underlying postDecrement(Underlying val)
		{
			int prev = val.mValue;
			val.mValue--;
			return new Underlying(prev);
		}

		public static Underlying preDecrement(Underlying val)
		{
			val.mValue--;
			return new Underlying(val.mValue);
		}

		/**
		 * The Int variants repeat the operations above with an Int32 as the right operand.
		 * assignInt writes into leftValue just as assign does.
		 */
		public static Underlying assignInt(Underlying leftValue, Int32 rightValue)
		{
			leftValue.mValue = rightValue.mValue;
			return leftValue.copy();
		}

		public static Underlying andInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue & rightValue.mValue);
		}

		public static Underlying orInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying intersectInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue & rightValue.mValue);
		}

		public static Underlying unionInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying xorInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue ^ rightValue.mValue);
		}

		public static Underlying addInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue + rightValue.mValue);
		}

		public static Underlying subtractInt(Underlying leftValue, Int32 rightValue)
		{
			return new Underlying(leftValue.mValue - rightValue.mValue);
		}

		public static Boolean equalsInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue == rightValue.mValue);
		}

		public static Boolean notEqualsInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue != rightValue.mValue);
		}

		public static Boolean lessOrEqualInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue <= rightValue.mValue);
		}

		public static Boolean greaterOrEqualInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue >= rightValue.mValue);
		}

		public static Boolean lessThanInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue < rightValue.mValue);
		}

		public static Boolean greaterThanInt(Underlying leftValue, Int32 rightValue)
		{
			return new Boolean(leftValue.mValue > rightValue.mValue);
		}

		/**
		 * The Left variants take the Int32 first. assignToInt, andLeft and orLeft return an Int32,
		 * while the remaining Left operators return an Underlying.
		 */
		public static Int32 assignToInt(Int32 leftValue, Underlying rightValue)
		{
			leftValue.mValue = rightValue.mValue;
			return leftValue.copy();
		}

		public static Int32 andLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Int32(leftValue.mValue & rightValue.mValue);
		}

		public static Int32 orLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Int32(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying intersectLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue & rightValue.mValue);
		}

		public static Underlying unionLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue | rightValue.mValue);
		}

		public static Underlying xorLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue ^ rightValue.mValue);
		}

		public static Underlying addLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue + rightValue.mValue);
		}

		public static Underlying subtractLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Underlying(leftValue.mValue - rightValue.mValue);
		}

		public static Boolean equalsLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue == rightValue.mValue);
		}

		public static Boolean notEqualsLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue != rightValue.mValue);
		}

		public static Boolean lessOrEqualLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue <= rightValue.mValue);
		}

		public static Boolean greaterOrEqualLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue >= rightValue.mValue);
		}

		public static Boolean lessThanLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue < rightValue.mValue);
		}

		public static Boolean greaterThanLeft(Int32 leftValue, Underlying rightValue)
		{
			return new Boolean(leftValue.mValue > rightValue.mValue);
		}

		public static Underlying fromInt(Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static Int32 toInt(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public Underlying invert()
		{
			// Flips all 32 bits, so inverting 1 gives -2. toFlag rejects -2, and toFlagSet turns
			// it into just InternalMask because bit 1 is clear.
			return new Underlying(~mValue);
		}

		public static Underlying complement(Underlying value)
		{
			return new Underlying(~value.mValue);
		}

		public boolean isNullable()
		{
			return false;
		}

		public static Underlying underlyingOf(AdornmentPaintFlags flag)
		{
			return flag.mUnderlyingValue;
		}

		public static Underlying fromFlagSet(EnumSet<AdornmentPaintFlags> flagSet)
		{
			// An empty set gives 0, and {NoCornerMask, InternalMask} gives 1 | 2 = 3.
			int value = 0;
			for (AdornmentPaintFlags flag : flagSet)
				value |= flag.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		public static AdornmentPaintFlags toFlag(Underlying value)
		{
			// Only an exact match with one constant succeeds; 0, 3 or any other value throws
			// IllegalArgumentException.
			for (AdornmentPaintFlags flag : AdornmentPaintFlags.values())
				if (flag.mUnderlyingValue.mValue == value.mValue)
					return flag;

			throw new IllegalArgumentException();
		}

		public static EnumSet<AdornmentPaintFlags> toFlagSet(Underlying value)
		{
			EnumSet<AdornmentPaintFlags> flagSet;

			// Sorting orders the flags by declaration. A flag is added when all of its bits are
			// set in the value, and its bits are then removed from featureRemaining. Tracing 3:
			// NoCornerMask matches and leaves 2, then InternalMask matches and leaves 0. A value
			// of 0 or 4 gives an empty set, because bits that belong to no flag are ignored.
			AdornmentPaintFlags[] orderedFlags = AdornmentPaintFlags.values();
			Arrays.sort(orderedFlags);
			flagSet = EnumSet.noneOf(AdornmentPaintFlags.class);
			int featureRemaining = value.mValue;
			for (AdornmentPaintFlags flag : orderedFlags)
				if ((flag.mUnderlyingValue.mValue & featureRemaining) == flag.mUnderlyingValue.mValue)
				{
					featureRemaining -= flag.mUnderlyingValue.mValue;
					flagSet.add(flag);
				}

			return flagSet;
		}

		@Override
		public Enum<?> toEnum()
		{
			// Throws for combined or zero values; toEnumSet accepts them.
			return toFlag(this);
		}

		@Override
		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}

		public Boolean valueEquals(Object value)
		{
			if (value == null)
				return new Boolean(false);

			// Requires exactly the Underlying class, so a subclass or another enum wrapper holding
			// the same int compares unequal.
			if (!value.getClass().equals(Underlying.class))
				return new Boolean(false);

			return new Boolean(mValue == ((Underlying)value).mValue);
		}

		protected Int32 valueHash()
		{
			// Equal mValue gives an equal hash, which keeps it consistent with valueEquals.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		public int mValue;

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Adornments();
		}

		/**
		 * These int constants must match the constructor arguments of the enum constants above.
		 */
		public static final int NoCornerMask = 1;

		public static final int InternalMask = 2;

		@Override
		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			// cloneEnum and cloneValue both return an independent copy through copy().
			return copy();
		}

		@Override
		public CloneableBase cloneValue()
		{
			return copy();
		}
		/**
		 * Gives the same result as notEquals.
		 */
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	}

}
