package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of HighlightState, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.HighlightState.
 */
public enum HighlightState
{
	Never(-3),
	Always(-2),
	Normal(0),
	Highlighted(1),
	Dimmed(2);

	public final Underlying mUnderlyingValue;

	HighlightState(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Never = -3;
		public static final int Always = -2;
		public static final int Normal = 0;
		public static final int Highlighted = 1;
		public static final int Dimmed = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightState value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equalTo(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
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
			for (HighlightState c : HighlightState.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<HighlightState> set = EnumSet.noneOf(HighlightState.class);
			for (HighlightState c : HighlightState.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
