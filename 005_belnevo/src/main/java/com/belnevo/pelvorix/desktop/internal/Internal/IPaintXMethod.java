package com.belnevo.pelvorix.desktop.internal.Internal;

/**
 * The methods of the paint extension interface (IPaintX) the chart invokes on its extensions, with
 * the numbers of the version-7 interface (PaintBackground 0, PaintRecalc 3).
 */
public enum IPaintXMethod
{
	PaintBackground(0),
	PaintRecalc(3);

	public final Underlying mUnderlyingValue;

	IPaintXMethod(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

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
