package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * How the end of a line is drawn. Flat, Square and Round map to Java2D's BasicStroke caps; the anchors are drawn as shapes at the end point.
 */
public enum LineCap
{
	Flat(0),
	Square(1),
	Round(2),
	Triangle(3),
	NoAnchor(16),
	SquareAnchor(17),
	RoundAnchor(18),
	DiamondAnchor(19),
	ArrowAnchor(20),
	Custom(255),
	AnchorMask(240);

	private LineCap(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	public static Underlying getUnderlyingValue(LineCap value) { return value.mUnderlyingValue; }

	public static LineCap getEnumValue(Underlying value) { return (LineCap) value.getJavaEnum(); }

	/**
	 * The numeric value of a LineCap member, as the drawing code stores and compares it.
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

		public Underlying(LineCap value)
		{
			mValue = value.mUnderlyingValue.mValue;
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
			for (LineCap e : LineCap.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * The one member with this value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			EnumSet<LineCap> set = EnumSet.noneOf(LineCap.class);
			for (LineCap e : LineCap.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if (v == mValue)
				{
					set.add(e);
				}
			}
			return set;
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

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromValue(LineCap value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		public static Underlying box(Underlying value) { return value.copy(); }
		public static Underlying box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			return new Underlying(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }

		/**
		 * Maps the holder to the API enum com.belnevo.LineCap, which carries the same numeric values.
		 */
		public static class Resolver
		{
			public static com.belnevo.LineCap toLineCap(Underlying value) { return com.belnevo.LineCap.getEnumValue(value.mValue); }
			public static com.belnevo.LineCap getEnumValue(Underlying value) { return com.belnevo.LineCap.getEnumValue(value.mValue); }
			public static Underlying fromApi(com.belnevo.LineCap value) { return new Underlying(com.belnevo.LineCap.getUnderlyingValue(value)); }
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
