/*
 * Each constant carries its number in an Underlying holder, and Underlying's static comparisons
 * work on those numbers alone, never on which holder object is passed.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * How a dialog was closed.
 */
public enum DialogResult
{
	OK(1),
	Cancel(2),
	Yes(6),
	No(7);

	public final Underlying mUnderlyingValue;

	private DialogResult(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/** The value as a mutable int holder. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			// 0, the default, matches none of the four constants.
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

		/**
		 * Compares numbers only, so two separate holders of 6 are equal; isEqual, equal and
		 * opEquality answer the same and notEqual the opposite; a null argument throws
		 * NullPointerException.
		 */
		public static Boolean areEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isEqual(Underlying a, Underlying b) { return areEqual(a, b); }

		public static Boolean equal(Underlying a, Underlying b) { return areEqual(a, b); }

		public static Boolean opEquality(Underlying a, Underlying b) { return areEqual(a, b); }

		public static Boolean notEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue != b.mValue);
		}
	}
}
