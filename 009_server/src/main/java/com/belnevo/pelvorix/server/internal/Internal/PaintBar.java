/*
 * Selects, as bits of one int, the parts a paint pass draws and how the pass runs, with None as 0.
 * Underlying holds that int, can be set in place from another holder, is combined with or, and is
 * tested with and or bitwiseAnd. Several equality names give the same answers. valueEquals and
 * hashValue both depend on the int alone, so two holders with the same bits count as the same
 * value.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Which parts of a bar a paint pass draws. Constants and values are those of the version-8 copy,
 * com.belnevo.pelvorix.server.internal.Adornments.Internal.PaintBar.
 */
public enum PaintBar
{
	None(0),
	Normal(1),
	Background(2),
	Dispatch(4),
	FullBackground(8),
	Border(16),
	UseBorder(32),
	/**
	 * Bit 64 is skipped between UseBorder 32 and FullBorder 128, and 2048 is skipped between
	 * IgnoreBars 1024 and Print 4096. Those bits match no constant.
	 */
	FullBorder(128),
	Metafile(256),
	PaintingFrame(512),
	IgnoreBars(1024),
	Print(4096),
	PrintLike(8192),
	Interactive(16384);

	public final Underlying mUnderlyingValue;

	PaintBar(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Normal = 1;
		public static final int Background = 2;
		public static final int Dispatch = 4;
		public static final int FullBackground = 8;
		public static final int Border = 16;
		public static final int UseBorder = 32;
		public static final int FullBorder = 128;
		public static final int Metafile = 256;
		public static final int PaintingFrame = 512;
		public static final int IgnoreBars = 1024;
		public static final int Print = 4096;
		public static final int PrintLike = 8192;
		public static final int Interactive = 16384;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PaintBar value)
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

		public void set(Underlying value) { mValue = value.mValue; }
		/**
		 * False for any object that is not a PaintBar Underlying, even one with the same int. For
		 * null, the instanceof test also gives false.
		 */
		public Boolean valueEquals(com.belnevo.sfxnet.System.Object other) { return new Boolean(other instanceof Underlying && ((Underlying) other).mValue == mValue); }
		/**
		 * The hash is the int itself, matching valueEquals: holders with equal ints get equal
		 * hashes.
		 */
		public com.belnevo.sfxnet.System.Int32 hashValue() { return new com.belnevo.sfxnet.System.Int32(mValue); }

		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * Example: or(Print, PrintLike) gives 4096 | 8192 = 12288. and(12288, Print) gives 4096,
		 * and isNotEqual against a zero holder is then true.
		 */
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying fromValue(int value) { return new Underlying(value); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
