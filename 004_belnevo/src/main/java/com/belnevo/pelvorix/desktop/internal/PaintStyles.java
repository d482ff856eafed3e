package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of PaintStyles, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.PaintStyles.
 */
public enum PaintStyles
{
	None(0),
	Background(2),
	Border(16),
	Metafile(256),
	Print(4096);

	public final Underlying mUnderlyingValue;

	PaintStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Background = 2;
		public static final int Border = 16;
		public static final int Metafile = 256;
		public static final int Print = 4096;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PaintStyles value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (PaintStyles c : PaintStyles.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<PaintStyles> set = EnumSet.noneOf(PaintStyles.class);
			for (PaintStyles c : PaintStyles.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
