/*
 * Converts the border style numbers the chart core passes to enum constants and back. Each
 * constant holds one Underlying with its number, 0 to 24 in declaration order. Underlying wraps a
 * raw int, resolves it to one constant or to a set of constants, and compares two wrapped values.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ImageBorderType, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.adornments.ImageBorderType.
 */
public enum ImageBorderType
{
	EMBED(0),
	EMBOSS(1),
	Arch(2),
	ARCH_THICK(3),
	ARCH_STROKE(4),
	ARCH_STROKE_THICK(5),
	Solid(6),
	SOLID_RIVET(7),
	SOLID_LINES(8),
	SOLID_LINES_RIVET(9),
	OPEN(10),
	OPEN_RIVET(11),
	OPEN_LINES(12),
	OPEN_LINES_RIVET(13),
	COLONIAL(14),
	SLIDE(15),
	Rounded(16),
	ROUNDED_CAPTION(17),
	RoundedShadow(18),
	ROUNDED_CAPTION_SHADOW(19),
	AQUA(20),
	BUTTERFLY(21),
	GEL(22),
	MUSEUM(23),
	PULSAR(24);

	/**
	 * One object per constant, shared by every user of that constant; copy() or new
	 * Underlying(constant) gives a caller its own.
	 */
	public final Underlying mUnderlyingValue;

	ImageBorderType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int EMBED = 0;
		public static final int EMBOSS = 1;
		public static final int Arch = 2;
		public static final int ARCH_THICK = 3;
		public static final int ARCH_STROKE = 4;
		public static final int ARCH_STROKE_THICK = 5;
		public static final int Solid = 6;
		public static final int SOLID_RIVET = 7;
		public static final int SOLID_LINES = 8;
		public static final int SOLID_LINES_RIVET = 9;
		public static final int OPEN = 10;
		public static final int OPEN_RIVET = 11;
		public static final int OPEN_LINES = 12;
		public static final int OPEN_LINES_RIVET = 13;
		public static final int COLONIAL = 14;
		public static final int SLIDE = 15;
		public static final int Rounded = 16;
		public static final int ROUNDED_CAPTION = 17;
		public static final int RoundedShadow = 18;
		public static final int ROUNDED_CAPTION_SHADOW = 19;
		public static final int AQUA = 20;
		public static final int BUTTERFLY = 21;
		public static final int GEL = 22;
		public static final int MUSEUM = 23;
		public static final int PULSAR = 24;

		/**
		 * Any int is accepted here, including one no constant has; only toEnum rejects such a
		 * value.
		 */
		public int mValue;

		/**
		 * Defaults to 0, which is EMBED.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ImageBorderType value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		/**
		 * Returns a new Underlying with a's value, the same as a.copy().
		 */
		public static Underlying fromInt(Underlying a) { return new Underlying(a.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		/**
		 * The numbers are sequential rather than single bits, so this is not a flags enum.
		 */
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			// Each number belongs to exactly one constant, so the first match is the only one.
			for (ImageBorderType c : ImageBorderType.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ImageBorderType> set = EnumSet.noneOf(ImageBorderType.class);
			for (ImageBorderType c : ImageBorderType.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// Bits overlap between constants, so a value yields every constant whose bits it
				// contains. For example, 5 gives EMBOSS (1), ARCH_STROKE (4) and ARCH_STROKE_THICK
				// (5).
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
