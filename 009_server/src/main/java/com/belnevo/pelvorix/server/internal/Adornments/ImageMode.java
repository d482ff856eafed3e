/*
 * Wraps each image drawing mode in an Underlying holding its int; Underlying repeats the values 0
 * to 4 as int constants, copies by value and compares by mValue.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The internal form of ImageMode, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.adornments.ImageMode.
 */
public enum ImageMode
{
	Stretch(0),
	Clipped(1),
	Tile(2),
	Center(3),
	Watermark(4);

	public final Underlying mUnderlyingValue;

	ImageMode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Stretch = 0;
		public static final int Clipped = 1;
		public static final int Tile = 2;
		public static final int Center = 3;
		public static final int Watermark = 4;

		public int mValue;

		/**
		 * 0 is Stretch, so a default Underlying means Stretch.
		 */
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

		/**
		 * Compares mValue only, so a null a or b throws NullPointerException; duplicate returns a
		 * copy made through copyValue.
		 */
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public Underlying duplicate() { return copy(); }
	}
}
