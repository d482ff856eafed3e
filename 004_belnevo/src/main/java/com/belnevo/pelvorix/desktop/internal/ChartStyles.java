/*
 * Holds the chart's style switches as bit flags: each constant except Default is a single power of
 * two, and Default is a fixed union of several of them. Underlying carries the combined int, which
 * the chart core joins and masks with the static bit operations, tests with hasStyle and splits
 * back into constants with toEnumSet. isFlagsEnum reports true for this type.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ChartStyles, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.ChartStyles.
 */
public enum ChartStyles
{
	TRACK_MOUSE(1),
	DoubleBuffer(2),
	GetTipDrag(4),
	NoLegInvalidate(8),
	PAINT_MARKER(32),
	ONLY_CHART(64),
	SideBySide(256),
	Monochrome(512),
	CacheImage(1024),
	ExportXValues(16384),
	FastLegends(32768),
	Crosshairs(65536),
	ToolTips(131072),
	MenusOnDemand(262144),
	ScrollBars(524288),
	AllowScroll(1048576),
	ForceDataDriven(2097152),
	AssemblyNameOnly(134217728),
	NoTextSmoothing(268435456),
	PAINT_NO_CHART(536870912),
	HIDE_ZLABELS(1073741824),
	/**
	 * Default is 1983490, the sum of DoubleBuffer (2), CacheImage (1024), ExportXValues (16384),
	 * ToolTips (131072), MenusOnDemand (262144), ScrollBars (524288) and AllowScroll (1048576).
	 */
	Default(1983490);

	public final Underlying mUnderlyingValue;

	ChartStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int TRACK_MOUSE = 1;
		public static final int DoubleBuffer = 2;
		public static final int GetTipDrag = 4;
		public static final int NoLegInvalidate = 8;
		public static final int PAINT_MARKER = 32;
		public static final int ONLY_CHART = 64;
		public static final int SideBySide = 256;
		public static final int Monochrome = 512;
		public static final int CacheImage = 1024;
		public static final int ExportXValues = 16384;
		public static final int FastLegends = 32768;
		public static final int Crosshairs = 65536;
		public static final int ToolTips = 131072;
		public static final int MenusOnDemand = 262144;
		public static final int ScrollBars = 524288;
		public static final int AllowScroll = 1048576;
		public static final int ForceDataDriven = 2097152;
		public static final int AssemblyNameOnly = 134217728;
		public static final int NoTextSmoothing = 268435456;
		public static final int PAINT_NO_CHART = 536870912;
		public static final int HIDE_ZLABELS = 1073741824;
		public static final int Default = 1983490;

		public int mValue;

		public Underlying()
		{
			// With no value the wrapper holds 0, which no constant has, so toEnum throws and
			// toEnumSet returns an empty set.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ChartStyles value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * getValue returns the raw int, while toInt32 wraps it in a new Int32.
		 */
		public int getValue() { return mValue; }
		/**
		 * True when the value shares any bit with style, so a style of several bits passes if just
		 * one of them is set. For example, Default passes for ToolTips|Monochrome (131072|512)
		 * because ToolTips is set.
		 */
		public Boolean hasStyle(int style) { return new Boolean((mValue & style) != 0); }
		/** FastLegends: label sizes are kept when only the font changed. */
		public Boolean ignoresFontChanges() { return hasStyle(FastLegends); }
		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * The complement flips all 32 bits, so the result is negative. Masked in with and, it
		 * clears a flag: Default & ~CacheImage gives 1982466.
		 */
		public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying opOnesComplement(Underlying a) { return new Underlying(~a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (ChartStyles c : ChartStyles.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			// Only a value equal to one constant maps back. A combination such as 3
			// (TRACK_MOUSE|DoubleBuffer) throws, while 1983490 gives Default.
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ChartStyles> set = EnumSet.noneOf(ChartStyles.class);
			for (ChartStyles c : ChartStyles.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For Default's value the set holds Default and its seven member flags. With no
				// zero constant, a value of 0 gives an empty set.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
