package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * .NET's System.DayOfWeek, Sunday 0 to Saturday 6.
 */
public enum DayOfWeekType
{
	Sunday(0),
	Monday(1),
	Tuesday(2),
	Wednesday(3),
	Thursday(4),
	Friday(5),
	Saturday(6);

	DayOfWeekType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/** The mutable numeric value of a member. */
	public static class DayOfWeek extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public DayOfWeek()
		{
		}

		public DayOfWeek(int value)
		{
			mValue = value;
		}

		public DayOfWeek(DayOfWeekType member)
		{
			mValue = member.mUnderlyingValue.mValue;
		}

		@Override
		public DayOfWeek getRawValue()
		{
			return (DayOfWeek) cloneSafely();
		}

		/** The first member with this value; null when none has it. */
		@Override
		public DayOfWeekType getJavaEnum()
		{
			for (DayOfWeekType m : DayOfWeekType.values())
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
		public EnumSet<DayOfWeekType> getEnumSet()
		{
			EnumSet<DayOfWeekType> set = EnumSet.noneOf(DayOfWeekType.class);
			for (DayOfWeekType m : DayOfWeekType.values())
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
			return false;
		}

		@Override
		public com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Object obj)
		{
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof DayOfWeek && ((DayOfWeek) obj).mValue == mValue);
		}

		@Override
		protected com.belnevo.sfxnet.System.Int32 getHash()
		{
			return new com.belnevo.sfxnet.System.Int32(mValue);
		}
	}

	/** The holder under the name most callers write; DayOfWeek is the same holder under the runtime's own name. */
	public static class Underlying extends DayOfWeek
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
	}
}
