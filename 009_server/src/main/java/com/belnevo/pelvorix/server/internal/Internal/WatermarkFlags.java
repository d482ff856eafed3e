package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * When the licence shows its watermark. The values are the bits the version-7 License tests in its policy
 * word (Always, 3, is its default; bit 1 before the nag period, bit 2 after it).
 */
public enum WatermarkFlags
{
	None(0),
	BeforeNag(1),
	AfterNag(2),
	Always(3);

	public final Underlying mUnderlyingValue;

	WatermarkFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int BeforeNag = 1;
		public static final int AfterNag = 2;
		public static final int Always = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(WatermarkFlags value)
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

		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Underlying fromInt32(Int32 value) { return new Underlying(value.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
