/*
 * Mirrors the data source style bits as Java enum constants, each carrying a shared Underlying
 * wrapper of its int, which is the form the rest of the code passes around. The comparison and
 * masking helpers return library Booleans or new wrappers and leave their inputs unchanged. toEnum
 * and toEnumSet turn a raw value back into constants.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of DataSourceStyles, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.DataSourceStyles.
 */
public enum DataSourceStyles
{
	KeepScale(8),
	Transpose(16),
	USE_BLOB_TEXT(32),
	KeepSeriesLegend(64),
	KeepLabels(128),
	ReadXValues(512),
	ReadYFromValues(1024),
	DatesAsLabels(2048),
	RewindBeforeReading(4096),
	/**
	 * NONE is declared after the bit constants, so its ordinal is not 0; the lookups here go by
	 * value, not by ordinal.
	 */
	NONE(0),
	/**
	 * Default shares 4096 with RewindBeforeReading. toEnum scans in declaration order, so for 4096
	 * it returns RewindBeforeReading and never Default, while toEnumSet of 4096 holds both.
	 */
	Default(4096);

	public final Underlying mUnderlyingValue;

	DataSourceStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int KeepScale = 8;
		public static final int Transpose = 16;
		public static final int USE_BLOB_TEXT = 32;
		public static final int KeepSeriesLegend = 64;
		public static final int KeepLabels = 128;
		public static final int ReadXValues = 512;
		public static final int ReadYFromValues = 1024;
		public static final int DatesAsLabels = 2048;
		public static final int RewindBeforeReading = 4096;
		public static final int NONE = 0;
		public static final int Default = 4096;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying copy() { return new Underlying(mValue); }

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataSourceStyles value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * andMasked and intersect compute the same bitwise AND. For example, 16|512 masked with
		 * 512 gives 512, which toEnum maps to ReadXValues.
		 */
		public static Underlying andMasked(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (DataSourceStyles c : DataSourceStyles.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<DataSourceStyles> set = EnumSet.noneOf(DataSourceStyles.class);
			for (DataSourceStyles c : DataSourceStyles.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
