package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of AnnObjCustCmd, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.desktop.annotation.AnnObjCustCmd.
 */
public enum AnnObjCustCmd
{
	RIGHT_CLICK(0);

	public final Underlying mUnderlyingValue;

	AnnObjCustCmd(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int RIGHT_CLICK = 0;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(AnnObjCustCmd value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (AnnObjCustCmd c : AnnObjCustCmd.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<AnnObjCustCmd> set = EnumSet.noneOf(AnnObjCustCmd.class);
			for (AnnObjCustCmd c : AnnObjCustCmd.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
