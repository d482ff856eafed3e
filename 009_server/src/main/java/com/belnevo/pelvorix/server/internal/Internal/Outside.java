/*
 * Marks which sides an item lies beyond, with one bit per side. Vertical and Horizontal are the
 * two-bit pairs, so one value can hold sides on both axes at once.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Bit flags for which side or sides lie outside. Constants and values are those of the desktop copy,
 * com.belnevo.pelvorix.desktop.internal.Internal.Outside.
 */
public enum Outside
{
	None(0),
	Up(0x1),
	Down(0x2),
	/**
	 * Vertical is 3 and Horizontal is 12. A value of 5 (Up and Left) shares bits with both pairs
	 * but equals neither, so test a pair by ANDing mValue with the pair's value.
	 */
	Vertical(0x1 | 0x2),
	Left(0x4),
	Right(0x8),
	Horizontal(0x4 | 0x8);

	public final Underlying mUnderlyingValue;

	Outside(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Up = 0x1;
		public static final int Down = 0x2;
		public static final int Vertical = 0x1 | 0x2;
		public static final int Left = 0x4;
		public static final int Right = 0x8;
		public static final int Horizontal = 0x4 | 0x8;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Outside value)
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
		 * Returns true because a value such as 5 carries more than one constant at once.
		 */
		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
