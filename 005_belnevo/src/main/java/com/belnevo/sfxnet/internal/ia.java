package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's SeekOrigin, where a stream seek (nx.a) counts from: jo is Begin (0); a holder (a) may
 * also carry Current (1) or End (2).
 */
public enum ia
{
	jo(0);

	private ia(int value)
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
			for (ia e : ia.values())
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

		public a ki() { return (a) cloneSafely(); }
	}
}
