package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of LegendBoxStyles, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.LegendBoxStyles.
 */
public enum LegendBoxStyles
{
	Wordbreak(1),
	ShowMenu(4),
	RightAlign(16),
	NoColor(32),
	HidePartial(64),
	Default(4);

	public final Underlying mUnderlyingValue;

	LegendBoxStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Wordbreak = 1;
		public static final int ShowMenu = 4;
		public static final int RightAlign = 16;
		public static final int NoColor = 32;
		public static final int HidePartial = 64;
		public static final int Default = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(LegendBoxStyles value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (LegendBoxStyles c : LegendBoxStyles.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<LegendBoxStyles> set = EnumSet.noneOf(LegendBoxStyles.class);
			for (LegendBoxStyles c : LegendBoxStyles.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
