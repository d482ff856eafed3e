/*
 * Mirrors hit-test result flags as a Java enum in which each constant owns one Underlying wrapper
 * of its int value. Underlying repeats the values as int constants and supplies many aliased
 * helpers for equality, bitwise and conversion. Most return new wrappers, but assign writes into
 * the receiver. toEnum maps a value to the one constant equal to it, and toEnumSet lists every
 * constant whose bits the value contains.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of HitFlag, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.annotation.HitFlag.
 */
public enum HitFlag
{
	/**
	 * NoHit has no bits, so toEnumSet includes it only when the whole value is 0.
	 */
	NoHit(0),
	Move(16),
	Select(32),
	/**
	 * Size 64 is a bit shared by the four directional sizes: SizeUp 320 is 256+64, SizeDown 576 is
	 * 512+64, SizeLeft 1088 is 1024+64 and SizeRight 2112 is 2048+64, so anding a value with Size
	 * detects any of them.
	 */
	Size(64),
	SizeUp(320),
	SizeDown(576),
	SizeLeft(1088),
	SizeRight(2112),
	Multi(4096),
	Activate(8192),
	Modify(16384),
	Capture(32768),
	/**
	 * Cursor 15 covers the low four bits, which no other constant uses.
	 */
	Cursor(15);

	public final Underlying mUnderlyingValue;

	HitFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int NoHit = 0;
		public static final int Move = 16;
		public static final int Select = 32;
		public static final int Size = 64;
		public static final int SizeUp = 320;
		public static final int SizeDown = 576;
		public static final int SizeLeft = 1088;
		public static final int SizeRight = 2112;
		public static final int Multi = 4096;
		public static final int Activate = 8192;
		public static final int Modify = 16384;
		public static final int Capture = 32768;
		public static final int Cursor = 15;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HitFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * Returns a new wrapper with the same value, as copy does; the receiver is left unchanged.
		 */
		public Underlying copyHitFlag() { return new Underlying(mValue); }
		/**
		 * differs, isNotEqual, notEqual and opInequality all test mValue with !=, while equal,
		 * isEqual and opEquality test it with ==. Each returns a new Boolean.
		 */
		public static Boolean differs(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * complement flips all 32 bits; complement(Size) is -65, and anding a value with it clears
		 * the Size bit.
		 */
		public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		/**
		 * This overload takes a wrapper instead of an Int32 and returns a new wrapper of the same
		 * value.
		 */
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/**
		 * Unlike the other helpers, assign overwrites this wrapper's own value and returns this.
		 * On a constant's mUnderlyingValue it would change that constant for every user.
		 */
		public Underlying assign(Underlying value) { mValue = value.mValue; return this; }
		/**
		 * The instance and leaves this wrapper unchanged and returns a new one, like the static
		 * and.
		 */
		public Underlying and(Underlying other) { return new Underlying(mValue & other.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (HitFlag c : HitFlag.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			// A combined value such as Move|Select (48) or SizeUp|Multi (4416) equals no constant
			// and ends here.
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<HitFlag> set = EnumSet.noneOf(HitFlag.class);
			for (HitFlag c : HitFlag.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For SizeLeft (1088) both Size and SizeLeft pass, because 1088 & 64 is 64.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
