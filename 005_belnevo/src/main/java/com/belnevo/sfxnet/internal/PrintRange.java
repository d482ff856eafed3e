package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Which pages a print job prints (.NET PrintRange): all, the selection, the pages from FromPage to
 * ToPage, or the current page.
 */
public enum PrintRange
{
	AllPages(0),
	Selection(1),
	SomePages(2),
	CurrentPage(4194304);

	public final Underlying mUnderlyingValue;

	private PrintRange(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/** The value as a mutable int holder. */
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

		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		public static Boolean opEquality(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}
	}
}
