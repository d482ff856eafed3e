package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of FileFormat, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.FileFormat.
 */
public enum FileFormat
{
	Binary(0),
	BinaryTemplate(1),
	Xml(2),
	Text(3),
	Bitmap(4),
	Metafile(5);

	public final Underlying mUnderlyingValue;

	FileFormat(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Binary = 0;
		public static final int BinaryTemplate = 1;
		public static final int Xml = 2;
		public static final int Text = 3;
		public static final int Bitmap = 4;
		public static final int Metafile = 5;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FileFormat value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Underlying box(Underlying a) { return new Underlying(a.mValue); }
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
			for (FileFormat c : FileFormat.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<FileFormat> set = EnumSet.noneOf(FileFormat.class);
			for (FileFormat c : FileFormat.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
