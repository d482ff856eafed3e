package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of CommandEventNotify, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are consecutive numbers given here in name order
 * (callers name the constants only, never a number).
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

		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (CommandEventNotify c : CommandEventNotify.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<CommandEventNotify> set = EnumSet.noneOf(CommandEventNotify.class);
			for (CommandEventNotify c : CommandEventNotify.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
