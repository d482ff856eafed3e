/*
 * Wraps six border effects as Java constants, each holding an Underlying with a plain int that the
 * chart core compares, converts to and from Int32 and maps back to a constant. The values run 0 to
 * 5 in order, one per effect, and are not bit flags.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of BorderEffect, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.BorderEffect.
 */
public enum BorderEffect
{
	None(0),
	Raised(1),
	Light(2),
	Dark(3),
	Opposite(4),
	Shadow(5);

	public final Underlying mUnderlyingValue;

	BorderEffect(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Raised = 1;
		public static final int Light = 2;
		public static final int Dark = 3;
		public static final int Opposite = 4;
		public static final int Shadow = 5;

		public int mValue;

		/**
		 * A wrapper made with no value holds 0, which is None.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(BorderEffect value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt(Underlying a) { return new Int32(a.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		/**
		 * The fromInt and fromInt32 overloads each build a new wrapper from the number in an
		 * Underlying or an Int32, so the result never shares its mValue with the argument.
		 */
		public static Underlying fromInt(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			// Scans the constants in declaration order. Each value from 0 to 5 matches exactly one
			// constant, and any other value throws.
			for (BorderEffect c : BorderEffect.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<BorderEffect> set = EnumSet.noneOf(BorderEffect.class);
			for (BorderEffect c : BorderEffect.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// The zero constant, None, joins only for a value of 0. Because the values count
				// up rather than use single bits, Dark (3) yields Raised, Light and Dark, and
				// Shadow (5) yields Raised, Opposite and Shadow.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
