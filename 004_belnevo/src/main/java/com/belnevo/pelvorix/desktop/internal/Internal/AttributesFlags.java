package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AttributesFlags, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
 */
public enum AttributesFlags
{
	None(0),
	Cluster(1),
	EachBar(2),
	HideSeries(4),
	Horizontal(8),
	InternalBorder(16),
	NoBorders(32),
	Show3D(64);

	public final Underlying mUnderlyingValue;

	AttributesFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Cluster = 1;
		public static final int EachBar = 2;
		public static final int HideSeries = 4;
		public static final int Horizontal = 8;
		public static final int InternalBorder = 16;
		public static final int NoBorders = 32;
		public static final int Show3D = 64;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AttributesFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqualTo(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseAndAlt(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/** The flags as the attributes test takes them (a gallery's flag constant). */
		public Underlying toAttributes() { return copy(); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AttributesFlags c : AttributesFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AttributesFlags> set = EnumSet.noneOf(AttributesFlags.class);
			for (AttributesFlags c : AttributesFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
