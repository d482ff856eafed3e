/*
 * Gives each paint flag a boxed number. Every member holds an Underlying built from its int. The
 * Underlying class repeats those numbers as int constants, so code can mask and compare plain
 * numbers and still pass the value as a framework Enum object.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;

/**
 * How an adornment paints its pieces: NoCornerMask 1 and InternalMask 2, distinct bits that
 * combine. Constants and values are those of the desktop copy,
 * com.belnevo.pelvorix.desktop.internal.Adornments.AdornmentPaintFlags.
 */
public enum AdornmentPaintFlags
{
	NoCornerMask(1),
	InternalMask(2);

	public final Underlying mUnderlyingValue;

	AdornmentPaintFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int NoCornerMask = 1;
		public static final int InternalMask = 2;

		/**
		 * Public and mutable, so a member's shared box can be changed in place.
		 */
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AdornmentPaintFlags value)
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
		 * Compares numbers only; an object that is not an Underlying, including null, gives false.
		 */
		public Boolean equalsValue(com.belnevo.sfxnet.System.Object other) { return new Boolean(other instanceof Underlying && ((Underlying) other).mValue == mValue); }
		public static Underlying box(int value) { return new Underlying(value); }
		public static Underlying valueOf(int value) { return new Underlying(value); }

		/**
		 * Marks the values as bit flags: 3 is NoCornerMask and InternalMask together.
		 */
		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
