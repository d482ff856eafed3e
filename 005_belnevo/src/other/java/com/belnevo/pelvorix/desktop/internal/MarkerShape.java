/*
 * Maps thirteen marker shapes to the numbers 0 through 12 and wraps each number in a mutable
 * Underlying that extends the sfxnet Enum type. Every constant owns one Underlying, created in its
 * private constructor; of() returns it and toShape() turns a number back into a constant by
 * scanning values(). Static overloads apply bitwise, arithmetic and comparison operators to any
 * mix of Underlying and Int32 operands by reading their mValue fields. fromSet folds an EnumSet
 * into one OR-ed int and toSet splits an int back into a set by subtracting matched numbers in
 * ascending order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * Constants are listed in numeric order, so ordinal and value agree for each one, from None 0 to
 * Many 12.
 */
public enum MarkerShape {
	None(0),
	Rect(1),
	Circle(2),
	Triangle(3),
	Diamond(4),
	Marble(5),
	HorizontalLine(6),
	VerticalLine(7),
	Cross(8),
	InvertedTriangle(9),
	X(10),
	Picture(11),
	Many(12);

	/**
	 * The number lives in the public field mValue, which the operator methods read directly and
	 * which the increment, decrement and assign methods overwrite.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public int mValue;

		/**
		 * Starts at 0, the number of None.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies the constant's number through assign(), so the base class step in a() runs before
		 * mValue is set.
		 */
		public Underlying(MarkerShape value) {
			assign(value.mUnderlyingValue);
		}

		/**
		 * Same numbers as the enum constructors; being static final ints with literal values, they
		 * work as switch labels.
		 */
		public static final int None = 0;
		public static final int Rect = 1;
		public static final int Circle = 2;
		public static final int Triangle = 3;
		public static final int Diamond = 4;
		public static final int Marble = 5;
		public static final int HorizontalLine = 6;
		public static final int VerticalLine = 7;
		public static final int Cross = 8;
		public static final int InvertedTriangle = 9;
		public static final int X = 10;
		public static final int Picture = 11;
		public static final int Many = 12;

		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object right) {
			super.a(right);
			// When right is not an Underlying this cast throws ClassCastException after the base
			// a() has run.
			mValue = ((Underlying)right).mValue;
			return this;
		}

		public Underlying assign(Underlying right) {
			return (Underlying)a(right);
		}

		public Underlying copy() {
			// Casts whatever qm() returns, so a result of another type would throw
			// ClassCastException here.
			return (Underlying)qm();
		}

		/**
		 * Sets left in place and returns copy() of it rather than left: assigning Cross 8 onto
		 * None leaves left at 8.
		 */
		public static Underlying assign(Underlying left, Underlying right) {
			left.mValue = right.mValue;
			return left.copy();
		}

		/**
		 * and matches bitAnd and or matches bitOr; Marble 5 & Circle 2 gives 0, Marble 5 | Circle
		 * 2 gives 7.
		 */
		public static Underlying and(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying or(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying bitAnd(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying bitOr(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying xor(Underlying left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		/**
		 * Results use Java int arithmetic and may name no shape: Picture 11 + Many 12 gives 23.
		 */
		public static Underlying add(Underlying left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Underlying left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		/**
		 * Compares numbers only and returns the outcome as an sfxnet Boolean.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		/**
		 * Mutates the argument: with right at Rect 1, this returns 1 and leaves right at 2;
		 * preIncrement returns the new 2.
		 */
		public static Underlying postIncrement(Underlying right) {
			return new Underlying(right.mValue++);
		}

		public static Underlying preIncrement(Underlying right) {
			return new Underlying(++right.mValue);
		}

		/**
		 * Decrementing None 0 gives -1, which toShape rejects.
		 */
		public static Underlying postDecrement(Underlying right) {
			return new Underlying(right.mValue--);
		}

		public static Underlying preDecrement(Underlying right) {
			return new Underlying(--right.mValue);
		}

		public static Underlying assign(Underlying left, Int32 right) {
			left.mValue = right.mValue;
			return left.copy();
		}

		public static Underlying and(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying or(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying bitAnd(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying bitOr(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying xor(Underlying left, Int32 right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		public static Underlying add(Underlying left, Int32 right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Underlying left, Int32 right) {
			return new Underlying(left.mValue - right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		/**
		 * Int32-first overloads split their return types: assign, and, or give an Int32, the rest
		 * an Underlying.
		 */
		public static Int32 assign(Int32 left, Underlying right) {
			left.mValue = right.mValue;
			return left.copy();
		}

		public static Int32 and(Int32 left, Underlying right) {
			return new Int32(left.mValue & right.mValue);
		}

		public static Int32 or(Int32 left, Underlying right) {
			return new Int32(left.mValue | right.mValue);
		}

		public static Underlying bitAnd(Int32 left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying bitOr(Int32 left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying xor(Int32 left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		public static Underlying add(Int32 left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Int32 left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		/**
		 * Takes any int unchecked; 13 yields an Underlying that toShape throws on.
		 */
		public static Underlying fromInt32(Int32 value) {
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value) {
			return new Int32(value.mValue);
		}

		/**
		 * Complements the bits into a new object without touching this; Rect 1 becomes -2.
		 */
		public Underlying not() {
			return new Underlying(~mValue);
		}

		public static Underlying not(Underlying right) {
			return new Underlying(~right.mValue);
		}

		public boolean e() {
			return false;
		}

		/**
		 * Hands back the constant's own instance, so repeated calls for one shape return the same
		 * object.
		 */
		public static Underlying of(MarkerShape value) {
			return value.mUnderlyingValue;
		}

		/**
		 * Numbers overlap in their bits, so {Rect, Circle} folds to 1 | 2 = 3, the same as
		 * Triangle; an empty set gives 0.
		 */
		public static Underlying fromSet(java.util.EnumSet<MarkerShape> set) {
			int intValue = 0;
			for (MarkerShape e : set) {
				intValue |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(intValue);
		}

		/**
		 * Returns the first constant whose number equals underlying's, else throws
		 * IllegalArgumentException.
		 */
		public static MarkerShape toShape(Underlying underlying) {
			for (MarkerShape e : MarkerShape.values()) {
				if (e.mUnderlyingValue.mValue != underlying.mValue) continue;
				return e;
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<MarkerShape> toSet(Underlying underlying) {
			MarkerShape[] orderedValues = MarkerShape.values();
			// Sorting by ordinal is ascending by number here, so smaller shapes are tested first
			// and subtraction removes their bits before larger ones are checked.
			java.util.Arrays.sort(orderedValues);
			java.util.EnumSet<MarkerShape> retValue = java.util.EnumSet.noneOf(MarkerShape.class);
			int intValue = underlying.mValue;
			for (MarkerShape e : orderedValues) {
				// None's 0 always passes, so None is in every set; for 12 the loop adds None,
				// skips 1 to 3, adds Diamond 4 (leaving 8), adds Cross 8 (leaving 0) and skips the
				// rest.
				if ((e.mUnderlyingValue.mValue & intValue) != e.mUnderlyingValue.mValue) continue;
				intValue -= e.mUnderlyingValue.mValue;
				retValue.add(e);
			}
			return retValue;
		}

		@Override
		public Enum<?> f() {
			// Delegates to toShape, so a number with no shape throws.
			return toShape(this);
		}

		@Override
		public java.util.EnumSet<?> g() {
			// Delegates to toSet, which always includes None.
			return toSet(this);
		}

		@Override
		protected com.belnevo.sfxnet.System.Boolean b(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// Exact class match is required, so a subclass or an Int32 with the same number is
			// unequal.
			if (!obj.getClass().equals(Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
		}

		@Override
		protected Int32 h() {
			// The class hash is fixed within a run, so instances whose numbers differ by one hash
			// one apart, and equal numbers hash alike.
			int hash = Underlying.class.hashCode();
			return new Int32(hash + mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			// Creates a fresh assembly object on every call.
			return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum i() {
			return copy();
		}

		@Override
		public com.belnevo.sfxnet.internal.gk typedCopy() {
			return copy();
		}

	}

	/**
	 * Assigned once in the constructor; the reference is final, yet its mValue can still be
	 * rewritten by the mutating statics.
	 */
	public final Underlying mUnderlyingValue;

	private MarkerShape(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}
