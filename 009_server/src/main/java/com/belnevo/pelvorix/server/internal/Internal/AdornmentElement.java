package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AdornmentElement, which the chart core passes as Underlying values.
 * The same enum as the desktop's internal AdornmentElement, for the server's AdornmentHost: its
 * values are consecutive numbers given in name order (callers name the constants only, never a
 * number).
 */
public enum AdornmentElement
{
	BackColor(0);

	public final Underlying mUnderlyingValue;

	AdornmentElement(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int BackColor = 0;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AdornmentElement value)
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
			for (AdornmentElement c : AdornmentElement.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AdornmentElement> set = EnumSet.noneOf(AdornmentElement.class);
			for (AdornmentElement c : AdornmentElement.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
