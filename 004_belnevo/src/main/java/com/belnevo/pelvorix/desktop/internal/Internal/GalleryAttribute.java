package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of GalleryAttribute, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute.
 */
public enum GalleryAttribute
{
	DesignObject(0),
	Reset(1),
	GalleryBitmap(2),
	ToolTipFormat(3),
	GalleryName(4),
	Highlight(5),
	NumSeriesPaint(6),
	DesignString(7);

	public final Underlying mUnderlyingValue;

	GalleryAttribute(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int DesignObject = 0;
		public static final int Reset = 1;
		public static final int GalleryBitmap = 2;
		public static final int ToolTipFormat = 3;
		public static final int GalleryName = 4;
		public static final int Highlight = 5;
		public static final int NumSeriesPaint = 6;
		public static final int DesignString = 7;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GalleryAttribute value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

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
			for (GalleryAttribute c : GalleryAttribute.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<GalleryAttribute> set = EnumSet.noneOf(GalleryAttribute.class);
			for (GalleryAttribute c : GalleryAttribute.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
