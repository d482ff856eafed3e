package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The buttons a message dialog offers (.NET's MessageBoxButtons).
 */
public enum DialogButtons
{
	OK(0),
	OKCancel(1),
	YesNo(4);

	public final Underlying mUnderlyingValue;

	private DialogButtons(int value)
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
		public DialogButtons toButtons()
		{
			for (DialogButtons b : DialogButtons.values())
			{
				if (b.mUnderlyingValue.mValue == mValue)
				{
					return b;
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
