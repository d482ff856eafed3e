package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * Pixel formats of a bitmap, with the values GDI+ gives them. Alpha and PAlpha are flags that
 * Bitmap.getFormat ORs onto a base format.
 */
public enum PixelFormatEnum
{
	Undefined(0),
	Format8bppIndexed(0x00030803),
	Format24bppRgb(0x00021808),
	Format32bppArgb(0x0026200A),
	Alpha(0x00040000),
	PAlpha(0x00080000);

	private PixelFormatEnum(int value)
	{
		mUnderlyingValue = new Value(value);
	}

	public final Value mUnderlyingValue;

	/**
	 * The numeric value of a pixel format, or of a base format with flags ORed onto it.
	 */
	public static class Value extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Value()
		{
			this(0);
		}

		public Value(int value)
		{
			mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			mValue = ((Value) obj).mValue;
			return this;
		}

		@Override
		public Value getRawValue()
		{
			return (Value) cloneSafely();
		}

		/**
		 * The member whose value is exactly mValue; a value with flags ORed on names none.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (PixelFormatEnum f : PixelFormatEnum.values())
			{
				if (f.mUnderlyingValue.mValue == mValue)
				{
					return f;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Every non-zero member all of whose bits are set in mValue.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			EnumSet<PixelFormatEnum> set = EnumSet.noneOf(PixelFormatEnum.class);
			for (PixelFormatEnum f : PixelFormatEnum.values())
			{
				int v = f.mUnderlyingValue.mValue;
				if (v != 0 && (mValue & v) == v)
				{
					set.add(f);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags()
		{
			return true;
		}
	}
}
