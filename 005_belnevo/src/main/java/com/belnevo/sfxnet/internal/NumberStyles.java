package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * .NET's System.Globalization.NumberStyles: which parts of a number's text parsing accepts (flags).
 */
public enum NumberStyles
{
	None(0),
	AllowLeadingWhite(1),
	AllowTrailingWhite(2),
	AllowLeadingSign(4),
	AllowTrailingSign(8),
	AllowParentheses(16),
	AllowDecimalPoint(32),
	AllowThousands(64),
	AllowExponent(128),
	AllowCurrencySymbol(256),
	AllowHexSpecifier(512),
	Integer(7),
	HexNumber(515),
	Number(111),
	Float(167),
	Currency(383),
	Any(511),
	PercentStyle(1024);

	NumberStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/** The mutable numeric value of a member or of a combination of flags. */
	public static class NumberStyleFlags extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public NumberStyleFlags()
		{
		}

		public NumberStyleFlags(int value)
		{
			mValue = value;
		}

		public NumberStyleFlags(NumberStyles member)
		{
			mValue = member.mUnderlyingValue.mValue;
		}

		@Override
		public NumberStyleFlags getRawValue()
		{
			return (NumberStyleFlags) cloneSafely();
		}

		/** The first member with this value; null when none has it. */
		@Override
		public NumberStyles getJavaEnum()
		{
			for (NumberStyles m : NumberStyles.values())
			{
				if (m.mUnderlyingValue.mValue == mValue)
				{
					return m;
				}
			}
			return null;
		}

		/** The members whose bits are all set in this value (a zero member only when the value is zero). */
		@Override
		public EnumSet<NumberStyles> getEnumSet()
		{
			EnumSet<NumberStyles> set = EnumSet.noneOf(NumberStyles.class);
			for (NumberStyles m : NumberStyles.values())
			{
				int v = m.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
				{
					set.add(m);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags()
		{
			return true;
		}

		@Override
		public com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Object obj)
		{
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof NumberStyleFlags && ((NumberStyleFlags) obj).mValue == mValue);
		}

		@Override
		protected com.belnevo.sfxnet.System.Int32 getHash()
		{
			return new com.belnevo.sfxnet.System.Int32(mValue);
		}
	}

	/** The holder under the name most callers write; NumberStyleFlags is the same holder under the runtime's own name. */
	public static class Underlying extends NumberStyleFlags
	{
		private static final long serialVersionUID = 1L;

		public Underlying()
		{
		}

		public Underlying(int value)
		{
			super(value);
		}

		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		public static Underlying bitwiseOr(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying bitwiseAnd(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue & b.mValue);
		}
	}
}
