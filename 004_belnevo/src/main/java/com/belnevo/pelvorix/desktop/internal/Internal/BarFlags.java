package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of BarFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.BarFlags.
 */
public enum BarFlags
{
	PaintBackground(1),
	AdornmentGrabber(2),
	SupportTitles(4),
	InteractiveOnly(8),
	InternalLine(16),
	Compact(32),
	CompactPaint(64),
	PlotAreaOnly(128),
	Resizeable(256),
	New(512);

	public final Underlying mUnderlyingValue;

	BarFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int PaintBackground = 1;
		public static final int AdornmentGrabber = 2;
		public static final int SupportTitles = 4;
		public static final int InteractiveOnly = 8;
		public static final int InternalLine = 16;
		public static final int Compact = 32;
		public static final int CompactPaint = 64;
		public static final int PlotAreaOnly = 128;
		public static final int Resizeable = 256;
		public static final int New = 512;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(BarFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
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
			for (BarFlags c : BarFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<BarFlags> set = EnumSet.noneOf(BarFlags.class);
			for (BarFlags c : BarFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
