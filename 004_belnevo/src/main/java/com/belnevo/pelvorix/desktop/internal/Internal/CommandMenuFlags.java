package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of CommandMenuFlags, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
 */
public enum CommandMenuFlags
{
	ExternalHandler(1),
	TopMenu(2);

	public final Underlying mUnderlyingValue;

	CommandMenuFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int ExternalHandler = 1;
		public static final int TopMenu = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandMenuFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (CommandMenuFlags c : CommandMenuFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<CommandMenuFlags> set = EnumSet.noneOf(CommandMenuFlags.class);
			for (CommandMenuFlags c : CommandMenuFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
