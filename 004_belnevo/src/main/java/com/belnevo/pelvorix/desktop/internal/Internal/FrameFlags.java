package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of FrameFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.FrameFlags.
 */
public enum FrameFlags
{
	FullBorder(1),
	DrawBorder(2),
	HasSize(4),
	NeedsFullLayout(8),
	Visible(16),
	BorderDrawsBack(32);

	public final Underlying mUnderlyingValue;

	FrameFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int FullBorder = 1;
		public static final int DrawBorder = 2;
		public static final int HasSize = 4;
		public static final int NeedsFullLayout = 8;
		public static final int Visible = 16;
		public static final int BorderDrawsBack = 32;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FrameFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying opOnesComplement(Underlying a) { return new Underlying(~a.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (FrameFlags c : FrameFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<FrameFlags> set = EnumSet.noneOf(FrameFlags.class);
			for (FrameFlags c : FrameFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
