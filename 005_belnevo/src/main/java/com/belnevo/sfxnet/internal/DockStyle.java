package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Which edge of its parent a control docks to (.NET's DockStyle); Fill takes the whole client
 * area.
 */
public enum DockStyle
{
	None(0),
	Top(1),
	Bottom(2),
	Left(3),
	Right(4),
	Fill(5);

	public final Underlying mUnderlyingValue;

	private DockStyle(int value)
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

		public static Boolean areEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}
	}
}
