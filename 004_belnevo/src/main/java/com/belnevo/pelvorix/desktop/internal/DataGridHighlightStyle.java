package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of DataGridHighlightStyle, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.DataGridHighlightStyle.
 */
public enum DataGridHighlightStyle
{
	None(0),
	Auto(1),
	Marker(2),
	Series(3);

	public final Underlying mUnderlyingValue;

	DataGridHighlightStyle(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Auto = 1;
		public static final int Marker = 2;
		public static final int Series = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataGridHighlightStyle value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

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
			for (DataGridHighlightStyle c : DataGridHighlightStyle.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<DataGridHighlightStyle> set = EnumSet.noneOf(DataGridHighlightStyle.class);
			for (DataGridHighlightStyle c : DataGridHighlightStyle.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
