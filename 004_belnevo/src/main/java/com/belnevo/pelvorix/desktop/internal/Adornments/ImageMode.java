package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ImageMode, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.adornments.ImageMode.
 */
public enum ImageMode
{
	Stretch(0),
	CLIPPED(1),
	TILE(2),
	Center(3),
	WATERMARK(4);

	public final Underlying mUnderlyingValue;

	ImageMode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Stretch = 0;
		public static final int CLIPPED = 1;
		public static final int TILE = 2;
		public static final int Center = 3;
		public static final int WATERMARK = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ImageMode value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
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
			for (ImageMode c : ImageMode.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ImageMode> set = EnumSet.noneOf(ImageMode.class);
			for (ImageMode c : ImageMode.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
