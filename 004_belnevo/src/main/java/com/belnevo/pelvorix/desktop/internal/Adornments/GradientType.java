package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of GradientType, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.adornments.GradientType.
 */
public enum GradientType
{
	Horizontal(0),
	Vertical(1),
	BackwardDiagonal(2),
	ForwardDiagonal(3),
	Radial(4),
	Angled(5);

	public final Underlying mUnderlyingValue;

	GradientType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Horizontal = 0;
		public static final int Vertical = 1;
		public static final int BackwardDiagonal = 2;
		public static final int ForwardDiagonal = 3;
		public static final int Radial = 4;
		public static final int Angled = 5;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GradientType value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean greaterThanOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue >= b.mValue); }
		public static Boolean lessThanOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue <= b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (GradientType c : GradientType.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<GradientType> set = EnumSet.noneOf(GradientType.class);
			for (GradientType c : GradientType.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
