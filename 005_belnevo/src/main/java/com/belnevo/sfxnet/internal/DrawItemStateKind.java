/*
 * Owner-draw item state flags, each a power of two, so several can be ORed into one number; each
 * constant holds its own Value. Callers test a combined state by masking it with and() and
 * comparing the result with equal or notEqual.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * The state flags of an item being owner-drawn (.NET DrawItemState).
 */
public enum DrawItemStateKind
{
	None(0),
	Selected(1),
	Grayed(2),
	Disabled(4),
	Checked(8),
	Focus(16),
	Default(32),
	HotLight(64),
	Inactive(128),
	NoAccelerator(256),
	NoFocusRect(512),
	ComboBoxEdit(4096);

	public final Value mUnderlyingValue;

	private DrawItemStateKind(int value)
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

		/**
		 * Masks one flag out of a combined state. For example, 17 (Selected 1 plus Focus 16)
		 * masked with Focus gives 16, which is notEqual to None, so the item has focus.
		 */
		public static Value and(Value a, Value b)
		{
			return new Value(a.mValue & b.mValue);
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
