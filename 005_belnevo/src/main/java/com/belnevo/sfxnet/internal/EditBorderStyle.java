package com.belnevo.sfxnet.internal;

/**
 * The border of a text box, numbered as Windows Forms numbers BorderStyle: None, a FixedSingle line
 * or a Fixed3D (sunken) frame.
 */
public enum EditBorderStyle
{
	None(0),
	FixedSingle(1),
	Fixed3D(2);

	private EditBorderStyle(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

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
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (EditBorderStyle e : EditBorderStyle.values())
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
