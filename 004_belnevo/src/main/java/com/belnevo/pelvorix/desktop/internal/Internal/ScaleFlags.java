/*
 * Mirrors the chart core's scale flags as Java enum constants, each a single bit from 32 to 8192.
 * Each constant keeps its int in an Underlying. The static helpers compare, and, or and complement
 * raw values into new Underlying objects, and toEnum or toEnumSet turn a raw value back into
 * constants.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of ScaleFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.ScaleFlags.
 */
public enum ScaleFlags
{
	/**
	 * No constant is 0, so a default Underlying of 0 gives an empty set in toEnumSet and makes
	 * toEnum throw.
	 */
	EvenSpacing(32),
	Print(64),
	Floor(128),
	AutoLoaded(1024),
	PersLoading(2048),
	IgnoreInvalDraw(4096),
	InvalidGallery(8192);

	public final Underlying mUnderlyingValue;

	ScaleFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int EvenSpacing = 32;
		public static final int Print = 64;
		public static final int Floor = 128;
		public static final int AutoLoaded = 1024;
		public static final int PersLoading = 2048;
		public static final int IgnoreInvalDraw = 4096;
		public static final int InvalidGallery = 8192;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ScaleFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Flips all 32 bits. To clear one flag, and a value with the result: (Print | Floor = 192)
		 * & not(Print) gives 128, which is Floor.
		 */
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (ScaleFlags c : ScaleFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<ScaleFlags> set = EnumSet.noneOf(ScaleFlags.class);
			for (ScaleFlags c : ScaleFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// With no zero constant, the v == 0 branch is never taken here. Each constant
				// joins the set when its single bit is set, so 1088 gives {Print, AutoLoaded}.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
