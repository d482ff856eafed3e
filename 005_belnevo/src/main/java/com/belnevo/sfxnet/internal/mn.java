package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's ControlStyles under the name the desktop chart's controls (df) set their styles by, with
 * .NET's values: pT ContainerControl, pU Selectable, pV UserPaint, pW Opaque, pX ResizeRedraw,
 * pY StandardClick, pZ AllPaintingInWmPaint, qb StandardDoubleClick. a.e combines two, on() is a
 * copy of the holder.
 */
public enum mn
{
	pT(1),
	pU(512),
	pV(2),
	pW(4),
	pX(16),
	pY(256),
	pZ(8192),
	qb(4096);

	private mn(int value)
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
		 * The member with this value; a combination no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (mn e : mn.values())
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

		public a on() { return new a(mValue); }

		public static a e(a x, a y) { return new a(x.mValue | y.mValue); }
	}
}
