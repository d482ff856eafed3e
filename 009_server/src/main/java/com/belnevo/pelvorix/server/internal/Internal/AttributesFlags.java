/*
 * Holds seven series options as bits 1 to 64 plus None as 0, with an Underlying that boxes the int
 * and combines masks with or and and. Several methods give the same result under two names, such
 * as bitwiseAnd and opBitwiseAnd, or notEquals and opInequality.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Options of a series attribute set. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags.
 */
public enum AttributesFlags
{
	None(0),
	Cluster(1),
	EachBar(2),
	HideSeries(4),
	Horizontal(8),
	InternalBorder(16),
	NoBorders(32),
	Show3D(64);

	public final Underlying mUnderlyingValue;

	AttributesFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Cluster = 1;
		public static final int EachBar = 2;
		public static final int HideSeries = 4;
		public static final int Horizontal = 8;
		public static final int InternalBorder = 16;
		public static final int NoBorders = 32;
		public static final int Show3D = 64;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AttributesFlags value)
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
		 * Testing an option masks then compares with 0: Cluster with Horizontal is 9, and with
		 * Horizontal gives 8, which is not equal to None, while and with Show3D gives 0.
		 */
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying box(int value) { return new Underlying(value); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * or never drops a bit, so combining a flag with itself leaves the value unchanged, and
		 * combining with None changes nothing.
		 */
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * box and unbox are inverses for any int; unbox throws ClassCastException for any other
		 * object.
		 */
		public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
