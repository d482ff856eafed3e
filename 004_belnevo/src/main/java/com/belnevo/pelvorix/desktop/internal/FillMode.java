package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of FillMode, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.FillMode.
 */
public enum FillMode
{
	Solid(0),
	Monochrome(1),
	Pattern(2),
	Gradient(3);

	public final Underlying mUnderlyingValue;

	FillMode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Solid = 0;
		public static final int Monochrome = 1;
		public static final int Pattern = 2;
		public static final int Gradient = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FillMode value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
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
			for (FillMode c : FillMode.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<FillMode> set = EnumSet.noneOf(FillMode.class);
			for (FillMode c : FillMode.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
