/*
 * Maps the error codes 0 and 25008 onto enum constants, each of which owns one Underlying object
 * holding its int in a public, mutable mValue. Underlying is the value form used with the sfxnet
 * System types. Its static methods apply a Java int operator to two wrappers, or to a wrapper and
 * an Int32, and return a fresh Underlying, Int32 or Boolean. Single codes convert through fromEnum
 * and toChartError, and bit sets through fromEnumSet and toEnumSet. The class constants None and
 * GeneratingFile repeat the constructor arguments, so changing a code means changing both.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ChartError {

	None(0),
	GeneratingFile(25008);

	/**
	 * Shared by every caller: fromEnum hands out this very object, so assign or the increment
	 * methods applied to it change the code this constant reports from then on.
	 */
	public final Underlying mUnderlyingValue;

	ChartError(int Value) {
		mUnderlyingValue = new ChartError.Underlying(Value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int None = 0;
		public static final int GeneratingFile = 25008;

		public int mValue;

		/**
		 * A default value is 0, which toChartError maps to None.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int newValue) {
			this.mValue = newValue;
		}

		/**
		 * Takes its code through copyFrom and setFrom, so the superclass part is set the same way
		 * as in an explicit copy.
		 */
		public Underlying(com.belnevo.pelvorix.server.internal.Internal.ChartError value) {
			copyFrom(value.mUnderlyingValue);
		}

		/**
		 * The cast throws ClassCastException when source is not an Underlying, so only same-type
		 * copies succeed.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object setFrom(com.belnevo.sfxnet.System.Object source) {
			super.setFrom(source);
			this.mValue = ((Underlying) source).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying source) {
			return (Underlying) setFrom((com.belnevo.sfxnet.System.Object) source);
		}

		public Underlying copy() {
			return (Underlying) cloneValue();
		}

		/**
		 * Overwrites target in place, then returns copy() of it, so the caller gets a separate
		 * object while target keeps the new value.
		 */
		public static Underlying assign(Underlying target, Underlying source) {
			target.mValue = source.mValue;
			return target.copy();
		}

		public static Underlying bitAnd(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying bitOr(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying intersect(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying union(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying bitXor(Underlying left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		/**
		 * Sums use plain int arithmetic and wrap on overflow, so the result need not match any
		 * constant.
		 */
		public static Underlying add(Underlying left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Underlying left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		/**
		 * Returns a wrapper with the old value while bumping the argument; from 0 the result holds
		 * 0 and the argument holds 1.
		 */
		public static Underlying postIncrement(Underlying value) {
			return new Underlying(value.mValue++);
		}

		public static Underlying preIncrement(Underlying value) {
			return new Underlying(++value.mValue);
		}

		public static Underlying postDecrement(Underlying value) {
			return new Underlying(value.mValue--);
		}

		public static Underlying preDecrement(Underlying value) {
			return new Underlying(--value.mValue);
		}

		public static Underlying assignInt(Underlying target, Int32 source) {
			target.mValue = source.mValue;
			return target.copy();
		}

		public static Underlying bitAndInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying bitOrInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying intersectInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying unionInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying bitXorInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		public static Underlying addInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtractInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue - right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterInt(Underlying left, Int32 right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		public static Int32 intAssign(Int32 target, Underlying source) {
			target.mValue = source.mValue;
			return target.copy();
		}

		/**
		 * Unlike the Underlying-returning variants below, the two bitwise And and Or forms with an
		 * Int32 on the left return an Int32.
		 */
		public static Int32 intBitAnd(Int32 left, Underlying right) {
			return new Int32(left.mValue & right.mValue);
		}

		public static Int32 intBitOr(Int32 left, Underlying right) {
			return new Int32(left.mValue | right.mValue);
		}

		public static Underlying intIntersect(Int32 left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying intUnion(Int32 left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying intBitXor(Int32 left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		public static Underlying intAdd(Int32 left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying intSubtract(Int32 left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsLess(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean intIsGreater(Int32 left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		public static Underlying fromInt(Int32 value) {
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value) {
			return new Int32(value.mValue);
		}

		/**
		 * Inverting None's 0 gives -1, which matches no constant, so toChartError rejects it.
		 */
		public Underlying bitNot() {
			return new Underlying(~this.mValue);
		}

		public static Underlying bitNotOf(Underlying value) {
			return new Underlying(~value.mValue);
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<ChartError> toEnumSet(Underlying value) {

			ChartError sequence[] = ChartError.values();
			// Enums sort by declaration order, so None (0) is tested before GeneratingFile
			// (25008).
			Arrays.sort(sequence);
			EnumSet set = EnumSet.noneOf(ChartError.class);
			int res = value.mValue;

			for (ChartError tempValue : sequence) {
				// A constant with value 0 always passes this test, so None is in every result. For
				// value 25008 both constants pass and res ends at 0. For value 1, 25008 & 1 is 0,
				// so only None is added.
				if ((tempValue.mUnderlyingValue.mValue & res) == tempValue.mUnderlyingValue.mValue) {
					// Removing matched bits keeps a later constant from reusing bits an earlier
					// one already claimed.
					res -= tempValue.mUnderlyingValue.mValue;
					set.add(tempValue);
				}
			}

			return set;
		}

		public Enum<?> asEnum() {
			return toChartError(this);
		}

		public EnumSet<?> asEnumSet() {
			return toEnumSet(this);
		}

		/**
		 * Always false, even though toEnumSet and fromEnumSet combine codes bitwise.
		 */
		public boolean hasFlags() {
			return false;
		}

		public static Underlying fromEnum(ChartError value) {
			return value.mUnderlyingValue;
		}

		/**
		 * Scans the constants for an exact match: 25008 yields GeneratingFile, while a combined or
		 * unknown code such as 1 throws an IllegalArgumentException with no message.
		 */
		public static ChartError toChartError(Underlying valueAsUnderlying) {

			for (ChartError tmp : ChartError.values()) {
				if (valueAsUnderlying.mValue == tmp.mUnderlyingValue.mValue) {
					return tmp;
				}
			}

			throw new IllegalArgumentException();
		}

		public static Underlying fromEnumSet(EnumSet<ChartError> set) {
			// Starting from None's 0 makes an empty set give 0. A set of None and GeneratingFile
			// ORs to 25008, and toEnumSet of that returns both again.
			int res = None;

			for (ChartError tmp : set) {
				res |= tmp.mUnderlyingValue.mValue;
			}

			return new Underlying(res);
		}

		/**
		 * Adds the code to the class hash, so objects with equal codes hash alike; the sum may
		 * wrap.
		 */
		protected Int32 valueHashCode() {
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object compareTo) {
			if (compareTo == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			// Requires the exact class, so a subclass instance never compares equal even with the
			// same code.
			if (!compareTo.getClass().equals(Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) compareTo).mValue);
		}

		/**
		 * Builds a new Assemblies object on each call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public CopyableValue copyAsValue() {
			return copy();
		}
	}
}
