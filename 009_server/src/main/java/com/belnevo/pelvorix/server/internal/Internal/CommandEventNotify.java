/*
 * Pairs each notification constant with an Underlying holder of its int code, so callers can pass
 * the code as an object or switch on the plain int constants of Underlying. The enum arguments and
 * those int constants must stay equal: Click 0, GetItemsCount 1, GetSelectorLayout 2.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Notifications a command handler receives. No copy of this enum gives numbers: its values are consecutive
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify.
 */
public enum CommandEventNotify
{
	Click(0),
	GetItemsCount(1),
	GetSelectorLayout(2);

	public final Underlying mUnderlyingValue;

	CommandEventNotify(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Click = 0;
		public static final int GetItemsCount = 1;
		public static final int GetSelectorLayout = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandEventNotify value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			// The argument is cast to Underlying after the base copy runs, so a holder of another
			// enum type throws ClassCastException there.
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			return (Underlying) copyValue();
		}

	}
}
