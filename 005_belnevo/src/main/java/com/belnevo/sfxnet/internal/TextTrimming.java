package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * How text that does not fit its box is cut, numbered as GDI+ numbers StringTrimming: None,
 * at a Character, at a Word, or with an ellipsis after a character, after a word, or in the
 * middle of a path.
 */
public enum TextTrimming
{
	None(0),
	Character(1),
	Word(2),
	EllipsisCharacter(3),
	EllipsisWord(4),
	EllipsisPath(5);

	private TextTrimming(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/**
	 * The numeric value of a TextTrimming member, as axes store it and property bags exchange it.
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

		/**
		 * The member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (TextTrimming e : TextTrimming.values())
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
			EnumSet<TextTrimming> set = EnumSet.noneOf(TextTrimming.class);
			for (TextTrimming e : TextTrimming.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return false; }

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static int toInt(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
