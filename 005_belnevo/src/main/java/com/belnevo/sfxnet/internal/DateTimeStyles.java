package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * .NET's System.Globalization.DateTimeStyles: the parsing options of dates (flags).
 */
public enum DateTimeStyles
{
	None(0),
	AllowLeadingWhite(1),
	AllowTrailingWhite(2),
	AllowInnerWhite(4),
	AllowWhiteSpaces(7),
	NoCurrentDateDefault(8),
	AdjustToUniversal(16),
	AssumeLocal(32),
	AssumeUniversal(64),
	RoundtripKind(128);

	DateTimeStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/** The mutable numeric value of a member or of a combination of flags. */
	public static class DateTimeStyle extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public DateTimeStyle()
		{
		}

		public DateTimeStyle(int value)
		{
			mValue = value;
		}

		public DateTimeStyle(DateTimeStyles member)
		{
			mValue = member.mUnderlyingValue.mValue;
		}

		public void setValue(DateTimeStyle value)
		{
			mValue = value.mValue;
		}

		@Override
		public DateTimeStyle getRawValue()
		{
			return (DateTimeStyle) cloneSafely();
		}

		/** The first member with this value; null when none has it. */
		@Override
		public DateTimeStyles getJavaEnum()
		{
			for (DateTimeStyles m : DateTimeStyles.values())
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
		public EnumSet<DateTimeStyles> getEnumSet()
		{
			EnumSet<DateTimeStyles> set = EnumSet.noneOf(DateTimeStyles.class);
			for (DateTimeStyles m : DateTimeStyles.values())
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
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof DateTimeStyle && ((DateTimeStyle) obj).mValue == mValue);
		}

		@Override
		protected com.belnevo.sfxnet.System.Int32 getHash()
		{
			return new com.belnevo.sfxnet.System.Int32(mValue);
		}
	}

	/** The holder under the name most callers write; DateTimeStyle is the same holder under the runtime's own name. */
	public static class Underlying extends DateTimeStyle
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
