package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of RowHeadingSettings, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.dataproviders.RowHeadingSettings.
 */
public enum RowHeadingSettings
{
	Auto(0),
	DatesAsLabels(1),
	XValues(2),
	CompressedXValues(3);

	public final Underlying mUnderlyingValue;

	RowHeadingSettings(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Auto = 0;
		public static final int DatesAsLabels = 1;
		public static final int XValues = 2;
		public static final int CompressedXValues = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(RowHeadingSettings value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (RowHeadingSettings c : RowHeadingSettings.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<RowHeadingSettings> set = EnumSet.noneOf(RowHeadingSettings.class);
			for (RowHeadingSettings c : RowHeadingSettings.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
