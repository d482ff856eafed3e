package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.util.EnumSet;

/**
 * The edges a control is anchored to, as Windows Forms numbers them (Top 1, Bottom 2, Left 4,
 * Right 8; None 0). The annotation layout tests the bits of a child's anchor with bitwiseAnd.
 */
public enum AnchorStyle
{
	None(0),
	Top(1),
	Bottom(2),
	Left(4),
	Right(8);

	public final Underlying mUnderlyingValue;

	AnchorStyle(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AnchorStyle value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public Underlying copy() { return new Underlying(mValue); }

		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public void assign(Underlying value) { mValue = value.mValue; }

		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AnchorStyle c : AnchorStyle.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (None only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AnchorStyle> set = EnumSet.noneOf(AnchorStyle.class);
			for (AnchorStyle c : AnchorStyle.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
