/*
 * Models a three-state drawing status as a Java enum whose constants each own an Underlying holder
 * carrying the int 0, 1 or 2. Underlying wraps one mutable int and offers static operator methods
 * (bitwise, arithmetic, comparison, increment) over two holders or a holder and an Int32, each
 * building a new holder or Boolean from the raw ints. Conversions go back to the enum in two ways:
 * toStatus needs an exact match to one constant, while combine and toStatusSet treat the values as
 * bit flags.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum DrawingStatus
{
	NeverDrawn(0x0),
	BeingDrawn(0x1),
	PreviouslyDrawn(0x2);

	/**
	 * Each constant has one shared holder. The reference is final, but mValue inside it is public
	 * and mutable, so any code holding this reference can change the constant's value for every
	 * user.
	 */
	public final Underlying mUnderlyingValue;

	DrawingStatus(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * These mirror the constructor arguments of the enum constants above, so a change to one
		 * set must be made to the other.
		 */
		public static final int NeverDrawn = 0x0;

		public static final int BeingDrawn = 0x1;

		public static final int PreviouslyDrawn = 0x2;

		/**
		 * Can hold any int, including results of arithmetic or bitwise operators that match no
		 * constant.
		 */
		public int mValue;

		public Underlying()
		{
			// The default holder has value 0, the same as NeverDrawn.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DrawingStatus value)
		{
			// Copies the constant's int through assign rather than keeping its reference, so later
			// changes to this holder leave the constant untouched.
			assignValue(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object from)
		{
			// The superclass part is assigned before the unchecked cast, so a from that is not an
			// Underlying throws ClassCastException after that first step has run.
			super.assign(from);
			mValue = ((Underlying)from).mValue;
			return this;
		}

		public Underlying assignValue(Underlying from)
		{
			return (Underlying)assign(from);
		}

		public Underlying copy()
		{
			return (Underlying)memberwiseClone();
		}

		public static Underlying assignFrom(Underlying to, Underlying from)
		{
			// Overwrites to in place, so anyone holding to sees the new value, and then returns
			// what to.copy() yields.
			to.mValue = from.mValue;
			return to.copy();
		}

		public static Underlying and(Underlying lhs, Underlying rhs)
		{
			// and and intersect compute the same bitwise AND, and or and union the same OR; for
			// example, 1 and 2 give 0, and 1 or 2 give 3.
			return new Underlying(lhs.mValue & rhs.mValue);
		}

		public static Underlying or(Underlying lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue | rhs.mValue);
		}

		public static Underlying intersect(Underlying lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue & rhs.mValue);
		}

		public static Underlying union(Underlying lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue | rhs.mValue);
		}

		public static Underlying xor(Underlying lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue ^ rhs.mValue);
		}

		public static Underlying add(Underlying lhs, Underlying rhs)
		{
			// Plain int arithmetic with Java wrap-around on overflow. Results such as 1 + 2 = 3
			// match no single constant, so toStatus throws on them.
			return new Underlying(lhs.mValue + rhs.mValue);
		}

		public static Underlying subtract(Underlying lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue - rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
		}

		public static Underlying postIncrement(Underlying value)
		{
			// Mutates value itself and returns a new holder with the old number: for value 1 the
			// result holds 1 and value now holds 2. The pre forms return the updated number
			// instead.
			return new Underlying(value.mValue++);
		}

		public static Underlying preIncrement(Underlying value)
		{
			return new Underlying(++value.mValue);
		}

		public static Underlying postDecrement(Underlying value)
		{
			return new Underlying(value.mValue--);
		}

		public static Underlying preDecrement(Underlying value)
		{
			return new Underlying(--value.mValue);
		}

		/**
		 * The Int-suffixed forms take an Underlying on the left and an Int32 on the right, and
		 * return an Underlying or a Boolean.
		 */
		public static Underlying assignInt(Underlying to, com.belnevo.sfxnet.System.Int32 from)
		{
			to.mValue = from.mValue;
			return to.copy();
		}

		public static Underlying andInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue & rhs.mValue);
		}

		public static Underlying orInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue | rhs.mValue);
		}

		public static Underlying intersectInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue & rhs.mValue);
		}

		public static Underlying unionInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue | rhs.mValue);
		}

		public static Underlying xorInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue ^ rhs.mValue);
		}

		public static Underlying addInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue + rhs.mValue);
		}

		public static Underlying subtractInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new Underlying(lhs.mValue - rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
		}

		/**
		 * The ToInt and ToUnderlying forms take an Int32 on the left. assignToInt, andToInt and
		 * orToInt return Int32, while the ToUnderlying forms return Underlying.
		 */
		public static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 to, Underlying from)
		{
			to.mValue = from.mValue;
			return to.copy();
		}

		public static com.belnevo.sfxnet.System.Int32 andToInt(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Int32(lhs.mValue & rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 orToInt(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Int32(lhs.mValue | rhs.mValue);
		}

		public static Underlying intersectToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue & rhs.mValue);
		}

		public static Underlying unionToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue | rhs.mValue);
		}

		public static Underlying xorToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue ^ rhs.mValue);
		}

		public static Underlying addToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue + rhs.mValue);
		}

		public static Underlying subtractToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new Underlying(lhs.mValue - rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterToUnderlying(com.belnevo.sfxnet.System.Int32 lhs, Underlying rhs)
		{
			return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
		}

		public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt(Underlying value)
		{
			return new com.belnevo.sfxnet.System.Int32(value.mValue);
		}

		public Underlying bitwiseNot()
		{
			// Flips every bit, so NeverDrawn's 0 becomes -1, a value toStatus rejects.
			return new Underlying(~mValue);
		}

		public static Underlying bitwiseNotOf(Underlying operand)
		{
			return new Underlying(~operand.mValue);
		}

		public boolean isEmpty()
		{
			// Reports false whatever mValue holds, including 0.
			return false;
		}

		public static Underlying toUnderlying(DrawingStatus value)
		{
			// Hands out the constant's own holder, not a copy, so a mutating operator such as
			// preIncrement applied to the result changes that constant.
			return value.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<DrawingStatus> values)
		{
			// Starts at 0, so an empty set combines to 0, which toStatus maps back to NeverDrawn;
			// {BeingDrawn, PreviouslyDrawn} gives 1 | 2 = 3.
			int flags = 0;

			for (DrawingStatus item : values)
			{
				flags |= item.mUnderlyingValue.mValue;
			}

			return new Underlying(flags);
		}

		public static DrawingStatus toStatus(Underlying value)
		{
			// Searches linearly for an exact match in declaration order. Combined values such as
			// 3, or values outside 0 to 2, throw IllegalArgumentException with no message.
			for (DrawingStatus item : DrawingStatus.values())
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
				{
					return item;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<DrawingStatus> toStatusSet(Underlying value)
		{
			DrawingStatus[] values = DrawingStatus.values();
			// Sorting an enum array orders it by declaration ordinal, which here also ascends by
			// value: 0, 1, 2.
			Arrays.sort(values); // ensure order for split

			EnumSet<DrawingStatus> result = EnumSet.noneOf(DrawingStatus.class);

			for (int flags = value.mValue, i = 0; i < values.length; ++i)
			{
				// A constant is taken when all its bits are present in the remaining flags.
				// NeverDrawn's value 0 always passes, so it is in every result: 3 yields all three
				// constants, 0 yields only NeverDrawn, and bits no constant covers, such as 4, are
				// dropped.
				if ((flags & values[i].mUnderlyingValue.mValue) == values[i].mUnderlyingValue.mValue)
				{
					flags -= values[i].mUnderlyingValue.mValue;
					result.add(values[i]);
				}
			}

			return result;
		}

		public Enum<?> toEnum()
		{
			// Throws the same way as toStatus when this holds a combined value.
			return toStatus(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toStatusSet(this);
		}

		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			// Requires the exact class, so a subclass of Underlying with the same value compares
			// unequal.
			if (!other.getClass().equals(Underlying.class))
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)other).mValue);
		}

		protected com.belnevo.sfxnet.System.Int32 hashValue()
		{
			// Adds the value to a fixed per-class hash, so holders that valueEquals treats as
			// equal share a hash; the addition may wrap.
			return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			// Builds a new assembly descriptor on every call.
			return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
		}

		public com.belnevo.sfxnet.System.Enum toSysEnum()
		{
			return this.copy();
		}

		public com.belnevo.sfxnet.internal.Convertible toConvertible()
		{
			return this.copy();
		}
	}


}
