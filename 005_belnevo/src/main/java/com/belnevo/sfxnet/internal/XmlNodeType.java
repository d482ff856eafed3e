/*
 * Lists the node kinds an XmlReader reports, with their .NET numbers, which skip values such as 5
 * and 6, and pairs each member with an Underlying holder. Underlying stores the raw int, maps it
 * back to a member by a linear search, and compares and hashes by that int alone, so two holders
 * with the same number are equal whichever member they came from.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The kind of node an XmlReader stands on (.NET's System.Xml.XmlNodeType).
 */
public enum XmlNodeType
{
	None(0),
	Element(1),
	Attribute(2),
	Text(3),
	CDATA(4),
	ProcessingInstruction(7),
	Comment(8),
	Whitespace(13),
	EndElement(15);

	private XmlNodeType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * The numeric value of an XmlNodeType member.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Public and writable, so any int can be stored here, including one no member has.
		 */
		public int mValue;

		public Underlying()
		{
			// Zero is the None member.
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
		 * The member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (XmlNodeType e : XmlNodeType.values())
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
			// Goes through getJavaEnum, so an unmapped value throws here too; otherwise the set
			// holds exactly one member.
			return EnumSet.of((XmlNodeType) getJavaEnum());
		}

		@Override
		public boolean isFlags() { return false; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// Only another Underlying with the same int is equal; an object of any other type
			// gives false.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Xml();
		}
	}
}
