package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * The state of a check box (.NET CheckState); Indeterminate is shown only by a three-state box.
 */
public enum CheckStateKind
{
	Unchecked(0),
	Checked(1),
	Indeterminate(2);

	public final Value mUnderlyingValue;

	private CheckStateKind(int value)
	{
		mUnderlyingValue = new Value(value);
	}

	/** The value as a mutable int holder. */
	public static class Value extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Value()
		{
			this(0);
		}

		public Value(int value)
		{
			mValue = value;
		}

		public Value copy()
		{
			return new Value(mValue);
		}

		public static Value fromInt32(Int32 value)
		{
			return new Value(value.mValue);
		}

		public static Int32 toInt32(Value value)
		{
			return new Int32(value.mValue);
		}

		public static Boolean equal(Value a, Value b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean notEqual(Value a, Value b)
		{
			return new Boolean(a.mValue != b.mValue);
		}
	}
}
