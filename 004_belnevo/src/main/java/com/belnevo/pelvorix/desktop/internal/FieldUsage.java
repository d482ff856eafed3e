package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of FieldUsage, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.FieldUsage.
 */
public enum FieldUsage
{
	Default(0),
	Label(1),
	Value(2),
	XValue(3),
	FromValue(5),
	KeyLabel(4),
	ColumnHeading(6),
	RowHeading(7),
	NotUsed(8);

	public final Underlying mUnderlyingValue;

	FieldUsage(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Default = 0;
		public static final int Label = 1;
		public static final int Value = 2;
		public static final int XValue = 3;
		public static final int FromValue = 5;
		public static final int KeyLabel = 4;
		public static final int ColumnHeading = 6;
		public static final int RowHeading = 7;
		public static final int NotUsed = 8;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FieldUsage value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public Underlying copy() { return new Underlying(mValue); }
		public void setValue(Underlying value) { mValue = value.mValue; }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (FieldUsage c : FieldUsage.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<FieldUsage> set = EnumSet.noneOf(FieldUsage.class);
			for (FieldUsage c : FieldUsage.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
