package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of SimpleBorderType, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.adornments.SimpleBorderType.
 */
public enum SimpleBorderType
{
	None(0),
	Color(1),
	DARK(2),
	Light(3),
	SUNKEN_OUTER(4),
	SUNKEN_INNER(5),
	RAISED_OUTER(6),
	RAISED_INNER(7),
	RAISED(8),
	ETCHED(9),
	BUMP(10),
	SUNKEN(11);

	public final Underlying mUnderlyingValue;

	SimpleBorderType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Color = 1;
		public static final int DARK = 2;
		public static final int Light = 3;
		public static final int SUNKEN_OUTER = 4;
		public static final int SUNKEN_INNER = 5;
		public static final int RAISED_OUTER = 6;
		public static final int RAISED_INNER = 7;
		public static final int RAISED = 8;
		public static final int ETCHED = 9;
		public static final int BUMP = 10;
		public static final int SUNKEN = 11;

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

		public Underlying(SimpleBorderType value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean lessThan(Underlying a, Underlying b) { return new Boolean(a.mValue < b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (SimpleBorderType c : SimpleBorderType.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<SimpleBorderType> set = EnumSet.noneOf(SimpleBorderType.class);
			for (SimpleBorderType c : SimpleBorderType.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
