/*
 * Each key member owns an Underlying int holder, and callers work mostly with those holders. They
 * combine holders with bitwiseOr, test them with and, and compare them by value. getJavaEnum maps
 * a holder back to a single member, and getEnumSet splits it into the flag members it contains.
 * The static helpers box and unbox holders against plain ints, Int32 and Java numbers.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Keys and modifier keys (.NET's Keys): Shift, Control and Alt are bits above the key code; Modifiers masks them.
 */
public enum Keys
{
	None(0),
	Shift(0x10000),
	Control(0x20000),
	Alt(0x40000),
	/**
	 * As a Java int this constant is negative, and its bits cover Shift, Control and Alt together.
	 */
	Modifiers(0xFFFF0000),
	Escape(27);

	private Keys(int value)
	{
		// Each member gets its own holder, so changing a member's mValue changes the value every
		// reader of that member sees.
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	public static Underlying getUnderlyingValue(Keys value) { return value.mUnderlyingValue; }

	/**
	 * Only a single member's value maps back; a combination such as Shift|Control (0x30000) makes
	 * getJavaEnum throw.
	 */
	public static Keys getEnumValue(Underlying value) { return (Keys) value.getJavaEnum(); }

	/**
	 * The numeric value of a Keys member or of several combined.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Keys value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			// The clone takes over the source's key value, and returning this lets the caller use
			// the finished clone at once.
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public Underlying getRawValue() { return (Underlying) cloneSafely(); }

		public Underlying copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has (a combination) throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			// Members are searched in declaration order and the first match wins; a value of 0
			// gives None.
			for (Keys e : Keys.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * The members whose bits are all set in this value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			EnumSet<Keys> set = EnumSet.noneOf(Keys.class);
			for (Keys e : Keys.values())
			{
				int v = e.mUnderlyingValue.mValue;
				// v != 0 keeps None out of every set, and a member counts only when all of its
				// bits are set. For 0x30000 this gives {Shift, Control}; Modifiers is left out
				// because its other bits are clear.
				if (v != 0 && (mValue & v) == v)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return true; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// The result is true only for another Underlying holding the same int; an Int32 with
			// the same number gives false.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromValue(Keys value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		public static com.belnevo.sfxnet.System.Object box(Underlying value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			// Checks run Underlying first, then Int32, then any Number. Any other type fails with
			// ClassCastException at the cast, and null fails with NullPointerException.
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			return new Underlying(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * Masking tests for a modifier: and(0x2001B, Control) gives 0x20000, which is nonzero, so
		 * Control is held.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			// A new assembly object is built on every call.
			return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
		}
	}
}
