package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

/**
 * .NET's System.TypeCode: the kind of a value (ObjectType, DateTimeType and StringType are the names some parts use for Object, DateTime and String).
 */
public enum TypeCode
{
	Empty(0),
	Object(1),
	DBNull(2),
	Boolean(3),
	Char(4),
	SByte(5),
	Byte(6),
	Int16(7),
	UInt16(8),
	Int32(9),
	UInt32(10),
	Int64(11),
	UInt64(12),
	Single(13),
	Double(14),
	Decimal(15),
	DateTime(16),
	String(18),
	ObjectType(1),
	DateTimeType(16),
	StringType(18);

	TypeCode(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	/** The mutable numeric value of a member. */
	public static class TypeCodeValue extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public TypeCodeValue()
		{
		}

		public TypeCodeValue(int value)
		{
			mValue = value;
		}

		public TypeCodeValue(TypeCode member)
		{
			mValue = member.mUnderlyingValue.mValue;
		}

		@Override
		public TypeCodeValue getRawValue()
		{
			return (TypeCodeValue) cloneSafely();
		}

		/** The first member with this value; null when none has it. */
		@Override
		public TypeCode getJavaEnum()
		{
			for (TypeCode m : TypeCode.values())
			{
				if (m.mUnderlyingValue.mValue == mValue)
				{
					return m;
				}
			}
			return null;
		}

		/** The members whose bits are all set in this value (a zero member only when the value is zero). */
		@Override
		public EnumSet<TypeCode> getEnumSet()
		{
			EnumSet<TypeCode> set = EnumSet.noneOf(TypeCode.class);
			for (TypeCode m : TypeCode.values())
			{
				int v = m.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
				{
					set.add(m);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		@Override
		public com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Object obj)
		{
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof TypeCodeValue && ((TypeCodeValue) obj).mValue == mValue);
		}

		@Override
		protected com.belnevo.sfxnet.System.Int32 getHash()
		{
			return new com.belnevo.sfxnet.System.Int32(mValue);
		}
	}

	/** The holder under the name most callers write; TypeCodeValue is the same holder under the runtime's own name. */
	public static class Underlying extends TypeCodeValue
	{
		private static final long serialVersionUID = 1L;

		public Underlying()
		{
		}

		public Underlying(int value)
		{
			super(value);
		}

		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean opEquals(Underlying a, Underlying b)
		{
			return equal(a, b);
		}

		public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying a, Underlying b)
		{
			return equal(a, b);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b)
		{
			return equal(a, b);
		}

		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value)
		{
			return new com.belnevo.sfxnet.System.Int32(value.mValue);
		}
	}
}
