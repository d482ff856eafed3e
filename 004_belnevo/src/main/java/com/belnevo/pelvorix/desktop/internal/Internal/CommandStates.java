package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of CommandStates, which the chart core passes as Underlying values; constants and values
 * no other copy of this enum survives; its values are distinct bits (None is 0) given here in name order, and
 * only the chart core uses them (compares and combines them, never stores them).
 */
public enum CommandStates
{
	Checked(1),
	Dirty(2),
	DirtyList(4),
	Disabled(8),
	MenuTitle(16),
	SelectorList(32);

	public final Underlying mUnderlyingValue;

	CommandStates(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Checked = 1;
		public static final int Dirty = 2;
		public static final int DirtyList = 4;
		public static final int Disabled = 8;
		public static final int MenuTitle = 16;
		public static final int SelectorList = 32;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandStates value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (CommandStates c : CommandStates.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<CommandStates> set = EnumSet.noneOf(CommandStates.class);
			for (CommandStates c : CommandStates.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
