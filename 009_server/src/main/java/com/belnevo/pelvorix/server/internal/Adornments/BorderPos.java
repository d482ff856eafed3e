/*
 * Pairs each border piece position with an Underlying holding its int, the mutable value form that
 * is passed around in place of the enum constant. Underlying repeats the constants as plain ints
 * for direct comparison with mValue, copies by value and compares by mValue, and isFlagsEnum
 * reports true.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Border piece positions: position bits (Top 0x100 to Horz 0x8000) ORed with a piece ID in the low five bits.
 * Constants and values are those of the desktop copy, com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.
 */
public enum BorderPos
{
	TopLeft(0x00001101),
	TopCenter(0x0000a102),
	TopRight(0x00004103),
	MiddleLeft(0x00001a04),
	MiddleRight(0x00004a05),
	BottomLeft(0x00001406),
	BottomCenter(0x0000a407),
	BottomRight(0x00004408);

	public final Underlying mUnderlyingValue;

	BorderPos(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int TopLeft = 0x00001101;
		public static final int TopCenter = 0x0000a102;
		public static final int TopRight = 0x00004103;
		public static final int MiddleLeft = 0x00001a04;
		public static final int MiddleRight = 0x00004a05;
		public static final int BottomLeft = 0x00001406;
		public static final int BottomCenter = 0x0000a407;
		public static final int BottomRight = 0x00004408;

		public int mValue;

		/**
		 * The default value is 0, which matches no constant here; box and valueOf also take any
		 * int unchecked.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(BorderPos value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			// The cast throws ClassCastException unless value is an Underlying; only mValue is
			// taken from it.
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			return (Underlying) copyValue();
		}

		/**
		 * Equal only to another Underlying with the same mValue, so TopLeft.mUnderlyingValue
		 * equals valueOf(0x1101), while null or another type gives false.
		 */
		public Boolean equalsValue(com.belnevo.sfxnet.System.Object other) { return new Boolean(other instanceof Underlying && ((Underlying) other).mValue == mValue); }
		public static Underlying box(int value) { return new Underlying(value); }
		public static Underlying valueOf(int value) { return new Underlying(value); }


		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
