package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of HighlightSpeed, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.HighlightSpeed.
 */
public enum HighlightSpeed
{
	FAST(1),
	Normal(5),
	SLOW(10);

	public final Underlying mUnderlyingValue;

	HighlightSpeed(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int FAST = 1;
		public static final int Normal = 5;
		public static final int SLOW = 10;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightSpeed value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (HighlightSpeed c : HighlightSpeed.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<HighlightSpeed> set = EnumSet.noneOf(HighlightSpeed.class);
			for (HighlightSpeed c : HighlightSpeed.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
