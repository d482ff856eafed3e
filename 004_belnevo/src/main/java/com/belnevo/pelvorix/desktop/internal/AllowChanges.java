/*
 * Mirrors chart permission flags as a Java enum in which each constant owns one Underlying wrapper
 * of its int value. Underlying repeats the values as int constants. Its static bitwise and
 * comparison helpers read mValue and return new objects. toEnum maps a value back to the single
 * constant equal to it, and toEnumSet maps it to every constant whose bits it contains, so
 * combined flags are handled by the set rather than by toEnum.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AllowChanges, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.AllowChanges.
 */
public enum AllowChanges
{
	/**
	 * Each value up to ResizePanes is a distinct power of two, so any combination of them made
	 * with or can be split back apart with and.
	 */
	AllowDrag(1),
	AxisStep(2),
	GlobalGallery(4),
	SeriesGallery(8),
	View3D(16),
	AxisScale(32),
	Titles(64),
	Fonts(128),
	Print(256),
	Rotate(512),
	Clipboard(1024),
	LogarithmicScale(2048),
	ResizePanes(4096),
	/**
	 * Default 4094 is the sum of 2 through 2048, so it holds every flag from AxisStep to
	 * LogarithmicScale but neither AllowDrag (1) nor ResizePanes (4096).
	 */
	Default(4094),
	/**
	 * All is Integer.MAX_VALUE, with every bit but the sign bit set, so it contains every other
	 * constant's bits.
	 */
	All(2147483647);

	public final Underlying mUnderlyingValue;

	AllowChanges(int value)
	{
		// This wrapper is shared by every use of the constant, and its mValue stays writable;
		// copy() gives an independent wrapper.
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int AllowDrag = 1;
		public static final int AxisStep = 2;
		public static final int GlobalGallery = 4;
		public static final int SeriesGallery = 8;
		public static final int View3D = 16;
		public static final int AxisScale = 32;
		public static final int Titles = 64;
		public static final int Fonts = 128;
		public static final int Print = 256;
		public static final int Rotate = 512;
		public static final int Clipboard = 1024;
		public static final int LogarithmicScale = 2048;
		public static final int ResizePanes = 4096;
		public static final int Default = 4094;
		public static final int All = 2147483647;

		public int mValue;

		public Underlying()
		{
			// A wrapper of 0 equals no constant here, so toEnum throws on it and toEnumSet returns
			// an empty set.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AllowChanges value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
		/**
		 * not flips all 32 bits, so not(Default) sets AllowDrag, ResizePanes, every higher bit and
		 * the sign bit, giving a negative value.
		 */
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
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
			for (AllowChanges c : AllowChanges.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			// A combination such as AllowDrag|AxisStep (3) equals no constant and ends here.
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AllowChanges> set = EnumSet.noneOf(AllowChanges.class);
			for (AllowChanges c : AllowChanges.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// No constant here is 0, so only the bit test applies; for Default (4094) it
				// accepts AxisStep through LogarithmicScale and Default itself, but rejects All,
				// since 4094 & All is 4094.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
