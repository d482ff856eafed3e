/*
 * Lists the marker shapes with integer codes 0 to 12, each constant carrying its code in an
 * Underlying object. Underlying is a mutable integer wrapper around a code. It provides
 * arithmetic, bitwise and comparison helpers against other Underlying values and Int32, and copies
 * itself through memberwiseClone. It also converts a code back to a single MarkerShape or to an
 * EnumSet of them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum MarkerShape
{
	None(0),
	Rect(1),
	Circle(2),
	Triangle(3),
	Diamond(4),
	Marble(5),
	HorizontalLine(6),
	VerticalLine(7),
	Cross(8),
	InvertedTriangle(9),
	X(10),
	Picture(11),
	Many(12);

	private MarkerShape(int value)
	{
		this.mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Each constant's own Underlying; it is shared, so changing its mValue changes that constant
	 * for every user.
	 */
	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		/**
		 * Copies the constant's code through copyFrom rather than sharing the constant's object.
		 */
		public Underlying(MarkerShape value)
		{
			assign(value.mUnderlyingValue);
		}

		@Override
		public Object copyFrom(Object source)
		{
			super.copyFrom(source);
			this.mValue = ((Underlying)source).mValue;
			return this;
		}

		/**
		 * Copies the source's code into this object and returns this same object, not a new one.
		 */
		public Underlying assign(Underlying source)
		{
			return (Underlying) copyFrom((Object)source);
		}

		/**
		 * A shallow clone, so the copy can change without touching the original.
		 */
		public Underlying copy()
		{
			return (Underlying) memberwiseClone();
		}

		/**
		 * Writes the source's code into dest and returns a copy, so later changes to the result
		 * leave dest alone.
		 */
		public static Underlying assignValue(Underlying dest, Underlying source)
		{
			dest.mValue = source.mValue;
			return dest.copy();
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
		 * intersect and union compute the same results as bitAnd and bitOr.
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

		/**
		 * Plain int arithmetic, so results can fall outside 0 to 12, and overflow wraps.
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
		 * Changes a itself and returns a new object holding the value from before the change;
		 * preIncrement returns the value after it. With a at 3, postIncrement gives 3 and
		 * preIncrement gives 4, and a becomes 4 in both.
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
		 * Works like assignValue, but takes the code from an Int32.
		 */
		public static Underlying assignInt(Underlying a, Int32 b)
		{
			a.mValue = b.mValue;
			return a.copy();
		}

		public static Underlying bitAndInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying bitOrInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying intersectInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying unionInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying bitXorInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue ^ b.mValue);
		}

		public static Underlying addInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying subtractInt(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue - b.mValue);
		}

		public static Boolean isEqualInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqualInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqualInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqualInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLessInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreaterInt(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue > b.mValue);
		}

		/**
		 * Writes the code into dest and returns a copy of dest.
		 */
		public static Int32 copyToInt(Int32 dest, Underlying source)
		{
			dest.mValue = source.mValue;
			return dest.copy();
		}

		public static Int32 bitAndToInt(Int32 a, Underlying b)
		{
			return new Int32(a.mValue & b.mValue);
		}

		public static Int32 bitOrToInt(Int32 a, Underlying b)
		{
			return new Int32(a.mValue | b.mValue);
		}

		public static Underlying intersectToUnderlying(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying unionToUnderlying(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying bitXorToUnderlying(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue ^ b.mValue);
		}

		public static Underlying addToUnderlying(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying subtractToUnderlying(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue - b.mValue);
		}

		public static Boolean isIntEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isIntNotEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isIntLessOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isIntGreaterOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isIntLess(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isIntGreater(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue > b.mValue);
		}

		public static Underlying fromInt(Int32 i)
		{
			return new Underlying(i.mValue);
		}

		public static Int32 toInt(Underlying i)
		{
			return new Int32(i.mValue);
		}

		public Underlying bitNot()
		{
			return new Underlying(~this.mValue);
		}

		public static Underlying complement(Underlying a)
		{
			return new Underlying(~a.mValue);
		}

		/**
		 * The same codes as the enum constants, as plain ints.
		 */
		public static final int None = 0;
		public static final int Rect = 1;
		public static final int Circle = 2;
		public static final int Triangle = 3;
		public static final int Diamond = 4;
		public static final int Marble = 5;
		public static final int HorizontalLine = 6;
		public static final int VerticalLine = 7;
		public static final int Cross = 8;
		public static final int InvertedTriangle = 9;
		public static final int X = 10;
		public static final int Picture = 11;
		public static final int Many = 12;

		/**
		 * Public and mutable; the static helpers read and write it directly.
		 */
		public int mValue;

		/**
		 * Always false, zero included.
		 */
		public boolean isEmpty()
		{
			return false;
		}

		/**
		 * Returns the constant's shared object, not a copy.
		 */
		public static Underlying ofShape(MarkerShape shape)
		{
			return shape.mUnderlyingValue;
		}

		/**
		 * ORs the codes together. The codes are consecutive integers, not single bits, so {Rect,
		 * Circle} gives 1|2 = 3, the code of Triangle. An empty set gives 0, the code of None.
		 */
		public static Underlying combine(EnumSet<MarkerShape> shapes)
		{
			int result = 0;
			for (MarkerShape shape : shapes)
				result |= shape.mUnderlyingValue.mValue;
			return new Underlying(result);
		}

		/**
		 * Searches linearly for the constant with exactly this code; a code with no constant, such
		 * as 13, throws IllegalArgumentException.
		 */
		public static MarkerShape toShape(Underlying source)
		{
			for (MarkerShape shape : MarkerShape.values())
			{
				if (shape.mUnderlyingValue.mValue == source.mValue)
					return shape;
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<MarkerShape> toSet(Underlying source)
		{
			final MarkerShape[] values = MarkerShape.values();
			// Sorting by natural order keeps declaration order, which here is ascending code.
			Arrays.sort(values);

			EnumSet<MarkerShape> result = EnumSet.noneOf(MarkerShape.class);
			int underlyingValue = source.mValue;

			for (MarkerShape shape : values)
			{
				int shapeValue = shape.mUnderlyingValue.mValue;

				// A shape is taken when all its bits are still set in the remaining value, and its
				// bits are then removed; None, with code 0, always passes. For 3: None is added,
				// Rect takes 1 leaving 2, Circle takes 2 leaving 0, and no later code passes,
				// giving {None, Rect, Circle}.
				if ((shapeValue & underlyingValue) == shapeValue)
				{
					underlyingValue -= shapeValue;
					result.add(shape);
				}
			}

			return result;
		}

		public Enum<?> toEnum()
		{
			return MarkerShape.Underlying.toShape(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return MarkerShape.Underlying.toSet(this);
		}

		@Override
		public Boolean netEquals(Object x)
		{
			if (x == null)
				return new Boolean(false);
			if (!x.getClass().equals(Underlying.class))
				return new Boolean(false);
			return new Boolean(this.mValue == ((Underlying) x).mValue);
		}

		@Override
		public Int32 getHashCodeValue()
		{
			// Equal codes give equal hashes, which keeps this consistent with netEquals.
			return new Int32(Underlying.class.hashCode() + this.mValue);
		}

		public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }

		/**
		 * Both clone overrides return copy().
		 */
		@Override
		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return copy();
		}

		@Override
		public CopyableValue cloneValue()
		{
			return copy();
		}
		/**
		 * fromInt32, notEqual and toInt32 repeat fromInt, isNotEqual and toInt.
		 */
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
	}
}
