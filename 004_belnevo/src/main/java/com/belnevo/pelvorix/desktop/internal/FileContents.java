/*
 * Mirrors the chart file content bits as Java enum constants, each holding a shared Underlying int
 * wrapper that callers exchange and combine. The wrapper's static helpers give many names to the
 * same few operations: equality and inequality tests returning library Booleans, bitwise AND and
 * OR, conversion to Int32, and copying from an Underlying or Int32 into a new wrapper. toEnum maps
 * a raw value back to one constant, and toEnumSet maps it to every constant it contains, composite
 * ones included.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of FileContents, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.FileContents.
 */
public enum FileContents
{
	General(1),
	Fonts(2),
	Scale(4),
	Titles(8),
	ColorsAndStyles(16),
	SeriesAttributes(32),
	PerPointAttributes(64),
	Text(128),
	/**
	 * No constant has the 256 bit, yet ALL and Default both include it. toEnumSet ignores that
	 * bit, and toEnum of 256 alone throws.
	 */
	Data(512),
	DockableBars(1024),
	Extensions(2048),
	PrinterInfo(4096),
	PICTURES(8192),
	AxisSections(16384),
	CustomGridlines(32768),
	License(65536),
	Internet(131072),
	ScrollZoomInfo(262144),
	DataBind(524288),
	/**
	 * ALL is every bit from 1 to 524288 (2^20 minus 1). ReuseExtensions and TitlesText lie above
	 * it, so ALL does not contain them.
	 */
	ALL(1048575),
	ReuseExtensions(1048576),
	TitlesText(2097152),
	/**
	 * Template is ReuseExtensions plus General, Fonts, Titles, ColorsAndStyles, SeriesAttributes,
	 * DockableBars, Extensions, PICTURES, AxisSections and CustomGridlines. It leaves out Scale,
	 * PerPointAttributes, Text and Data, among others.
	 */
	Template(1109051),
	/**
	 * Default is ReuseExtensions, DataBind, ScrollZoomInfo and the low 16 bits. toEnumSet of it
	 * therefore holds Default, every constant from General to CustomGridlines, those three, and
	 * Template, whose bits are a subset. It does not hold ALL, License, Internet or TitlesText.
	 */
	Default(1900543);

	public final Underlying mUnderlyingValue;

	FileContents(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int General = 1;
		public static final int Fonts = 2;
		public static final int Scale = 4;
		public static final int Titles = 8;
		public static final int ColorsAndStyles = 16;
		public static final int SeriesAttributes = 32;
		public static final int PerPointAttributes = 64;
		public static final int Text = 128;
		public static final int Data = 512;
		public static final int DockableBars = 1024;
		public static final int Extensions = 2048;
		public static final int PrinterInfo = 4096;
		public static final int PICTURES = 8192;
		public static final int AxisSections = 16384;
		public static final int CustomGridlines = 32768;
		public static final int License = 65536;
		public static final int Internet = 131072;
		public static final int ScrollZoomInfo = 262144;
		public static final int DataBind = 524288;
		public static final int ALL = 1048575;
		public static final int ReuseExtensions = 1048576;
		public static final int TitlesText = 2097152;
		public static final int Template = 1109051;
		public static final int Default = 1900543;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FileContents value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areDifferent(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * toInt32 and the from, fromInt, fromInt32, fromValue and valueOf overloads only move the
		 * raw int between wrappers. Each conversion into Underlying returns a new object, so
		 * changing the result never touches its source.
		 */
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying from(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying from(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying fromValue(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying fromValue(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying valueOf(Int32 a) { return new Underlying(a.mValue); }
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying valueOf(Underlying a) { return new Underlying(a.mValue); }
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
			for (FileContents c : FileContents.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<FileContents> set = EnumSet.noneOf(FileContents.class);
			for (FileContents c : FileContents.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
