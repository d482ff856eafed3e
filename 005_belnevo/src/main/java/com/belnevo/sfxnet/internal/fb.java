package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's XmlNodeType, as the maps' SVG reader tests a node's kind (fr.dq()): ox is Element, oK is
 * Comment. A holder (a) can carry any of the XmlNodeType values (None 0 to Notation 12).
 */
public enum fb
{
	ox(1),
	oK(8);

	private fb(int value)
	{
		mUnderlyingValue = new a(value);
	}

	public final a mUnderlyingValue;

	/**
	 * The numeric value of an XmlNodeType; i compares two for equality, j for inequality.
	 */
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
			for (fb e : fb.values())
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
