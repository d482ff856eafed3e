package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Where a stream seek counts from (.NET's System.IO.SeekOrigin): the start, the current position or
 * the end, with the values of DataStream.SEEK_BEGIN, SEEK_CURRENT and SEEK_END.
 */
public enum SeekOrigin
{
	Begin(0),
	Current(1),
	End(2);

	// The spellings the desktop (BEGIN) and the version-7 server (begin) write.
	public static final SeekOrigin BEGIN = Begin;
	public static final SeekOrigin begin = Begin;

	private SeekOrigin(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * The numeric value of a SeekOrigin member.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public Underlying getRawValue() { return (Underlying) cloneSafely(); }

		public Underlying copy() { return getRawValue(); }

		public Underlying getValue() { return getRawValue(); }

		/**
		 * The member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (SeekOrigin e : SeekOrigin.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		@Override
		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of((SeekOrigin) getJavaEnum());
		}

		@Override
		public boolean isFlags() { return false; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.mscorlib();
		}
	}
}
