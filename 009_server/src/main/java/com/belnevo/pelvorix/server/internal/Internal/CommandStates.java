/*
 * Keeps a command's state as a bit set in one int. Underlying converts between ints and holders
 * with fromInt and toInt, and combines holders with AND and OR. bitAndValues and bitwiseAnd do the
 * same work, and so do isNotEqual and notEquals, so callers may use either name.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * State bits of a command. Checked (1), Disabled (2) and Dirty (8) are the bits the version-7 Command
 * tests in its int state; the other constants take distinct bits as in the desktop copy.
 */
public enum CommandStates
{
	Checked(1),
	Disabled(2),
	/**
	 * Value 4 is skipped because Dirty takes 8. An int with bit 4 set therefore matches no
	 * constant.
	 */
	Dirty(8),
	MenuTitle(16),
	SelectorList(32);

	public final Underlying mUnderlyingValue;

	CommandStates(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Checked = 1;
		public static final int Disabled = 2;
		public static final int Dirty = 8;
		public static final int MenuTitle = 16;
		public static final int SelectorList = 32;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandStates value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		@Override
		public Underlying copy()
		{
			return (Underlying) copyValue();
		}

		public static Underlying bitAndValues(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * Example: bitOrValues on a state of 1 (Checked) with Disabled gives 3. ANDing 3 with
		 * Checked then gives 1, which is non-zero, so Checked is still set.
		 */
		public static Underlying bitOrValues(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * The argument is cast to Underlying, so a holder of any other enum type throws
		 * ClassCastException instead of yielding its value.
		 */
		public static int toInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
