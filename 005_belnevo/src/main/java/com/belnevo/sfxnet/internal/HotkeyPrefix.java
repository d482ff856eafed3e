package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * How a StringFormat draws the '&' that marks a hot key in a text (.NET HotkeyPrefix): None draws
 * it as it is, Show underlines the next character, Hide drops the mark.
 */
public enum HotkeyPrefix
{
	None(0),
	Show(1),
	Hide(2);

	private HotkeyPrefix(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/**
	 * The numeric value of a HotkeyPrefix member, as StringFormat stores it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying copy() { return new Underlying(mValue); }

		/** The member with this value; a value no member has throws IllegalArgumentException. */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (HotkeyPrefix e : HotkeyPrefix.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		@Override
		public EnumSet<?> getEnumSet()
		{
			EnumSet<HotkeyPrefix> set = EnumSet.noneOf(HotkeyPrefix.class);
			for (HotkeyPrefix e : HotkeyPrefix.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return false; }
	}
}
