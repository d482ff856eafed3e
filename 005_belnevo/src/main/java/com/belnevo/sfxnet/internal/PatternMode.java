package com.belnevo.sfxnet.internal;

/**
 * The state of a button PaintHelper.drawButton draws (.NET ButtonState): uncheckedMode normal, checkedMode pushed.
 */
public enum PatternMode
{
	uncheckedMode(0),
	checkedMode(512);

	public final Underlying mUnderlyingValue;

	private PatternMode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/** The value as a mutable int holder. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying copy()
		{
			return new Underlying(mValue);
		}
	}
}
