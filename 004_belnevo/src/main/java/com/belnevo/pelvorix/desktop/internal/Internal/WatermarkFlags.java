package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of WatermarkFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.gauge.desktop.internal.WatermarkMode.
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

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 a) { return new Underlying(a.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (WatermarkFlags c : WatermarkFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<WatermarkFlags> set = EnumSet.noneOf(WatermarkFlags.class);
			for (WatermarkFlags c : WatermarkFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
