/*
 * Numbers the chart's color slots 0 to 31 and wraps each number in an Underlying holder that the
 * chart core passes around. Each constant builds one holder in its constructor and keeps it.
 * Because mValue is public, a write through that holder changes the number for all code using the
 * constant, while the Underlying(ElementColor) constructor and copy make separate holders. toEnum
 * and toEnumSet turn a raw number back into constants by scanning values() in declaration order.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ElementColor, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.ElementColor.
 */
public enum ElementColor
{
	/**
	 * The values run 0 to 31 with no gaps, so each number names one slot and the values are not
	 * distinct bits (3 is 1 | 2).
	 */
	Background(0),
	AlternateBackground(1),
	PlotArea2D(2),
	Border(3),
	AxesAndGridlines(4),
	AxesAlternate(5),
	CustomGridLines(6),
	AxisSections(7),
	AxisLabels(8),
	PointLabels(9),
	MarkerBorder(10),
	TitlesFore(11),
	TitlesBack(12),
	LegendText(13),
	LegendBackground(14),
	DataBack(15),
	DataFore(16),
	DataBackAlternate(17),
	DataForeAlternate(18),
	DataTitlesBack(19),
	DataTitlesFore(20),
	DataGridlines(21),
	DataBackground(22),
	HighlightBorder(23),
	HighlightText(24),
	HighlightBackText(25),
	BorderLight(26),
	BorderVivid(27),
	TooltipForeground(28),
	TooltipBackground(29),
	ToolbarBackground(30),
	PlotArea3D(31);

	/**
	 * Built once per constant; Underlying(ElementColor) reads its mValue to start a new holder
	 * with the same number.
	 */
	public final Underlying mUnderlyingValue;

	ElementColor(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * A mutable int holder whose int constants repeat the enum numbers, so callers can test mValue
	 * against them without going through the enum.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Background = 0;
		public static final int AlternateBackground = 1;
		public static final int PlotArea2D = 2;
		public static final int Border = 3;
		public static final int AxesAndGridlines = 4;
		public static final int AxesAlternate = 5;
		public static final int CustomGridLines = 6;
		public static final int AxisSections = 7;
		public static final int AxisLabels = 8;
		public static final int PointLabels = 9;
		public static final int MarkerBorder = 10;
		public static final int TitlesFore = 11;
		public static final int TitlesBack = 12;
		public static final int LegendText = 13;
		public static final int LegendBackground = 14;
		public static final int DataBack = 15;
		public static final int DataFore = 16;
		public static final int DataBackAlternate = 17;
		public static final int DataForeAlternate = 18;
		public static final int DataTitlesBack = 19;
		public static final int DataTitlesFore = 20;
		public static final int DataGridlines = 21;
		public static final int DataBackground = 22;
		public static final int HighlightBorder = 23;
		public static final int HighlightText = 24;
		public static final int HighlightBackText = 25;
		public static final int BorderLight = 26;
		public static final int BorderVivid = 27;
		public static final int TooltipForeground = 28;
		public static final int TooltipBackground = 29;
		public static final int ToolbarBackground = 30;
		public static final int PlotArea3D = 31;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ElementColor value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * Boxes the number as the sfxnet Int32 type for code that takes a plain integer value.
		 */
		public static Int32 toValue(Underlying a) { return new Int32(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			// Returns false, matching numbers that are counted one by one rather than given
			// separate bits.
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (ElementColor c : ElementColor.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			// Reached for any number outside 0 to 31, such as -1 or 32.
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ElementColor> set = EnumSet.noneOf(ElementColor.class);
			for (ElementColor c : ElementColor.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// The numbers are not bits, so this test also picks up overlapping constants: a
				// value of 3 (Border) gives AlternateBackground, PlotArea2D and Border. Background
				// is added only for a value of 0.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
