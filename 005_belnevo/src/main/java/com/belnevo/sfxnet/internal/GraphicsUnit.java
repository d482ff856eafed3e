/*
 * Maps the seven GDI+ page and font units to their numbers in both directions. Each member owns
 * one GraphicsUnitValue holder made in its constructor, and the static helpers convert between
 * member, holder, Int32 and Java numbers. A holder turns back into a member by a linear search
 * over values() that compares numbers, so holders built from a plain int with no matching member
 * fail only when that lookup runs. Equality, hashing and the boxing helpers all work on the number
 * alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The unit of a font size or a page: a Point is 1/72 inch, a Document 1/300 inch.
 */
public enum GraphicsUnit
{
	/**
	 * The numbers 0 to 6 are distinct, so each of them maps back to exactly one member; for
	 * example, 5 finds Document.
	 */
	World(0),
	Display(1),
	Pixel(2),
	Point(3),
	Inch(4),
	Document(5),
	Millimeter(6);

	private GraphicsUnit(int value)
	{
		mUnderlyingValue = new GraphicsUnitValue(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final GraphicsUnitValue mUnderlyingValue;

	public static GraphicsUnitValue getUnderlyingValue(GraphicsUnit value) { return value.mUnderlyingValue; }

	/**
	 * Goes through getJavaEnum, so a holder with a number outside 0 to 6 throws
	 * IllegalArgumentException here.
	 */
	public static GraphicsUnit getEnumValue(GraphicsUnitValue value) { return (GraphicsUnit) value.getJavaEnum(); }

	/**
	 * The numeric value of a GraphicsUnit member, as the drawing code stores and compares it.
	 */
	public static class GraphicsUnitValue extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public GraphicsUnitValue()
		{
			this(0);
		}

		public GraphicsUnitValue(int value)
		{
			mValue = value;
		}

		public GraphicsUnitValue(GraphicsUnit value)
		{
			// Copies the number into a new holder instead of sharing the member's own holder, so
			// later writes to this holder's mValue leave the member unchanged.
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			// The number is copied after the base class finishes its part, so the clone compares
			// equal to the source.
			mValue = ((GraphicsUnitValue) obj).mValue;
			return this;
		}

		@Override
		public GraphicsUnitValue getRawValue() { return (GraphicsUnitValue) cloneSafely(); }

		public GraphicsUnitValue copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (GraphicsUnit e : GraphicsUnit.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * The one member with this value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			// Because the numbers are distinct, the set holds one member, or none for a number
			// with no member; unlike getJavaEnum, this does not throw.
			EnumSet<GraphicsUnit> set = EnumSet.noneOf(GraphicsUnit.class);
			for (GraphicsUnit e : GraphicsUnit.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if (v == mValue)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return false; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// Only another GraphicsUnitValue with the same number is equal; an Int32 holding the
			// same number is not.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof GraphicsUnitValue && ((GraphicsUnitValue) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static GraphicsUnitValue fromInt(int value) { return new GraphicsUnitValue(value); }
		public static GraphicsUnitValue fromInt(Int32 value) { return new GraphicsUnitValue(value.mValue); }
		public static GraphicsUnitValue fromValue(GraphicsUnit value) { return new GraphicsUnitValue(value); }
		public static int toInt(GraphicsUnitValue value) { return value.mValue; }
		public static com.belnevo.sfxnet.System.Object box(GraphicsUnitValue value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new GraphicsUnitValue(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static GraphicsUnitValue unbox(java.lang.Object value)
		{
			if (value instanceof GraphicsUnitValue) { return ((GraphicsUnitValue) value).copy(); }
			if (value instanceof Int32) { return new GraphicsUnitValue(((Int32) value).mValue); }
			// Any other object is cast to Number, so a non-number throws ClassCastException and
			// null throws NullPointerException; 3.9 truncates to 3, which is Point.
			return new GraphicsUnitValue(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(GraphicsUnitValue a, GraphicsUnitValue b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(GraphicsUnitValue a, GraphicsUnitValue b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(GraphicsUnitValue a, GraphicsUnitValue b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(GraphicsUnitValue a, GraphicsUnitValue b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(GraphicsUnitValue a, GraphicsUnitValue b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(GraphicsUnitValue a, GraphicsUnitValue b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
