package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's FrameStyle under the name the desktop chart uses, how lp draws a reversible frame: hl is
 * Dashed (0); a holder (a) may also carry Thick (1).
 */
public enum gb
{
	hl(0);

	private gb(int value)
	{
		mUnderlyingValue = new a(value);
	}

	public final a mUnderlyingValue;

	public static class a extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public a()
		{
			this(0);
		}

		public a(int value)
		{
			mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			mValue = ((a) obj).mValue;
			return this;
		}

		/**
		 * The member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (gb e : gb.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		@Override
		public Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			return new Boolean(obj instanceof a && ((a) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public a oR() { return (a) cloneSafely(); }
	}
}
