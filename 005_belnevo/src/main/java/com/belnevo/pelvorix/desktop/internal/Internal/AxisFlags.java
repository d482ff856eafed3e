package com.belnevo.pelvorix.desktop.internal.Internal;

/**
 * Flags an axis reports about itself. No flag is defined; Axis.getAxisFlags reports the empty set.
 */
public final class AxisFlags
{
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying(int value)
		{
			mValue = value;
		}
	}
}
