package com.belnevo.sfxnet.internal;

/**
 * The state of a drop-down button SurfaceSupport.drawCheck draws (.NET ComboBoxState): uncheckedMode normal, checkedMode pressed.
 */
public enum LineMode
{
	uncheckedMode(1),
	checkedMode(3);

	public final Underlying mUnderlyingValue;

	private LineMode(int value)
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
