/*
 * Bit values naming parts of a chart: every constant except Strings and All is a single bit, and
 * those two are unions. Underlying holds the int that and and or intersect or join, and that
 * toEnumSet splits back into constants. isFlagsEnum still reports false for this type.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ClearDataFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.ClearDataFlags.
 */
public enum ClearDataFlags
{
	Data(1),
	AxisSections(2),
	CustomGridLines(4),
	ConditionalAttributes(8),
	AxesAndPanes(16),
	ColorsAndPatterns(32),
	PerSeriesAttributes(64),
	Labels(128),
	Titles(256),
	/**
	 * Strings is 384, the union of Labels (128) and Titles (256).
	 */
	Strings(384),
	Tools(512),
	Extensions(1024),
	Commands(2048),
	Fonts(4096),
	PerPointAttributes(8192),
	Adornments(16384),
	DataBinding(32768),
	/**
	 * All is 268435455, with the low 28 bits set, so it covers every other constant and also the
	 * bits above DataBinding that no constant names.
	 */
	All(268435455);

	public final Underlying mUnderlyingValue;

	ClearDataFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Data = 1;
		public static final int AxisSections = 2;
		public static final int CustomGridLines = 4;
		public static final int ConditionalAttributes = 8;
		public static final int AxesAndPanes = 16;
		public static final int ColorsAndPatterns = 32;
		public static final int PerSeriesAttributes = 64;
		public static final int Labels = 128;
		public static final int Titles = 256;
		public static final int Strings = 384;
		public static final int Tools = 512;
		public static final int Extensions = 1024;
		public static final int Commands = 2048;
		public static final int Fonts = 4096;
		public static final int PerPointAttributes = 8192;
		public static final int Adornments = 16384;
		public static final int DataBinding = 32768;
		public static final int All = 268435455;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ClearDataFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * and keeps the common bits and or joins them, each in a new wrapper. For example,
		 * or(Labels, Titles) gives 384, which toEnum maps to Strings.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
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
			// A mix that no constant equals, such as Data|Titles (257), throws here; toEnumSet
			// takes such mixes apart instead.
			for (ClearDataFlags c : ClearDataFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ClearDataFlags> set = EnumSet.noneOf(ClearDataFlags.class);
			for (ClearDataFlags c : ClearDataFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For 384 this gives Labels, Titles and Strings. For All it gives every constant,
				// since each one's bits lie within the low 28.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
