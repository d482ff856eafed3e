package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of CommandPaintFlags, which the chart core passes as Underlying values.
 * No other copy of this enum survives: its values are distinct bits (None is 0) given here in name order
 * (callers name the constants only, never a number).
 */
public enum CommandPaintFlags
{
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

		public Underlying copy() { return new Underlying(mValue); }
		public Underlying copyValue() { return copy(); }
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(CommandPaintFlags value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (CommandPaintFlags c : CommandPaintFlags.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<CommandPaintFlags> set = EnumSet.noneOf(CommandPaintFlags.class);
			for (CommandPaintFlags c : CommandPaintFlags.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
