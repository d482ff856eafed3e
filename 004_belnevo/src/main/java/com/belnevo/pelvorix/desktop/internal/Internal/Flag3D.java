/*
 * Names the 3D drawing options as separate bits, with None as 0, and wraps each in a mutable
 * Underlying holder that the chart core passes around and combines. Several static operations
 * share one body under different names: equal, three not-equal forms, four AND forms and three OR
 * forms. Each returns a new holder and leaves its inputs unchanged. toEnum maps one exact number
 * back to a constant, and toEnumSet splits a combined number into its constants.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of Flag3D, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.Flag3D.
 */
public enum Flag3D
{
	/**
	 * Each non-zero value is its own bit, so any mix fits in one int and can be split again by
	 * toEnumSet.
	 */
	None(0),
	InternalBorder(1),
	PaintSides(2),
	PieHole(4),
	Horizontal(8),
	CubeExactBorder(16),
	NoShadow(32);

	public final Underlying mUnderlyingValue;

	Flag3D(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int InternalBorder = 1;
		public static final int PaintSides = 2;
		public static final int PieHole = 4;
		public static final int Horizontal = 8;
		public static final int CubeExactBorder = 16;
		public static final int NoShadow = 32;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Flag3D value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying andMask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAndAlt(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Flips every bit of the int, the high bits too: bitNot of PieHole (4) gives -5. toEnum
		 * throws on -5, while toEnumSet turns it into the five other non-zero flags, so and(x,
		 * bitNot(f)) clears f from x.
		 */
		public static Underlying bitNot(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying orMask(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/** The flags as the 3D view's drawing calls take them (a gallery's flag constant). */
		public Underlying toFlag3D() { return copy(); }
		/**
		 * Overwrites this holder in place and returns it. The source must be a Flag3D.Underlying,
		 * or the cast throws ClassCastException.
		 */
		public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) { mValue = ((Underlying) source).mValue; return this; }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (Flag3D c : Flag3D.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			// Reached for any combination of two or more flags, such as 10, since only single bits
			// and 0 have constants.
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<Flag3D> set = EnumSet.noneOf(Flag3D.class);
			for (Flag3D c : Flag3D.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For example, PaintSides | Horizontal is 10 and gives {PaintSides, Horizontal}.
				// None joins only when the value is 0, because x & 0 == 0 would match every value.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
