package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The symbol a message dialog shows beside its text (.NET's MessageBoxIcon).
 */
public enum DialogIcon
{
	None(0),
	Error(16),
	Question(32),
	Warning(48),
	Information(64);

	public final Underlying mUnderlyingValue;

	private DialogIcon(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/** The value as a mutable int holder. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		/** The constant of this value; a value no constant has throws IllegalArgumentException. */
		public DialogIcon toIcon()
		{
			for (DialogIcon i : DialogIcon.values())
			{
				if (i.mUnderlyingValue.mValue == mValue)
				{
					return i;
				}
			}
			throw new IllegalArgumentException();
		}

		public static Boolean areEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}
	}
}
