package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Test run by Calculator.getTestValue; the code is the case it switches on.
 */
public enum Test
{
	RegressionTTest(Underlying.RegressionTTest),
	RegressionFTest(Underlying.RegressionFTest),
	Weco(Underlying.Weco);

	/**
	 * Each constant owns one Underlying; callers copy it before changing it.
	 */
	public final Underlying mUnderlyingValue;

	Test(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Holds the int code of a Test, as the internal classes pass and compare it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int RegressionTTest = 0;
		public final static int RegressionFTest = 1;
		public final static int Weco = 2;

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

		public Underlying copyValue()
		{
			return copy();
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
		public static Test toTest(Underlying value)
		{
			for (Test item : Test.values())
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			throw new IllegalArgumentException();
		}

		public java.lang.Enum<?> getJavaEnum()
		{
			return toTest(this);
		}

		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of(toTest(this));
		}
	}
}
