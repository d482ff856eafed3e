/*
 * Gives each adornment flag its own power-of-two bit, so several flags combine into one int held
 * by the mutable Underlying wrapper. Flags are joined with or and tested by an and (or its two
 * aliases) followed by notEqual against zero. toEnumSet splits a combined value back into its
 * constants, while toEnum accepts only a value equal to a single constant.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AdornmentFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentFlags.
 */
public enum AdornmentFlags
{
	/**
	 * Each value is a separate bit from 1 to 64, so any mix fits in the low seven bits; for
	 * example Paint | FullBorder is 5.
	 */
	Paint(1),
	AdvancedDIB(2),
	FullBorder(4),
	InternalLine(8),
	DoubleBuffer(16),
	Printable(32),
	DrawBack(64);

	public final Underlying mUnderlyingValue;

	AdornmentFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Paint = 1;
		public static final int AdvancedDIB = 2;
		public static final int FullBorder = 4;
		public static final int InternalLine = 8;
		public static final int DoubleBuffer = 16;
		public static final int Printable = 32;
		public static final int DrawBack = 64;

		public int mValue;

		public Underlying()
		{
			// The default is 0, which no constant has, so toEnum on it throws while toEnumSet
			// returns an empty set.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AdornmentFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * and, bitAnd and opBitwiseAnd give the same intersection; for example 5 and FullBorder
		 * (4) gives 4, which is nonzero, so the flag is set.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AdornmentFlags c : AdornmentFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AdornmentFlags> set = EnumSet.noneOf(AdornmentFlags.class);
			for (AdornmentFlags c : AdornmentFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// A constant joins the set only when all its bits are present: for 5 that is Paint
				// and FullBorder, and bits no constant has, such as 128, are ignored.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
