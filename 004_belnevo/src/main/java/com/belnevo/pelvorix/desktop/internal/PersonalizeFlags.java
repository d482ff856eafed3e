package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of PersonalizeFlags, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.PersonalizeFlags.
 */
public enum PersonalizeFlags
{
	Default(20),
	None(0),
	AutoLoad(1),
	AutoSave(2),
	EnableRestore(4),
	ServerSide(8),
	EnableLoadSave(16);

	public final Underlying mUnderlyingValue;

	PersonalizeFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Default = 20;
		public static final int None = 0;
		public static final int AutoLoad = 1;
		public static final int AutoSave = 2;
		public static final int EnableRestore = 4;
		public static final int ServerSide = 8;
		public static final int EnableLoadSave = 16;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PersonalizeFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying complementOf(Underlying a) { return new Underlying(~a.mValue); }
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
			for (PersonalizeFlags c : PersonalizeFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<PersonalizeFlags> set = EnumSet.noneOf(PersonalizeFlags.class);
			for (PersonalizeFlags c : PersonalizeFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
