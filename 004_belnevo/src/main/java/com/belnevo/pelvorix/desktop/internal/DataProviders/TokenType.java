package com.belnevo.pelvorix.desktop.internal.DataProviders;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of TokenType, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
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

		public Underlying copy() { return new Underlying(mValue); }
		public Underlying assign(Underlying value) { mValue = value.mValue; return this; }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (TokenType c : TokenType.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<TokenType> set = EnumSet.noneOf(TokenType.class);
			for (TokenType c : TokenType.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
