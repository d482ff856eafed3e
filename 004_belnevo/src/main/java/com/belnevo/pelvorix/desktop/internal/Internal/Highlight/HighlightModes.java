/*
 * Names a highlight's state and how that state is applied. The low three bits, On, Dimmed and Url,
 * which StateMask covers together, hold the state, and higher bits such as Transition and
 * GlobalChange mark how it changes. Underlying holds the int that the chart core passes, and each
 * static operation returns a new holder, with several names sharing one body. toEnum and toEnumSet
 * map a number back to constants.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.Highlight;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of HighlightModes, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes.
 */
public enum HighlightModes
{
	None(0),
	On(1),
	Dimmed(2),
	Url(4),
	/**
	 * 7 is On | Dimmed | Url, so and(x, StateMask) keeps only the state bits: Transition | Dimmed
	 * (258) gives 2.
	 */
	StateMask(7),
	Transition(256),
	GlobalChange(512),
	/**
	 * Immediate and UrlCheck share 65536. toEnum scans values() in declaration order and returns
	 * Immediate for that number, while toEnumSet adds both.
	 */
	Immediate(65536),
	UrlCheck(65536);

	public final Underlying mUnderlyingValue;

	HighlightModes(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int On = 1;
		public static final int Dimmed = 2;
		public static final int Url = 4;
		public static final int StateMask = 7;
		public static final int Transition = 256;
		public static final int GlobalChange = 512;
		public static final int Immediate = 65536;
		public static final int UrlCheck = 65536;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightModes value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqualTo(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Flips every bit, so and(x, bitwiseNot(f)) removes f from x: 258 with Transition removed
		 * is 2.
		 */
		public static Underlying bitwiseNot(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying maskBits(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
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
			for (HighlightModes c : HighlightModes.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<HighlightModes> set = EnumSet.noneOf(HighlightModes.class);
			for (HighlightModes c : HighlightModes.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For 7 the set holds On, Dimmed, Url and StateMask, and for 65536 it holds
				// Immediate and UrlCheck.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
