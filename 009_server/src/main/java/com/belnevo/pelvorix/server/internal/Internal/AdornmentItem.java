/*
 * Names four parts of an adornment as the ints 0 to 3, held in an Underlying that can be copied or
 * set in place; an Underlying made with no argument means Border.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The part of an adornment being drawn. Constants and values are those of the version-8 copy,
 * com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentItem.
 */
public enum AdornmentItem
{
	Border(0),
	InternalBorder(1),
	InternalRectBorder(2),
	Background(3);

	public final Underlying mUnderlyingValue;

	AdornmentItem(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Border = 0;
		public static final int InternalBorder = 1;
		public static final int InternalRectBorder = 2;
		public static final int Background = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Reads the int the constant was built with, so each constant maps back to its own number.
		 */
		public Underlying(AdornmentItem value)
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
		 * Overwrites this holder's int from another in place, so every reference to this holder
		 * sees the change; value must not be null.
		 */
		public void set(Underlying value) { mValue = value.mValue; }

	}
}
