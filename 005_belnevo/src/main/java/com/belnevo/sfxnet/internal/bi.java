package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's MouseButtons under the name the desktop chart tests a mouse event's button by: bv is
 * Left (0x100000), bu is Right (0x200000); a.i and a.j compare two for equality and inequality.
 */
public enum bi
{
	bv(0x100000),
	bu(0x200000);

	private bi(int value)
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
			for (bi e : bi.values())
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

		public static Boolean i(a x, a y) { return new Boolean(x.mValue == y.mValue); }
		public static Boolean j(a x, a y) { return new Boolean(x.mValue != y.mValue); }
	}
}
