/*
 * Gives each paint option its own bit, from Combo at 1 up to Toolbar at 16384, so one int can
 * carry several options at once. Underlying holds such a combined int, offers an AND for testing
 * one bit and equality checks for comparing results, and isFlagsEnum reports it as a bit set.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * How a command is painted. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.
 */
public enum CommandPaintFlags
{
	/**
	 * Each constant doubles the one before it. A new option needs the next free power of two,
	 * 32768, in both this list and the Underlying constants.
	 */
	Combo(1),
	ComboEdit(2),
	ForceDisabled(4),
	ForceOwnerDraw(8),
	Horz(16),
	IndentText(32),
	List(64),
	MenuBar(128),
	MenuFixes(256),
	NoCheck(512),
	NoImage(1024),
	NoListSel(2048),
	NoSelector(4096),
	Text(8192),
	Toolbar(16384);

	public final Underlying mUnderlyingValue;

	CommandPaintFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Combo = 1;
		public static final int ComboEdit = 2;
		public static final int ForceDisabled = 4;
		public static final int ForceOwnerDraw = 8;
		public static final int Horz = 16;
		public static final int IndentText = 32;
		public static final int List = 64;
		public static final int MenuBar = 128;
		public static final int MenuFixes = 256;
		public static final int NoCheck = 512;
		public static final int NoImage = 1024;
		public static final int NoListSel = 2048;
		public static final int NoSelector = 4096;
		public static final int Text = 8192;
		public static final int Toolbar = 16384;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandPaintFlags value)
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

		/**
		 * To test an option, AND with it and compare against zero. Example: a paint value of 8208
		 * (Text 8192 plus Horz 16) ANDed with Horz gives 16, which notEquals a zero holder; ANDed
		 * with List it gives 0.
		 */
		public static Underlying bitAndValues(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		/**
		 * isEqual and notEquals compare the whole int, so 8208 is not equal to Text (8192) alone
		 * even though the Text bit is set.
		 */
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
