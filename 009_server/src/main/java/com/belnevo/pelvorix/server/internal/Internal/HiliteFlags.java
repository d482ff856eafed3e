/*
 * Records a command button's highlight as bits in one int. None (0) means no state, and Off, On
 * and Pushed each take one bit. Underlying holds the int, setValue overwrites it in place, and
 * bitAndValues with notEquals tests a bit.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Highlight state of a command button. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags.
 */
public enum HiliteFlags
{
	None(0),
	Off(1),
	On(2),
	Pushed(4);

	public final Underlying mUnderlyingValue;

	HiliteFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Off = 1;
		public static final int On = 2;
		public static final int Pushed = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HiliteFlags value)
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
		 * Only the int is copied into this holder, so later changes to the source holder do not
		 * reach this one.
		 */
		public void setValue(Underlying value) { mValue = value.mValue; }

		/**
		 * Example: a state of 6 (On 2 plus Pushed 4) ANDed with Pushed gives 4, which notEquals a
		 * zero holder. The same state ANDed with Off gives 0.
		 */
		public static Underlying bitAndValues(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
