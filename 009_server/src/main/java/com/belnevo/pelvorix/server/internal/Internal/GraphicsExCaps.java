package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * What a drawing surface can do beyond the basics. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps.
 */
public enum GraphicsExCaps
{
	Curve(1),
	CurveAsPath(2);

	public final Underlying mUnderlyingValue;

	GraphicsExCaps(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Curve = 1;
		public static final int CurveAsPath = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GraphicsExCaps value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			return (Underlying) copyValue();
		}


		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
