package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Test run by CalculatorMulti.getResult; the code is the case it switches on.
 */
public enum TestMulti
{
	TTestMeans(Underlying.TTestMeans),
	TTestEqualVariances(Underlying.TTestEqualVariances),
	TTestDifferentVariances(Underlying.TTestDifferentVariances),
	TTestMatched(Underlying.TTestMatched),
	FTestEqual(Underlying.FTestEqual),
	FTestGreater(Underlying.FTestGreater),
	AnovaF(Underlying.AnovaF);

	/**
	 * Each constant owns one Underlying; callers copy it before changing it.
	 */
	public final Underlying mUnderlyingValue;

	TestMulti(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Holds the int code of a TestMulti, as the internal classes pass and compare it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int TTestMeans = 0;
		public final static int TTestEqualVariances = 1;
		public final static int TTestDifferentVariances = 2;
		public final static int TTestMatched = 3;
		public final static int FTestEqual = 4;
		public final static int FTestGreater = 5;
		public final static int AnovaF = 6;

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

		public static Underlying fromInt(Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public static Boolean opEquality(java.lang.Object x, java.lang.Object y)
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
		public static TestMulti toTestMulti(Underlying value)
		{
			for (TestMulti item : TestMulti.values())
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			throw new IllegalArgumentException();
		}

		public java.lang.Enum<?> getJavaEnum()
		{
			return toTestMulti(this);
		}

		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of(toTestMulti(this));
		}
	}
}
