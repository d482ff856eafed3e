/*
 * Numbers the kinds of value an element can be asked for, from 0 to 6. These are single codes, not
 * bits, so they are not combined. Underlying carries the code as a plain int for switching, and
 * equal compares two codes.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Which value an element hands the user interface. Constants and values are those of the desktop copy,
 * com.belnevo.pelvorix.desktop.internal.Internal.UIValue.
 */
public enum UIValue
{
	Point(0),
	Series(1),
	Link(2),
	DefaultColor(3),
	TextColor(4),
	OwnerExtension(5),
	CommandCollection(6);

	public final Underlying mUnderlyingValue;

	UIValue(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * NativeAxisSectionBase.getUIValue switches on mValue with case 2 for the link and case 4
		 * for the text color, so renumbering Link or TextColor changes what it returns.
		 */
		public static final int Point = 0;
		public static final int Series = 1;
		public static final int Link = 2;
		public static final int DefaultColor = 3;
		public static final int TextColor = 4;
		public static final int OwnerExtension = 5;
		public static final int CommandCollection = 6;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(UIValue value)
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
		 * Reads mValue from both arguments, so a null argument throws NullPointerException.
		 */
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
	}
}
