/*
 * Wraps each rectangle side in an Underlying holding its int; the sides are single bits, so one
 * Underlying can hold several, and its static helpers AND, compare and convert from Int32 by
 * mValue.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * Sides of a rectangle a padding docks to. Constants and values are those of the desktop copy,
 * com.belnevo.pelvorix.desktop.internal.Adornments.RectangleDock.
 */
public enum RectangleDock
{
	Left(1),
	Top(2),
	Right(4),
	Bottom(8);

	public final Underlying mUnderlyingValue;

	RectangleDock(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Left = 1;
		public static final int Top = 2;
		public static final int Right = 4;
		public static final int Bottom = 8;

		public int mValue;

		/**
		 * 0 selects no side.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(RectangleDock value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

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
			return (Underlying) copyValue();
		}

		/**
		 * Left|Bottom is 9; and with Bottom gives 8, and notEqual of 8 against 0 is true, so
		 * Bottom is among the sides. fromValue takes the Int32's mValue unchecked.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying fromValue(Int32 value) { return new Underlying(value.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
