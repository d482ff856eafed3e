package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Keys under the name the desktop chart tests keys and modifiers by: re is Escape (27, the
 * same number java.awt.event.KeyEvent gives it), rj the Shift modifier bit (0x10000, as
 * ConversionHelper and df.ie() report it). a.d masks, a.i and a.j compare for equality and
 * inequality.
 */
public enum kh
{
	re(27),
	rj(0x10000);

	private kh(int value)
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
			for (kh e : kh.values())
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

		public static a d(a x, a y) { return new a(x.mValue & y.mValue); }
		public static Boolean i(a x, a y) { return new Boolean(x.mValue == y.mValue); }
		public static Boolean j(a x, a y) { return new Boolean(x.mValue != y.mValue); }
	}
}
