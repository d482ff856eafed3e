package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of PainterFlags, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
 */
public enum PainterFlags
{
	AdvancedDib(1),
	BorderColor(2),
	ExternalColor(4),
	ExternalCorners(8),
	GradientList(16),
	InternalLine(32),
	InternalRect(64),
	InternalRectExtra(128),
	InternalRectObj(256),
	MaskExternal(512),
	MaskScale(1024),
	// The skin loader's stock-image and bitmap-extraction flags, after the others.
	RoundedRectStock(2048),
	SquareRectStock(4096),
	ExtractBitmaps(8192);

	public final Underlying mUnderlyingValue;

	PainterFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int AdvancedDib = 1;
		public static final int BorderColor = 2;
		public static final int ExternalColor = 4;
		public static final int ExternalCorners = 8;
		public static final int GradientList = 16;
		public static final int InternalLine = 32;
		public static final int InternalRect = 64;
		public static final int InternalRectExtra = 128;
		public static final int InternalRectObj = 256;
		public static final int MaskExternal = 512;
		public static final int MaskScale = 1024;
		public static final int RoundedRectStock = 2048;
		public static final int SquareRectStock = 4096;
		public static final int ExtractBitmaps = 8192;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PainterFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (PainterFlags c : PainterFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<PainterFlags> set = EnumSet.noneOf(PainterFlags.class);
			for (PainterFlags c : PainterFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
