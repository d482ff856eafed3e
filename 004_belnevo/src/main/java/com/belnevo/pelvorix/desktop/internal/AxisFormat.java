package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AxisFormat, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.AxisFormat.
 */
public enum AxisFormat
{
	None(0),
	Number(1),
	Currency(2),
	Scientific(3),
	Percentage(4),
	Date(5),
	LongDate(6),
	Time(7),
	DateTime(8);

	public final Underlying mUnderlyingValue;

	AxisFormat(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Number = 1;
		public static final int Currency = 2;
		public static final int Scientific = 3;
		public static final int Percentage = 4;
		public static final int Date = 5;
		public static final int LongDate = 6;
		public static final int Time = 7;
		public static final int DateTime = 8;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying copy() { return new Underlying(mValue); }
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AxisFormat value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean greaterOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue >= b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isGreaterOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue >= b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AxisFormat c : AxisFormat.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AxisFormat> set = EnumSet.noneOf(AxisFormat.class);
			for (AxisFormat c : AxisFormat.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
