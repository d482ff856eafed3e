package com.belnevo.pelvorix.desktop.internal.Internal;

/**
 * The methods of the data extension interface (IDataX) the chart invokes on its extensions.
 */
public enum IDataXMethod
{
	DataChanged(0);

	public final Underlying mUnderlyingValue;

	IDataXMethod(int value)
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
