package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Command of the statistical extension, as an offset from the first command id it reserves.
 */
public enum StatisticsCommandId
{
	LegendBox(Underlying.LegendBox);

	/**
	 * Each constant owns one Underlying; callers copy it before changing it.
	 */
	public final Underlying mUnderlyingValue;

	StatisticsCommandId(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Holds the int code of a StatisticsCommandId, as the internal classes pass and compare it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int LegendBox = 0;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying assign(Underlying value)
		{
			mValue = value.mValue;
			return this;
		}

		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		public Int32 getValue()
		{
			return new Int32(mValue);
		}

		public static Underlying fromInt32(Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public static Boolean equal(java.lang.Object x, java.lang.Object y)
		{
			return areEqual(x, y);
		}

		/**
		 * Same reference (both null included) or two holders of the same code.
		 */
		public static Boolean areEqual(java.lang.Object x, java.lang.Object y)
		{
			return new Boolean(x == y || (x instanceof Underlying && y instanceof Underlying && ((Underlying)x).mValue == ((Underlying)y).mValue));
		}

		public boolean isFlags()
		{
			return false;
		}

		public com.belnevo.sfxnet.System.Enum getRawValue()
		{
			return copy();
		}

		/**
		 * Throws IllegalArgumentException for a code that matches no constant.
		 */
		public static StatisticsCommandId toStatisticsCommandId(Underlying value)
		{
			for (StatisticsCommandId item : StatisticsCommandId.values())
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			throw new IllegalArgumentException();
		}

		public java.lang.Enum<?> getJavaEnum()
		{
			return toStatisticsCommandId(this);
		}

		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of(toStatisticsCommandId(this));
		}
	}
}
