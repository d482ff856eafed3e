/*
 * Wraps each painter option bit in an Underlying holding its int; since every option is a single
 * distinct bit, one Underlying may hold several ORed together, and isFlagsEnum reports true for
 * that. The static and and isNotEqual helpers work on mValue and let a caller test one option
 * within a combined value.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Options of a border painter. No copy of this enum gives numbers: its values are distinct bits
 * as in the desktop copy, com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags.
 */
public enum PainterFlags
{
	AdvancedDib(1),
	BorderColor(2),
	ExternalColor(4),
	ExternalCorners(8),
	GradientList(16),
	InternalLine(32),
	InternalRect(64),
	InternalRectExtra(128),
	InternalRectObj(256),
	MaskExternal(512),
	MaskScale(1024);

	public final Underlying mUnderlyingValue;

	PainterFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int AdvancedDib = 1;
		public static final int BorderColor = 2;
		public static final int ExternalColor = 4;
		public static final int ExternalCorners = 8;
		public static final int GradientList = 16;
		public static final int InternalLine = 32;
		public static final int InternalRect = 64;
		public static final int InternalRectExtra = 128;
		public static final int InternalRectObj = 256;
		public static final int MaskExternal = 512;
		public static final int MaskScale = 1024;

		public int mValue;

		/**
		 * 0 means no options are set.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PainterFlags value)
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
		 * Bitwise AND of the two values: with a holding BorderColor|GradientList (18) and b
		 * holding GradientList (16), and gives 16, and isNotEqual of that against an Underlying of
		 * 0 is true, showing the option is set.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }

		public boolean isFlagsEnum()
		{
			return true;
		}
	}
}
