package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Key codes and modifier bits of the desktop controls (.NET's Keys): the low 16 bits are the
 * virtual-key code (the same numbers java.awt.event.KeyEvent uses), Shift and Control are bits
 * above them.
 */
public enum ConversionHelper
{
	Enter(13),
	Escape(27),
	PageUp(33),
	PageDown(34),
	End(35),
	Home(36),
	Left(37),
	Up(38),
	Right(39),
	Down(40),
	Shift(65536),
	Control(131072);

	private ConversionHelper(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * The numeric value of a key with its modifier bits, as the controls pass and compare it.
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

		/**
		 * The first member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (ConversionHelper e : ConversionHelper.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * The members whose bits are all set in the value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			EnumSet<ConversionHelper> set = EnumSet.noneOf(ConversionHelper.class);
			for (ConversionHelper e : ConversionHelper.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if ((mValue & v) == v)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return true; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
		}
	}
}
