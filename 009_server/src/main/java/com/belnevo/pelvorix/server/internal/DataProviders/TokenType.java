/*
 * Defines three token kinds as separate bits, and each Java constant carries an Underlying that
 * holds its int so kinds can be combined and tested as flags. An Underlying built with no argument
 * holds 0, which matches none of the constants.
 */
package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Kinds of token a text data reader meets. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.DataProviders.TokenType.
 */
public enum TokenType
{
	EndOfLine(1),
	Number(2),
	String(4);

	public final Underlying mUnderlyingValue;

	TokenType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int EndOfLine = 1;
		public static final int Number = 2;
		public static final int String = 4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(TokenType value)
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

		/**
		 * For example, or(EndOfLine, Number) gives 3; and of that with Number gives 2, and
		 * notEquals of 2 against a zero Underlying returns true, which is how a kind is tested for
		 * in a mask.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
