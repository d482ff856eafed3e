/*
 * Mirrors a set of data flags as Java enum constants, each holding a shared Underlying object with
 * its int. Underlying is the mutable int wrapper that the rest of the code passes around, and its
 * static operators build new wrappers from bitwise results. A raw value converts back through
 * toEnum for an exact match or through toEnumSet for the flags a combined value contains.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of DataFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.DataFlags.
 */
public enum DataFlags
{
	None(0),
	HasData(1),
	HasRealData(2),
	ChangeSeriesCount(4),
	ChangePointCount(16),
	ClearData(32),
	ForceNewData(64),
	Rescale(128),
	NeedsCommit(256),
	DataSizeChanged(512),
	AllocHidden(4096),
	AggresiveAlloc(8192),
	InterpolateHidden(16384),
	/**
	 * UserFlags is 4096+8192+16384+32768, so it contains AllocHidden, AggresiveAlloc and
	 * InterpolateHidden, plus the 32768 bit, which no single constant has.
	 */
	UserFlags(61440),
	/**
	 * Default is AllocHidden|AggresiveAlloc (4096+8192), so toEnumSet of 12288 yields AllocHidden,
	 * AggresiveAlloc and Default.
	 */
	Default(12288);

	public final Underlying mUnderlyingValue;

	DataFlags(int value)
	{
		// Each constant owns one Underlying for its whole life, and its mValue is public. Writing
		// it would change the constant for every user and for toEnum lookups, so callers should
		// copy() before changing a value.
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int HasData = 1;
		public static final int HasRealData = 2;
		public static final int ChangeSeriesCount = 4;
		public static final int ChangePointCount = 16;
		public static final int ClearData = 32;
		public static final int ForceNewData = 64;
		public static final int Rescale = 128;
		public static final int NeedsCommit = 256;
		public static final int DataSizeChanged = 512;
		public static final int AllocHidden = 4096;
		public static final int AggresiveAlloc = 8192;
		public static final int InterpolateHidden = 16384;
		public static final int UserFlags = 61440;
		public static final int Default = 12288;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * not flips all 32 bits. For example, not(None) gives -1: toEnum throws for it, while
		 * toEnumSet returns every constant except None.
		 */
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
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
			for (DataFlags c : DataFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<DataFlags> set = EnumSet.noneOf(DataFlags.class);
			for (DataFlags c : DataFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
