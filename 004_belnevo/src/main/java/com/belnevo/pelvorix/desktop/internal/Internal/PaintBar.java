/*
 * Mirrors the bar painting flags that the chart core passes as ints, as Java enum constants. Each
 * constant holds its value in an Underlying. The Underlying's static helpers compare values and
 * build new ones with and, or and ones' complement, fromInt32 wraps a raw Int32 or copies a value,
 * and toEnum or toEnumSet turn a raw value back into constants.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of PaintBar, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Adornments.Internal.PaintBar.
 */
public enum PaintBar
{
	None(0),
	Normal(1),
	Background(2),
	Dispatch(4),
	FullBackground(8),
	Border(16),
	UseBorder(32),
	/**
	 * No constant uses bit 64 or bit 2048. A value with either bit set can still be combined and
	 * split by toEnumSet, but toEnum never returns it.
	 */
	FullBorder(128),
	Metafile(256),
	PaintingFrame(512),
	IgnoreBars(1024),
	Print(4096),
	PrintLike(8192),
	Interactive(16384);

	public final Underlying mUnderlyingValue;

	PaintBar(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Normal = 1;
		public static final int Background = 2;
		public static final int Dispatch = 4;
		public static final int FullBackground = 8;
		public static final int Border = 16;
		public static final int UseBorder = 32;
		public static final int FullBorder = 128;
		public static final int Metafile = 256;
		public static final int PaintingFrame = 512;
		public static final int IgnoreBars = 1024;
		public static final int Print = 4096;
		public static final int PrintLike = 8192;
		public static final int Interactive = 16384;

		public int mValue;
		/**
		 * Returns the base class copy() cast to Underlying; the cast throws ClassCastException if
		 * that object is not an Underlying.
		 */
		public Underlying copy() { return (Underlying) super.copy(); }
		/**
		 * Takes the int held by an sfxnet Int32. A null argument throws NullPointerException when
		 * its mValue is read.
		 */
		public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value) { return new Underlying(value.mValue); }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PaintBar value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean areNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * This overload takes an Underlying rather than an Int32 and returns a separate Underlying
		 * holding the same int.
		 */
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * Flips all 32 bits, so the result also sets bits that no constant has. For example,
		 * ~Normal is -2: toEnumSet returns every nonzero constant except Normal, and toEnum
		 * throws. To clear a flag, and a value with the complement: Background | Border (18) &
		 * ~Border (-17) gives 2.
		 */
		public static Underlying opOnesComplement(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (PaintBar c : PaintBar.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<PaintBar> set = EnumSet.noneOf(PaintBar.class);
			for (PaintBar c : PaintBar.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
