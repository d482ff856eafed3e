package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of DockBorder, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.DockBorder.
 */
public enum DockBorder
{
	None(0),
	External(1),
	Internal(2);

	public final Underlying mUnderlyingValue;

	DockBorder(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int External = 1;
		public static final int Internal = 2;

		public int mValue;
		public Underlying copy() { return (Underlying) super.copy(); }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DockBorder value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public Underlying assignBorder(Underlying a) { mValue = a.mValue; return this; }
		public Underlying copyBorder() { return new Underlying(mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (DockBorder c : DockBorder.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<DockBorder> set = EnumSet.noneOf(DockBorder.class);
			for (DockBorder c : DockBorder.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
