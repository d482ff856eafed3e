package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of TrackPopMenuEnum, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Annotation.TrackPopMenuEnum.
 */
public enum TrackPopMenuEnum
{
	CenterAlign(0),
	LeftAlign(1),
	RightAlign(2),
	BottomAlign(3),
	TopAlign(4),
	VCenterAlign(5),
	NoNotify(6),
	ReturnCmd(7),
	LeftButton(8),
	RightButton(9),
	HornegAnimation(10),
	HorPosAnimation(11),
	NoAnimation(12),
	VerNegAnimation(13),
	VerPosAnimation(14);

	public final Underlying mUnderlyingValue;

	TrackPopMenuEnum(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int CenterAlign = 0;
		public static final int LeftAlign = 1;
		public static final int RightAlign = 2;
		public static final int BottomAlign = 3;
		public static final int TopAlign = 4;
		public static final int VCenterAlign = 5;
		public static final int NoNotify = 6;
		public static final int ReturnCmd = 7;
		public static final int LeftButton = 8;
		public static final int RightButton = 9;
		public static final int HornegAnimation = 10;
		public static final int HorPosAnimation = 11;
		public static final int NoAnimation = 12;
		public static final int VerNegAnimation = 13;
		public static final int VerPosAnimation = 14;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying copy() { return new Underlying(mValue); }
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(TrackPopMenuEnum value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (TrackPopMenuEnum c : TrackPopMenuEnum.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<TrackPopMenuEnum> set = EnumSet.noneOf(TrackPopMenuEnum.class);
			for (TrackPopMenuEnum c : TrackPopMenuEnum.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
