/*
 * Numbers the image border types 0 to 24 in declaration order. Each member wraps its number in an
 * Underlying, and that class carries the same numbers as int constants plus factories that box a
 * raw int. Nothing checks a boxed number against the range, so forValue(30) yields an Underlying
 * with mValue 30 and no matching member.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The internal form of the image border types, which the core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.adornments.ImageBorderType.
 */
public enum ImageBorderType
{
	EMBED(0),
	EMBOSS(1),
	ARCH(2),
	ARCH_THICK(3),
	ARCH_STROKE(4),
	ARCH_STROKE_THICK(5),
	SOLID(6),
	SOLID_RIVET(7),
	SOLID_LINES(8),
	SOLID_LINES_RIVET(9),
	OPEN(10),
	OPEN_RIVET(11),
	OPEN_LINES(12),
	OPEN_LINES_RIVET(13),
	COLONIAL(14),
	SLIDE(15),
	ROUNDED(16),
	ROUNDED_CAPTION(17),
	ROUNDED_SHADOW(18),
	ROUNDED_CAPTION_SHADOW(19),
	AQUA(20),
	BUTTERFLY(21),
	GEL(22),
	MUSEUM(23),
	PULSAR(24);

	public final Underlying mUnderlyingValue;

	/**
	 * Each member builds its box once. Because mValue is public and mutable, changing it changes
	 * what that member reports everywhere.
	 */
	ImageBorderType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int EMBED = 0;
		public static final int EMBOSS = 1;
		public static final int ARCH = 2;
		public static final int ARCH_THICK = 3;
		public static final int ARCH_STROKE = 4;
		public static final int ARCH_STROKE_THICK = 5;
		public static final int SOLID = 6;
		public static final int SOLID_RIVET = 7;
		public static final int SOLID_LINES = 8;
		public static final int SOLID_LINES_RIVET = 9;
		public static final int OPEN = 10;
		public static final int OPEN_RIVET = 11;
		public static final int OPEN_LINES = 12;
		public static final int OPEN_LINES_RIVET = 13;
		public static final int COLONIAL = 14;
		public static final int SLIDE = 15;
		public static final int ROUNDED = 16;
		public static final int ROUNDED_CAPTION = 17;
		public static final int ROUNDED_SHADOW = 18;
		public static final int ROUNDED_CAPTION_SHADOW = 19;
		public static final int AQUA = 20;
		public static final int BUTTERFLY = 21;
		public static final int GEL = 22;
		public static final int MUSEUM = 23;
		public static final int PULSAR = 24;

		public int mValue;

		/**
		 * The default is 0, the same number as EMBED.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the member's current number into a new box that is independent of the member's
		 * own.
		 */
		public Underlying(ImageBorderType value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		/**
		 * Takes the number of another Underlying; a source of any other type fails the cast with
		 * ClassCastException.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			// Casts the base class's value copy back to this box type.
			return (Underlying) copyValue();
		}

		/**
		 * Compares numbers only, so two separately boxed values of 7 are equal; any object that is
		 * not an Underlying gives false.
		 */
		public Boolean equalsValue(com.belnevo.sfxnet.System.Object other) { return new Boolean(other instanceof Underlying && ((Underlying) other).mValue == mValue); }
		/**
		 * box, forValue and toObject each make a new box from the raw number without checking it.
		 */
		public static Underlying box(int value) { return new Underlying(value); }
		public static Underlying forValue(int value) { return new Underlying(value); }
		public static com.belnevo.sfxnet.System.Object toObject(int value) { return new Underlying(value); }
	}
}
