/*
 * Packs a text request into one int. Title and Url choose which text is built, and the four Encode
 * bits choose how it is encoded, so one value can pick both. Underlying combines values with
 * bitwiseOr, tests them with bitwiseAnd, and compares whole values.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * How a macro text is expanded and encoded. Constants and values are those of the version-8 copy,
 * com.belnevo.pelvorix.server.internal.Internal.ExpandMacroStyles: Title and Url in the low bits, the encodings in bits 4 to 7.
 */
public enum GetInfoStringFlag
{
	/**
	 * None is 0, so ANDing with it always gives 0. It serves as the empty request and never as a
	 * bit to test.
	 */
	None(0),
	Title(1),
	Url(2),
	EncodeNewLine(16),
	EncodeWhite(32),
	EncodeChar(64),
	EncodeTag(128);

	public final Underlying mUnderlyingValue;

	GetInfoStringFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Title = 1;
		public static final int Url = 2;
		public static final int EncodeNewLine = 16;
		public static final int EncodeWhite = 32;
		public static final int EncodeChar = 64;
		public static final int EncodeTag = 128;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GetInfoStringFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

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
			return (Underlying) copyValue();
		}

		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Example: bitwiseOr(Url, EncodeTag) gives 2 | 128 = 130. bitwiseAnd of 130 with EncodeTag
		 * gives 128, and isNotEqual against a zero holder is then true.
		 */
		public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
