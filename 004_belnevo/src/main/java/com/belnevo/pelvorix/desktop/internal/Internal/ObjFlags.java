/*
 * Mirrors the object flag bits from the chart core as Java enum constants: one power of two each
 * from 1 to 1024, plus None as 0. Each constant keeps its int in an Underlying. The Underlying's
 * static helpers compare and combine raw values, with several names for the same test or
 * operation, and toEnum or toEnumSet map a raw value back to constants.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ObjFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.desktop.internal.Internal.ObjFlags.
 */
public enum ObjFlags
{
	None(0),
	PrefixName(1),
	Reference(2),
	Collection(4),
	NoCode(8),
	NoName(16),
	Array(32),
	External(64),
	NoType(128),
	Reuse(256),
	ItemType(512),
	/**
	 * NoChildType is bit 10, the highest, so every combination of these constants fits in 0 to
	 * 2047.
	 */
	NoChildType(1024);

	public final Underlying mUnderlyingValue;

	ObjFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int PrefixName = 1;
		public static final int Reference = 2;
		public static final int Collection = 4;
		public static final int NoCode = 8;
		public static final int NoName = 16;
		public static final int Array = 32;
		public static final int External = 64;
		public static final int NoType = 128;
		public static final int Reuse = 256;
		public static final int ItemType = 512;
		public static final int NoChildType = 1024;

		/**
		 * This field is public and mutable, and each constant's own Underlying is shared. For that
		 * reason every static helper here returns a new Underlying instead of changing an operand.
		 */
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ObjFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		/**
		 * isEqual, equal and opEquality all test mValue for equality, and isNotEqual, notEqual and
		 * opInequality are their negation.
		 */
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * bitOr, opBitwiseOr and or all return a | b as a new value, and bitAnd, opBitwiseAnd and
		 * and return a & b. For example, Reference | Array gives 34, and 34 & Array gives 32.
		 */
		public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/**
		 * Returns a separate copy, so the caller may change its mValue without touching this value
		 * or a shared constant.
		 */
		public Underlying toFlags() { return copy(); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (ObjFlags c : ObjFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ObjFlags> set = EnumSet.noneOf(ObjFlags.class);
			for (ObjFlags c : ObjFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
