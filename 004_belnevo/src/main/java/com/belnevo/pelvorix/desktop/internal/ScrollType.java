package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ScrollType, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.ScrollType.
 */
public enum ScrollType
{
	ScrollChildren(1),
	Invalidate(2),
	Erase(4),
	SmoothScroll(16);

	public final Underlying mUnderlyingValue;

	ScrollType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int ScrollChildren = 1;
		public static final int Invalidate = 2;
		public static final int Erase = 4;
		public static final int SmoothScroll = 16;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ScrollType value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }

		public Underlying copy() { return new Underlying(mValue); }

		public static Int32 toInt(Underlying a) { return new Int32(a.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (ScrollType c : ScrollType.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ScrollType> set = EnumSet.noneOf(ScrollType.class);
			for (ScrollType c : ScrollType.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
