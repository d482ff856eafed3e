/*
 * Defines four gauge placements, each paired with a mutable Underlying wrapper that holds its
 * integer (Top 0, Bottom 1, Center 2, Custom 3). Underlying supplies operator-style static methods
 * (bitwise, arithmetic and comparisons) over pairs of Underlying and Int32 operands, plus
 * conversions between raw values, single constants and EnumSets. Each constant owns one Underlying
 * instance, created in the enum constructor, and fromPosition hands out that same instance. Any
 * in-place change made through it therefore alters the constant's value everywhere. Most operators
 * build a new wrapper, while the assign and increment or decrement helpers change their first
 * argument.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public enum Position {
	Top(0),
	Bottom(1),
	Center(2),
	Custom(3);

	/**
	 * Final only as a reference: the wrapper's public mValue can still be changed, and every
	 * caller of fromPosition shares this object.
	 */
	public final Underlying mUnderlyingValue;

	Position(int i) {
		// The integer passed here is what every conversion below compares against, so changing a
		// constant's argument changes the results of toPosition and toPositions.
		mUnderlyingValue = new Underlying(i);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		/**
		 * These mirror the constructor arguments of the enum constants and have to be kept equal
		 * to them by hand.
		 */
		public static final int TopValue = 0;
		public static final int BottomValue = 1;
		public static final int CenterValue = 2;
		public static final int CustomValue = 3;
		/**
		 * Raw value; it can hold numbers that match no constant, such as 4 from plus(Center,
		 * Center), and only toPosition rejects those.
		 */
		public int mValue;

		public Underlying() {
			// A value of 0 corresponds to Top.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(Position value) {
			// Copies through copyFrom, so the new wrapper gets the constant's number without
			// sharing the constant's object.
			assign(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
			// The base copy runs first and then the number is taken over; src must be an
			// Underlying or the cast throws ClassCastException.
			super.copyFrom(src);
			mValue = ((Underlying) src).mValue;

			return this;
		}

		public Underlying assign(Underlying src) {
			return (Underlying) copyFrom(src);
		}

		public Underlying duplicate() {
			// Relies on memberwiseClone from the base type; duplicateEnum and duplicateValue both
			// route here.
			return (Underlying) memberwiseClone();
		}

		public static Underlying assign(Underlying obj1, Underlying src) {
			// Mutates obj1 in place and returns a separate duplicate, so the caller ends up with
			// both the changed original and an independent copy.
			obj1.mValue = src.mValue;
			return obj1.duplicate();
		}

		public static Underlying bitAnd(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue & obj2.mValue);
		}

		public static Underlying bitOr(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue | obj2.mValue);
		}

		/**
		 * Same bitwise AND as bitAnd; and and or here work on bits, not on truth values. For
		 * example, Custom (3) and Bottom (1) gives 1.
		 */
		public static Underlying and(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue & obj2.mValue);
		}

		public static Underlying or(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue | obj2.mValue);
		}

		public static Underlying xor(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue ^ obj2.mValue);
		}

		public static Underlying plus(Underlying obj1, Underlying obj2) {
			// Plain int addition with Java's overflow wrap-around, and the sum is not checked
			// against the constants. For example, Bottom plus Center gives 3, the same value as
			// Custom.
			return new Underlying(obj1.mValue + obj2.mValue);
		}

		public static Underlying minus(Underlying obj1, Underlying obj2) {
			return new Underlying(obj1.mValue - obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue == obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue != obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue <= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue >= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue < obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue > obj2.mValue);
		}

		public static Underlying postIncrement(Underlying obj) {
			// Returns the old value and bumps the argument: a wrapper holding 2 yields 2 and is
			// left at 3. If the argument came from fromPosition, the enum constant itself changes.
			return new Underlying(obj.mValue++);
		}

		public static Underlying preIncrement(Underlying obj) {
			// Bumps first and returns the new value, so a wrapper holding 2 becomes 3 and 3 is
			// returned.
			return new Underlying(++obj.mValue);
		}

		public static Underlying postDecrement(Underlying obj) {
			return new Underlying(obj.mValue--);
		}

		public static Underlying preDecrement(Underlying obj) {
			return new Underlying(--obj.mValue);
		}

		public static Underlying assign(Underlying obj1, com.belnevo.sfxnet.System.Int32 src) {
			// Same in-place-then-duplicate pattern as the Underlying overload, with the number
			// taken from an Int32.
			obj1.mValue = src.mValue;
			return obj1.duplicate();
		}

		public static Underlying bitAnd(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue & obj2.mValue);
		}

		public static Underlying bitOr(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue | obj2.mValue);
		}

		public static Underlying and(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue & obj2.mValue);
		}

		public static Underlying or(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue | obj2.mValue);
		}

		public static Underlying xor(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue ^ obj2.mValue);
		}

		public static Underlying plus(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue + obj2.mValue);
		}

		public static Underlying minus(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new Underlying(obj1.mValue - obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue == obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue != obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue <= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue >= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue < obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying obj1, com.belnevo.sfxnet.System.Int32 obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue > obj2.mValue);
		}

		/**
		 * Here the Int32 is the object that is mutated and duplicated, which is why the result
		 * type is Int32.
		 */
		public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 obj1, Underlying src) {
			obj1.mValue = src.mValue;
			return obj1.duplicate();
		}

		public static com.belnevo.sfxnet.System.Int32 bitAnd(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			// With Int32 on the left, bitAnd and bitOr return Int32, while and, or, xor, plus and
			// minus return Underlying.
			return new com.belnevo.sfxnet.System.Int32(obj1.mValue & obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 bitOr(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Int32(obj1.mValue | obj2.mValue);
		}

		public static Underlying and(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new Underlying(obj1.mValue & obj2.mValue);
		}

		public static Underlying or(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new Underlying(obj1.mValue | obj2.mValue);
		}

		public static Underlying xor(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new Underlying(obj1.mValue ^ obj2.mValue);
		}

		public static Underlying plus(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new Underlying(obj1.mValue + obj2.mValue);
		}

		public static Underlying minus(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new Underlying(obj1.mValue - obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue == obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue != obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue <= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue >= obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue < obj2.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(com.belnevo.sfxnet.System.Int32 obj1, Underlying obj2) {
			return new com.belnevo.sfxnet.System.Boolean(obj1.mValue > obj2.mValue);
		}

		public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 obj) {
			return new Underlying(obj.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt(Underlying obj) {
			return new com.belnevo.sfxnet.System.Int32(obj.mValue);
		}

		public Underlying bitNot() {
			// Flips all 32 bits, so Top (0) becomes -1, which matches no constant.
			return new Underlying(~mValue);
		}

		public static Underlying bitNot(Underlying obj) {
			return new Underlying(~obj.mValue);
		}

		public boolean isFlags() {
			// Always false for this type.
			return false;
		}

		public static Underlying fromPosition(Position value) {
			// Returns the constant's own wrapper, not a copy; call duplicate before mutating it.
			return value.mUnderlyingValue;
		}

		public static Underlying fromPositions(java.util.EnumSet<Position> values) {
			// Starts at 0, so an empty set yields 0, which toPosition maps to Top.
			int value = 0;

			for (Position curValue : values) {
				// ORs the raw numbers. For example, {Bottom, Center} gives 1 | 2 = 3, the same
				// value as Custom.
				value |= curValue.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static Position toPosition(Underlying value) {
			// Linear scan in declaration order, where the first constant with an equal number
			// wins.
			for (Position curValue : Position.values()) {
				if (curValue.mUnderlyingValue.mValue == value.mValue) {
					return curValue;
				}
			}

			// Reached for any number that has no constant, such as 4 or -1, and getEnumValue
			// passes this exception on.
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the given value
		public static java.util.EnumSet<Position> toPositions(Underlying value) {
			Position[] values = Position.values();
			// Sorting an enum array uses declaration order, which here is also ascending value
			// order.
			java.util.Arrays.sort(values);
			java.util.EnumSet<Position> result = java.util.EnumSet.noneOf(Position.class);

			int currentValue = value.mValue;
			for (Position curValue : values) {
				// Top (0) always passes, since x & 0 == 0. Trace for 3: Top passes (3 left),
				// Bottom 1 passes (2 left), Center 2 passes (0 left) and Custom 3 fails against 0,
				// giving {Top, Bottom, Center}. For 0 the result is {Top}.
				if ((curValue.mUnderlyingValue.mValue & currentValue) == curValue.mUnderlyingValue.mValue) {
					// Removing matched bits means each later constant is tested only against the
					// bits that remain.
					currentValue -= curValue.mUnderlyingValue.mValue;
					result.add(curValue);
				}
			}

			return result;
		}

		public java.lang.Enum<?> getEnumValue() {
			// Throws IllegalArgumentException when mValue matches no constant.
			return toPosition(this);
		}

		public java.util.EnumSet<?> getEnumSet() {
			return toPositions(this);
		}

		/**
		 * This overload takes the library's Object type, so it is separate from
		 * java.lang.Object.equals, and Java collections do not use it.
		 */
		protected com.belnevo.sfxnet.System.Boolean equals(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			// Compares exact classes, so an instance of any subclass counts as unequal even when
			// it holds the same number.
			if (!obj.getClass().equals(Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			return new com.belnevo.sfxnet.System.Boolean((mValue == ((Underlying) obj).mValue));
		}

		protected Int32 getHashCode() {
			// Equal numbers produce equal hashes, which keeps this consistent with equals above.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Gauge();
		}

		public com.belnevo.sfxnet.System.Enum duplicateEnum() {
			return duplicate();
		}

		public com.belnevo.sfxnet.internal.CopyableValue duplicateValue() {
			return duplicate();
		}

	}

}
