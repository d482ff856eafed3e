package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of Interlaced, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.Interlaced.
 */
public enum Interlaced
{
	NONE(0),
	HORIZONTAL(1),
	VERTICAL(2);

	public final Underlying mUnderlyingValue;

	Interlaced(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int NONE = 0;
		public static final int HORIZONTAL = 1;
		public static final int VERTICAL = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Interlaced value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (Interlaced c : Interlaced.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<Interlaced> set = EnumSet.noneOf(Interlaced.class);
			for (Interlaced c : Interlaced.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
