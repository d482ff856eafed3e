/*
 * Gives seven adornment capabilities one bit each, from 1 to 64, with an Underlying wrapper for
 * combining and testing them. An Underlying made with no argument is 0, which no constant holds.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * What an adornment supports. Constants and values are those of the version-8 copy,
 * com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentFlags.
 */
public enum AdornmentFlags
{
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

		/**
		 * The cast throws ClassCastException if value is not an Underlying; the base copyFrom runs
		 * first, then the int is taken over.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			// The cast assumes copyValue returns this same class; any other result throws
			// ClassCastException.
			return (Underlying) copyValue();
		}

		/**
		 * bitwiseAnd and opBitwiseAnd give the same result: for a mask of Paint and Printable, 33,
		 * and with Printable gives 32, so isNotEqual against 0 is true, while DoubleBuffer gives
		 * 0.
		 */
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
