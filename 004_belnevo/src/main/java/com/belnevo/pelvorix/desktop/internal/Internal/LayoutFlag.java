/*
 * Maps the layout flag bits that the chart core passes as ints to Java enum constants and back.
 * Each constant owns one Underlying holding its int value. The Underlying's static helpers compare
 * and combine raw values bit by bit, and toEnum or toEnumSet turn a raw value back into one
 * constant or into the set of constants it contains.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of LayoutFlag, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.LayoutFlag.
 */
public enum LayoutFlag
{
	None(0),
	FullLayout(1),
	NoVisible(2),
	ClientImage(4),
	BuiltinBorder(8),
	IgnoreBars(16),
	/**
	 * Print, PrintLike and Interactive sit at bits 12 to 14, leaving bits 5 to 11 free. A value
	 * with those free bits set still passes through and, or and toEnumSet, but it matches no
	 * constant in toEnum.
	 */
	Print(4096),
	PrintLike(8192),
	Interactive(16384);

	/**
	 * Every user of the constant shares this object. Because mValue is public, make a copy with
	 * copy() or the Underlying(LayoutFlag) constructor before changing bits.
	 */
	public final Underlying mUnderlyingValue;

	LayoutFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int FullLayout = 1;
		public static final int NoVisible = 2;
		public static final int ClientImage = 4;
		public static final int BuiltinBorder = 8;
		public static final int IgnoreBars = 16;
		public static final int Print = 4096;
		public static final int PrintLike = 8192;
		public static final int Interactive = 16384;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(LayoutFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Combines flags into a new value. For example, FullLayout | Print gives 4097: toEnumSet
		 * returns {FullLayout, Print} for it, while toEnum throws because no single constant
		 * equals 4097.
		 */
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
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
			for (LayoutFlag c : LayoutFlag.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<LayoutFlag> set = EnumSet.noneOf(LayoutFlag.class);
			for (LayoutFlag c : LayoutFlag.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// None is 0, and (x & 0) == 0 holds for every x. So None is tested by equality
				// instead, or it would join every set.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
