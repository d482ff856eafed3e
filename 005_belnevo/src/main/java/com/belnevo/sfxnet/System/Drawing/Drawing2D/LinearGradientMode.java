/*
 * Gives each LinearGradientMode member a Value holder carrying its number, and maps between
 * members, holders, Int32 values and Java numbers. A member is looked up from a holder by scanning
 * values() in declaration order for a matching number. New holders come from the constructors,
 * from fromInt and box, or from cloneSafely, which finishCloneFrom completes by copying the number
 * over. Comparisons and the hash code go by the number alone.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The direction of a linear gradient across its rectangle.
 */
public enum LinearGradientMode
{
	Horizontal(0),
	Vertical(1),
	ForwardDiagonal(2),
	BackwardDiagonal(3);

	private LinearGradientMode(int value)
	{
		// getUnderlyingValue returns this holder itself, not a copy, so every caller shares it.
		mUnderlyingValue = new Value(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Value mUnderlyingValue;

	public static Value getUnderlyingValue(LinearGradientMode value) { return value.mUnderlyingValue; }

	public static LinearGradientMode getEnumValue(Value value) { return (LinearGradientMode) value.getJavaEnum(); }

	/**
	 * The numeric value of a LinearGradientMode member, as the drawing code stores and compares it.
	 */
	public static class Value extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Value()
		{
			// 0 is Horizontal, so a default holder reads back as that member.
			this(0);
		}

		public Value(int value)
		{
			mValue = value;
		}

		public Value(LinearGradientMode value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.finishCloneFrom(obj);
			// After the base copy, the number is taken from the source so the clone names the same
			// member.
			mValue = ((Value) obj).mValue;
			return this;
		}

		@Override
		public Value getRawValue() { return (Value) cloneSafely(); }

		public Value copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			// Example: mValue 3 runs past Horizontal, Vertical and ForwardDiagonal and returns
			// BackwardDiagonal; -1 falls through to the throw.
			for (LinearGradientMode e : LinearGradientMode.values())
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
			// A number outside 0 to 3 leaves the set empty rather than throwing.
			EnumSet<LinearGradientMode> set = EnumSet.noneOf(LinearGradientMode.class);
			for (LinearGradientMode e : LinearGradientMode.values())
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
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Value && ((Value) obj).mValue == mValue);
		}

		/**
		 * Equal holders give equal hashes, since both come from mValue alone.
		 */
		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Value fromInt(int value) { return new Value(value); }
		public static Value fromInt(Int32 value) { return new Value(value.mValue); }
		public static Value fromValue(LinearGradientMode value) { return new Value(value); }
		public static int toInt(Value value) { return value.mValue; }
		/**
		 * Returns a copy, not the argument, so a member's own holder never leaks out through box.
		 */
		public static com.belnevo.sfxnet.System.Object box(Value value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Value(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Value unbox(java.lang.Object value)
		{
			if (value instanceof Value) { return ((Value) value).copy(); }
			if (value instanceof Int32) { return new Value(((Int32) value).mValue); }
			// A Long 1L becomes Vertical via intValue. A non-number argument fails the cast with
			// ClassCastException, and null fails with NullPointerException.
			return new Value(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Value a, Value b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Value a, Value b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Value a, Value b) { return equal(a, b); }
		/**
		 * notEqual is the plain negation of equal and, like it, reads mValue from both arguments,
		 * so a null argument throws.
		 */
		public static com.belnevo.sfxnet.System.Boolean notEqual(Value a, Value b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Value a, Value b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Value a, Value b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Drawing();
		}
	}
}
