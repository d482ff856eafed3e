/*
 * Maps each attribute code between an enum constant and the mutable int wrapper Underlying in
 * which the chart core passes it around. Each constant builds its own Underlying when the class
 * loads. That wrapper carries the raw number plus static helpers for conversion, comparison and
 * stepping. Every lookup back to a constant (toText, toEnum, toEnumSet) scans values() for an
 * exact numeric match.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.util.EnumSet;

/**
 * Codes of the attributes a series or point may hold, the keys of the attribute tables of
 * PointAttributes and SeriesAttributes. The numbering is the order of PointAttributes.attributeTypes
 * and of the switch in SeriesAttributes.getAttribute: 2 MarkerSize (default 3), 4 Volume (default
 * 75), 17 MarkerStep (default 1), 22 Pattern, 26 SeparateSlice; DelayedMultiMask (43) is kept in
 * the table only and is never persisted.
 */
public enum AttributeCode
{
	/**
	 * Numbers run from 0 to 43 with no gap, in declaration order, so each constant's ordinal
	 * equals its value; a new constant must also get a matching int constant in Underlying.
	 */
	BarShape(0),
	MarkerShape(1),
	MarkerSize(2),
	Picture(3),
	Volume(4),
	Line_Width(5),
	Line_Style(6),
	Border_Width(7),
	Border_Style(8),
	Border_Color(9),
	PointLabels_Alignment(10),
	PointLabels_Angle(11),
	FillMode(12),
	Border_Effect(13),
	Color(14),
	AlternateColor(15),
	Link(16),
	MarkerStep(17),
	Stacked(18),
	AxisY(19),
	AxisX(20),
	Gallery(21),
	Pattern(22),
	Visible(23),
	Border_Visible(24),
	PointLabels_Visible(25),
	SeparateSlice(26),
	PointLabels_TextColor(27),
	PointLabels_BackColor(28),
	PointLabels_BorderColor(29),
	PointLabels_BorderWidth(30),
	PointLabels_Font(31),
	Tag(32),
	Text(33),
	Line_StartCap(34),
	Line_EndCap(35),
	Border_BetweenSegments(36),
	MarkerFont(37),
	PointLabels_LineAlignment(38),
	PointLabels_Offset(39),
	PointLabels_Format(40),
	PointLabels_RichText(41),
	Border_UseForLines(42),
	DelayedMultiMask(43);

	/**
	 * One Underlying per constant, made in the constructor; toEnum, toText and the
	 * Underlying(AttributeCode) constructor all read its mValue.
	 */
	public final Underlying mUnderlyingValue;

	AttributeCode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * These ints repeat the enum numbers so callers can switch on mValue; each must equal its
		 * enum counterpart, e.g. MarkerStep is 17 in both places.
		 */
		public static final int BarShape = 0;
		public static final int MarkerShape = 1;
		public static final int MarkerSize = 2;
		public static final int Picture = 3;
		public static final int Volume = 4;
		public static final int Line_Width = 5;
		public static final int Line_Style = 6;
		public static final int Border_Width = 7;
		public static final int Border_Style = 8;
		public static final int Border_Color = 9;
		public static final int PointLabels_Alignment = 10;
		public static final int PointLabels_Angle = 11;
		public static final int FillMode = 12;
		public static final int Border_Effect = 13;
		public static final int Color = 14;
		public static final int AlternateColor = 15;
		public static final int Link = 16;
		public static final int MarkerStep = 17;
		public static final int Stacked = 18;
		public static final int AxisY = 19;
		public static final int AxisX = 20;
		public static final int Gallery = 21;
		public static final int Pattern = 22;
		public static final int Visible = 23;
		public static final int Border_Visible = 24;
		public static final int PointLabels_Visible = 25;
		public static final int SeparateSlice = 26;
		public static final int PointLabels_TextColor = 27;
		public static final int PointLabels_BackColor = 28;
		public static final int PointLabels_BorderColor = 29;
		public static final int PointLabels_BorderWidth = 30;
		public static final int PointLabels_Font = 31;
		public static final int Tag = 32;
		public static final int Text = 33;
		public static final int Line_StartCap = 34;
		public static final int Line_EndCap = 35;
		public static final int Border_BetweenSegments = 36;
		public static final int MarkerFont = 37;
		public static final int PointLabels_LineAlignment = 38;
		public static final int PointLabels_Offset = 39;
		public static final int PointLabels_Format = 40;
		public static final int PointLabels_RichText = 41;
		public static final int Border_UseForLines = 42;
		public static final int DelayedMultiMask = 43;

		/**
		 * The raw code; any int is accepted, including numbers no constant has, such as 44 or -1.
		 */
		public int mValue;

		/**
		 * The default value 0 is BarShape.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AttributeCode value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * copy and copyValue give an independent instance; assign overwrites this one in place, so
		 * every holder of the same instance sees the new code.
		 */
		public Underlying copy() { return new Underlying(mValue); }
		public Underlying copyValue() { return copy(); }
		public void assign(Underlying value) { mValue = value.mValue; }
		/**
		 * Both Int32 conversions pass the number through unchanged, with no range check.
		 */
		public static Underlying fromInt32(Int32 value) { return new Underlying(value.mValue); }
		public static Int32 toInt32(Underlying value) { return new Int32(value.mValue); }
		public static Boolean isLess(Underlying a, Underlying b) { return new Boolean(a.mValue < b.mValue); }
		/**
		 * increment changes its argument in place; postIncrement returns a new Underlying with the
		 * old number while the argument advances, e.g. from 17 it returns 17 and leaves the
		 * argument at 18.
		 */
		public static void increment(Underlying a) { a.mValue++; }
		public static Underlying postIncrement(Underlying a) { return new Underlying(a.mValue++); }

		/**
		 * The constant's name, e.g. "PointLabels_Font"; the number itself for a value no constant has.
		 */
		public String toText()
		{
			// Numbers are unique, so at most one constant matches.
			for (AttributeCode c : AttributeCode.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return new String(c.name());
			// A number no constant has comes back as its digits, e.g. 44 gives "44".
			return new String(Integer.toString(mValue));
		}

		/**
		 * Codes are plain numbers rather than bits, so they are never combined with or masked.
		 */
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AttributeCode c : AttributeCode.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		public EnumSet<?> toEnumSet()
		{
			// The set always holds exactly one constant; a number no constant has throws
			// IllegalArgumentException through toEnum.
			return EnumSet.of((AttributeCode) toEnum());
		}
	}
}
