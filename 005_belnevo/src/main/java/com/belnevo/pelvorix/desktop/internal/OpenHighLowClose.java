/*
 * Pairs an enum of four price points with a mutable int wrapper, Underlying, that extends the
 * sfxnet Enum type so each value can also be handled as a plain number. Each constant builds one
 * Underlying in its private constructor and keeps it in mUnderlyingValue; of() hands that instance
 * out, and toCloseValue() maps a number back to a constant by linear search. The many static
 * overloads combine Underlying and Int32 operands only through their mValue fields and wrap the
 * result in a new object. fromSet and toSet convert between an EnumSet and a single OR-ed int.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * Declaration order matches the numbers passed in, so each constant's ordinal equals its value,
 * running Low 0 to High 3.
 */
public enum OpenHighLowClose {
	Low(0),
	Open(1),
	Close(2),
	High(3);

	/**
	 * Keeps the number in the public, mutable mValue; every operation reads it straight from its
	 * operands, and only the increment, decrement and assign methods write to it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public int mValue;

		/**
		 * A default instance holds 0, which toCloseValue maps to Low.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * The field starts at 0, then assign() goes through a(), which runs the base step before
		 * copying the number from the constant's own instance.
		 */
		public Underlying(OpenHighLowClose value) {
			assign(value.mUnderlyingValue);
		}

		/**
		 * These equal the numbers given to the enum constructors and are constant expressions, so
		 * they can serve as switch labels.
		 */
		public static final int Low = 0;
		public static final int Open = 1;
		public static final int Close = 2;
		public static final int High = 3;

		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object right) {
			super.a(right);
			// The cast throws ClassCastException when right is any other type, and by then super.a
			// has already run.
			mValue = ((Underlying)right).mValue;
			return this;
		}

		public Underlying assign(Underlying right) {
			return (Underlying)a(right);
		}

		public Underlying copy() {
			return (Underlying)cloneSafely();
		}

		/**
		 * Writes right's number into left, then returns copy() of left rather than left; with left
		 * at 0 and right at 3, left ends at 3.
		 */
		public static Underlying assign(Underlying left, Underlying right) {
			left.mValue = right.mValue;
			return left.copy();
		}

		/**
		 * and and bitAnd give the same bitwise result, as do or and bitOr; for example Close 2 &
		 * High 3 gives 2.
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
		 * Plain int arithmetic, so sums wrap on overflow and may match no constant: High 3 + High
		 * 3 gives 6.
		 */
		public static Underlying add(Underlying left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Underlying left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		/**
		 * Comparisons look only at the numbers and wrap the outcome in an sfxnet Boolean.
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
		 * Changes the argument itself: with right at 1, this returns a new Underlying holding 1
		 * and leaves right at 2, while preIncrement would return 2.
		 */
		public static Underlying postIncrement(Underlying right) {
			return new Underlying(right.mValue++);
		}

		public static Underlying preIncrement(Underlying right) {
			return new Underlying(++right.mValue);
		}

		/**
		 * From Low 0 this leaves right at -1, a number toCloseValue rejects.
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
		 * With an Int32 on the left, assign, and and or return an Int32, while bitAnd, bitOr, xor,
		 * add and subtract return an Underlying.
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
		 * Any int is accepted without a range check; 7 builds an Underlying that toCloseValue
		 * rejects.
		 */
		public static Underlying fromInt32(Int32 value) {
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value) {
			return new Int32(value.mValue);
		}

		/**
		 * Bitwise complement into a new object, leaving this unchanged; Open 1 becomes -2.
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
		 * Returns the instance the constant holds, so every call for the same constant gives the
		 * same object.
		 */
		public static Underlying of(OpenHighLowClose value) {
			return value.mUnderlyingValue;
		}

		/**
		 * An empty set gives 0; because the numbers share bits, {Open, Close} gives 1 | 2 = 3, the
		 * same as High.
		 */
		public static Underlying fromSet(java.util.EnumSet<OpenHighLowClose> set) {
			int intValue = 0;
			for (OpenHighLowClose e : set) {
				intValue |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(intValue);
		}

		/**
		 * Throws IllegalArgumentException when no constant has the number, for example 4 or -1.
		 */
		public static OpenHighLowClose toCloseValue(Underlying underlying) {
			for (OpenHighLowClose e : OpenHighLowClose.values()) {
				if (e.mUnderlyingValue.mValue != underlying.mValue) continue;
				return e;
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<OpenHighLowClose> toSet(Underlying underlying) {
			OpenHighLowClose[] orderedValues = OpenHighLowClose.values();
			// Enum arrays sort by ordinal, which here equals the number, so the loop walks upward
			// from 0; subtracting each matched number stops its bits from matching a later
			// constant.
			java.util.Arrays.sort(orderedValues);
			java.util.EnumSet<OpenHighLowClose> retValue = java.util.EnumSet.noneOf(OpenHighLowClose.class);
			int intValue = underlying.mValue;
			for (OpenHighLowClose e : orderedValues) {
				// A zero number always passes, so Low is in every result; for 3 the loop adds Low,
				// Open (leaving 2) and Close (leaving 0), then skips High.
				if ((e.mUnderlyingValue.mValue & intValue) != e.mUnderlyingValue.mValue) continue;
				intValue -= e.mUnderlyingValue.mValue;
				retValue.add(e);
			}
			return retValue;
		}

		@Override
		public Enum<?> toEnum() {
			// Throws the same IllegalArgumentException as toCloseValue when the number matches no
			// constant.
			return toCloseValue(this);
		}

		@Override
		public java.util.EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		@Override
		public com.belnevo.sfxnet.System.Boolean equalTo(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// Only an object whose class is exactly Underlying can be equal, so an Int32 holding
			// the same number gives false.
			if (!obj.getClass().equals(Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
		}

		/**
		 * Equal values give the same sum, which keeps this consistent with equalTo. Overflow wraps and
		 * stays a valid hash.
		 */
		@Override
		protected Int32 getHash() {
			int hash = Underlying.class.hashCode();
			return new Int32(hash + mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			// Builds a new assembly object on each call.
			return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
		}

		/**
		 * Both this and typedCopy return copy(), so they yield the same kind of result.
		 */
		public com.belnevo.sfxnet.System.Enum i() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.gk typedCopy() {
			return copy();
		}

	}

	/**
	 * Set once per constant; final fixes the reference, but the mValue inside stays writable
	 * through the mutating statics.
	 */
	public final Underlying mUnderlyingValue;

	private OpenHighLowClose(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}
