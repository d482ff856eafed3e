package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of HiliteFlags, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
 */
public enum HiliteFlags
{
	None(0),
	Off(1),
	On(2),
	Pushed(4);

	public final Underlying mUnderlyingValue;

	HiliteFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Off = 1;
		public static final int On = 2;
		public static final int Pushed = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HiliteFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public Underlying set(Underlying a) { mValue = a.mValue; return this; }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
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
			for (HiliteFlags c : HiliteFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<HiliteFlags> set = EnumSet.noneOf(HiliteFlags.class);
			for (HiliteFlags c : HiliteFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
