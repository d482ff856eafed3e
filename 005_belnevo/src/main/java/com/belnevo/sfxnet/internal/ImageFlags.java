/*
 * Bit flags for what an image's pixels hold; each constant carries an Underlying holder of its
 * number, which combines with and/or, compares, and copies by number.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * .NET's System.Drawing.Imaging.ImageFlags: what an image's pixel data holds (alpha, translucency).
 * Values are the .NET ones.
 */
public enum ImageFlags
{
	None(0),
	HasAlpha(2),
	HasTranslucent(4);

	public final Underlying mUnderlyingValue;

	ImageFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * The same numbers as compile-time int constants, so they can serve as switch labels or
		 * masks.
		 */
		public static final int None = 0;
		public static final int HasAlpha = 2;
		public static final int HasTranslucent = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ImageFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			// The base copies its state first; value must be an Underlying, or the cast throws
			// ClassCastException.
			super.copyFrom(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			return (Underlying) copyValue();
		}

		/**
		 * Example: and(6, HasAlpha 2) gives 2, non-zero, so the flag is set; each call returns a
		 * new holder.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Boolean areNotEqual(Underlying a, Underlying b) { return isNotEqual(a, b); }
		/**
		 * Unlike and/or, this changes the holder itself and returns it.
		 */
		public Underlying assign(Underlying value) { mValue = value.mValue; return this; }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
