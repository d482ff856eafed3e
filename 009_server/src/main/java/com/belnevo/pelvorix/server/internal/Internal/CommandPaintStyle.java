package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Paint style of a command image. No copy of this enum gives numbers: its value is a bit
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintStyle.
 */
public enum CommandPaintStyle
{
	Faded(1);

	public final Underlying mUnderlyingValue;

	CommandPaintStyle(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Faded = 1;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandPaintStyle value)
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

		/** The 009 core's name of assign: takes the other value. */
		public Underlying assign(Underlying value) { mValue = value.mValue; return this; }

		public static Underlying bitAndValues(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
