/*
 * Maps three dock border choices to the ints 0 to 2, with Underlying as the mutable boxed form
 * that is passed around: its value can be copied, set in place, compared, hashed, and boxed or
 * unboxed. A new Underlying with no argument means None.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The internal form of DockBorder, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.DockBorder.
 */
public enum DockBorder
{
	None(0),
	External(1),
	Internal(2);

	public final Underlying mUnderlyingValue;

	DockBorder(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int External = 1;
		public static final int Internal = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DockBorder value)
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
		 * Copies only the int, so the two holders stay separate objects afterwards and later
		 * changes to one do not reach the other.
		 */
		public void set(Underlying value) { mValue = value.mValue; }
		/**
		 * Equality is by value only; null or any object that is not an Underlying gives false, and
		 * hashValue returns the same int, so equal values hash alike.
		 */
		public Boolean valueEquals(com.belnevo.sfxnet.System.Object other) { return new Boolean(other instanceof Underlying && ((Underlying) other).mValue == mValue); }
		public com.belnevo.sfxnet.System.Int32 hashValue() { return new com.belnevo.sfxnet.System.Int32(mValue); }
		public com.belnevo.sfxnet.System.Enum box() { return copy(); }

		public static Underlying box(int value) { return new Underlying(value); }
		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * Throws ClassCastException when the object is not an Underlying, and NullPointerException
		 * on null.
		 */
		public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
	}
}
