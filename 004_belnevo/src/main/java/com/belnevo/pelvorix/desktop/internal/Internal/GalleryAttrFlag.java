package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of GalleryAttrFlag, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag.
 */
public enum GalleryAttrFlag
{
	None(0),
	Unused(255),
	XData(256),
	IniData(512);

	public final Underlying mUnderlyingValue;

	GalleryAttrFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Unused = 255;
		public static final int XData = 256;
		public static final int IniData = 512;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GalleryAttrFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (GalleryAttrFlag c : GalleryAttrFlag.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<GalleryAttrFlag> set = EnumSet.noneOf(GalleryAttrFlag.class);
			for (GalleryAttrFlag c : GalleryAttrFlag.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
