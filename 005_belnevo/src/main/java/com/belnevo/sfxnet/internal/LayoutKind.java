package com.belnevo.sfxnet.internal;

/**
 * The style of a three-dimensional border PaintHelper.drawBorder draws (.NET Border3DStyle); standard is the sunken edge of an edit field.
 */
public enum LayoutKind
{
	standard(10);

	public final Underlying mUnderlyingValue;

	private LayoutKind(int value)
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
