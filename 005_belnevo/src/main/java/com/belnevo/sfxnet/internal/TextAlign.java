/*
 * Each member keeps its number in an Underlying holder, the form the runtime's Enum works with,
 * and getJavaEnum maps a held number back to its member.
 */
package com.belnevo.sfxnet.internal;

/**
 * How a text box aligns its text, numbered as Windows Forms numbers HorizontalAlignment: Left,
 * Right or Center.
 */
public enum TextAlign
{
	Left(0),
	Right(1),
	Center(2);

	private TextAlign(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it is public and can be changed.
	 */
	public final Underlying mUnderlyingValue;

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
			// The number is copied after the base clone step, so the clone stands for the same
			// member.
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			// A linear search over the members; for example, 2 returns Center, while 3 or -1
			// matches none and throws.
			for (TextAlign e : TextAlign.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}
	}
}
