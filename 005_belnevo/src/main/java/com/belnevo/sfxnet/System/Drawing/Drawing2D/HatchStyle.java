/*
 * Fixed hatch patterns, each tied to an Underlying holder of its int value. The values run from 0
 * to 52 in declaration order with no gaps or repeats. Drawing code stores and compares the
 * holders. getJavaEnum and getEnumSet turn a holder back into a member by scanning values(), and
 * Resolver converts between holders and the API enum by number. The box, unbox and fromInt methods
 * move values between holders, Int32 and Java numbers.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The 8x8 patterns of a hatch brush (HatchBrush draws each as a tile of fore- and background colour).
 */
public enum HatchStyle
{
	Horizontal(0),
	Vertical(1),
	ForwardDiagonal(2),
	BackwardDiagonal(3),
	Cross(4),
	DiagonalCross(5),
	Percent05(6),
	Percent10(7),
	Percent20(8),
	Percent25(9),
	Percent30(10),
	Percent40(11),
	Percent50(12),
	Percent60(13),
	Percent70(14),
	Percent75(15),
	Percent80(16),
	Percent90(17),
	LightDownwardDiagonal(18),
	LightUpwardDiagonal(19),
	DarkDownwardDiagonal(20),
	DarkUpwardDiagonal(21),
	WideDownwardDiagonal(22),
	WideUpwardDiagonal(23),
	LightVertical(24),
	LightHorizontal(25),
	NarrowVertical(26),
	NarrowHorizontal(27),
	DarkVertical(28),
	DarkHorizontal(29),
	DashedDownwardDiagonal(30),
	DashedUpwardDiagonal(31),
	DashedHorizontal(32),
	DashedVertical(33),
	SmallConfetti(34),
	LargeConfetti(35),
	ZigZag(36),
	Wave(37),
	DiagonalBrick(38),
	HorizontalBrick(39),
	Weave(40),
	Plaid(41),
	Divot(42),
	DottedGrid(43),
	DottedDiamond(44),
	Shingle(45),
	Trellis(46),
	Sphere(47),
	SmallGrid(48),
	SmallCheckerBoard(49),
	LargeCheckerBoard(50),
	OutlinedDiamond(51),
	SolidDiamond(52);

	/**
	 * Each member builds its own holder, so no two members share one.
	 */
	private HatchStyle(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Returns the member's own holder, not a copy. Writing mValue through the result changes what
	 * later lookups compare against, so callers that need an independent value call copy on it.
	 */
	public static Underlying getUnderlyingValue(HatchStyle value) { return value.mUnderlyingValue; }

	/**
	 * Goes through getJavaEnum, so a holder whose value is 53 or negative throws
	 * IllegalArgumentException.
	 */
	public static HatchStyle getEnumValue(Underlying value) { return (HatchStyle) value.getJavaEnum(); }

	/**
	 * The numeric value of a HatchStyle member, as the drawing code stores and compares it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		/**
		 * The default of 0 is Horizontal.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the member's int at this moment; the new holder does not follow later changes to
		 * the member's holder.
		 */
		public Underlying(HatchStyle value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			// Runs after the base class's clone work, so the clone ends with the source's value.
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
			// A linear scan over the 53 members. For example, mValue 12 returns Percent50 on the
			// thirteenth check. Because the values are distinct, the first match is the only one.
			for (HatchStyle e : HatchStyle.values())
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
			// Unlike getJavaEnum, an unknown value does not throw here: it gives an empty set. A
			// known value gives a set of one member.
			EnumSet<HatchStyle> set = EnumSet.noneOf(HatchStyle.class);
			for (HatchStyle e : HatchStyle.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if (v == mValue)
				{
					set.add(e);
				}
			}
			return set;
		}

		/**
		 * Members are single patterns, not bit flags, which is why getEnumSet matches by equality
		 * and never by bit tests.
		 */
		@Override
		public boolean isFlags() { return false; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// Only another Underlying can be equal. An Int32 holding the same number gives false.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		/**
		 * The hash is the value itself, which agrees with equalsBoxed.
		 */
		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromInt32(Int32 value) { return fromInt(value); }
		public static Underlying fromValue(HatchStyle value) { return new Underlying(value); }
		public static Underlying fromValue(int value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		public static Int32 toInt32(Underlying value) { return new Int32(value.mValue); }
		public static com.belnevo.sfxnet.System.Object box(Underlying value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			// The checks run in order. An Underlying is copied, an Int32 is unwrapped, and
			// anything else is cast to Number: Long 40 gives Weave's value, Double 12.7 truncates
			// to 12 (Percent50), a String throws ClassCastException and null throws
			// NullPointerException.
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			return new Underlying(((Number) value).intValue());
		}
		/**
		 * Compares only the ints; a null argument throws NullPointerException.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }

		/**
		 * Maps the holder to the API enum com.belnevo.HatchStyle, which carries the same numeric values.
		 */
		public static class Resolver
		{
			/**
			 * Both methods do the same thing and rely on the API enum using the same numbers. A
			 * number that enum lacks is handled by com.belnevo.HatchStyle.getEnumValue, not here.
			 */
			public static com.belnevo.HatchStyle getEnumValue(Underlying value) { return com.belnevo.HatchStyle.getEnumValue(value.mValue); }
			public static com.belnevo.HatchStyle getApiEnumValue(Underlying value) { return com.belnevo.HatchStyle.getEnumValue(value.mValue); }
			public static Underlying fromApi(com.belnevo.HatchStyle value) { return new Underlying(com.belnevo.HatchStyle.getUnderlyingValue(value)); }
		}

		/**
		 * Creates a new System_Drawing assembly object on each call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
