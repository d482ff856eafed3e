/*
 * Gives the nine alignment places their .NET bit values and wraps each value in an Underlying
 * holder, the form the runtime passes and boxes. Each member keeps one holder for good;
 * getUnderlyingValue returns that shared holder, while copy goes through cloneSafely. A value goes
 * back to a member by a linear search over values(), and equality and hashing look at mValue
 * alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Where content sits in its box: top, middle or bottom row and left, centre or right column,
 * one bit per place (.NET's ContentAlignment).
 */
public enum ContentAlignment
{
	/**
	 * Each row has its own group of bits: top 1 to 4, middle 16 to 64, bottom 256 to 1024, so a
	 * row can be found by a range check and a column by a mask.
	 */
	TopLeft(1),
	TopCenter(2),
	TopRight(4),
	MiddleLeft(16),
	MiddleCenter(32),
	MiddleRight(64),
	BottomLeft(256),
	BottomCenter(512),
	BottomRight(1024);

	private ContentAlignment(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Returns the member's own holder, not a copy, so writing its mValue changes the member for
	 * every caller.
	 */
	public static Underlying getUnderlyingValue(ContentAlignment value) { return value.mUnderlyingValue; }

	public static ContentAlignment getEnumValue(Underlying value) { return (ContentAlignment) value.getJavaEnum(); }

	/**
	 * The numeric value of a ContentAlignment member, as the drawing code stores and compares it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Underlying()
		{
			// Zero matches no member, so a default holder cannot be turned back into a
			// ContentAlignment.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ContentAlignment value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			// After the base copies its part, the value is taken from the source, which must be an
			// Underlying.
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public Underlying getRawValue() { return (Underlying) cloneSafely(); }

		public Underlying copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (ContentAlignment e : ContentAlignment.values())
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
			EnumSet<ContentAlignment> set = EnumSet.noneOf(ContentAlignment.class);
			for (ContentAlignment e : ContentAlignment.values())
			{
				int v = e.mUnderlyingValue.mValue;
				// This is an exact match, not a bit test: a combined value such as 3 (TopLeft plus
				// TopCenter) equals no member and gives an empty set.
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
			// Only another Underlying can be equal, so an Int32 or a Java number of the same value
			// gives false.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		/**
		 * The hash is the value itself, in line with equalsBoxed.
		 */
		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromValue(ContentAlignment value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		public static com.belnevo.sfxnet.System.Object box(Underlying value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			// Anything else must be a Number, or the cast throws; intValue truncates, so 16.9
			// unboxes to 16, MiddleLeft.
			return new Underlying(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
