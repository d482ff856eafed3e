/*
 * Maps two image choices, 0 and 1, onto the enum constants Check and Arrow, each of which holds
 * one Underlying with its int in a public, mutable mValue. Underlying carries these values through
 * the sfxnet System types. Its static operator methods compute on mValue with Java int operators
 * and return new Underlying, Int32 or Boolean objects. fromEnum, toCheckImage, fromEnumSet and
 * toEnumSet convert between constants, codes and bit sets. The static int fields repeat the
 * constructor arguments and must change together with them.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum CheckImage {

	Check(0),
	Arrow(1);

	/**
	 * The object that fromEnum returns; mutating it through assign or an increment method alters
	 * this constant's code for every later reader.
	 */
	public final Underlying mUnderlyingValue;

	CheckImage(int Value) {
		mUnderlyingValue = new CheckImage.Underlying(Value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int Check = 0;
		public static final int Arrow = 1;

		public int mValue;

		/**
		 * Starts at 0, the Check code.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int newValue) {
			this.mValue = newValue;
		}

		/**
		 * Goes through copyFrom, so setFrom handles both the superclass part and mValue.
		 */
		public Underlying(com.belnevo.pelvorix.server.internal.Internal.CheckImage value) {
			copyFrom(value.mUnderlyingValue);
		}

		/**
		 * Casting source throws ClassCastException for any other type, so this copies only between
		 * Underlying objects.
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
		 * Changes target itself and returns a copy, so later changes to the result leave target
		 * alone.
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
		 * Int arithmetic wraps on overflow; adding Arrow to Arrow gives 2, which names no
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

		public static Underlying postIncrement(Underlying value) {
			return new Underlying(value.mValue++);
		}

		public static Underlying preIncrement(Underlying value) {
			return new Underlying(++value.mValue);
		}

		/**
		 * Yields the value before the decrement; from 1 the result holds 1 and the argument drops
		 * to 0.
		 */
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
		 * These two return an Int32, while the other Int32-first operators return an Underlying.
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
		 * Check's 0 inverts to -1 and Arrow's 1 to -2; neither maps back to a constant.
		 */
		public Underlying bitNot() {
			return new Underlying(~this.mValue);
		}

		public static Underlying bitNotOf(Underlying value) {
			return new Underlying(~value.mValue);
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<CheckImage> toEnumSet(Underlying value) {

			CheckImage sequence[] = CheckImage.values();
			// Enum natural order is declaration order, so Check is always tried first.
			Arrays.sort(sequence);
			EnumSet set = EnumSet.noneOf(CheckImage.class);
			int res = value.mValue;

			for (CheckImage tempValue : sequence) {
				// Check's 0 always passes, so every result contains Check. Value 1 keeps Arrow
				// too, since 1 & 1 is 1. Value 0 or 2 gives only Check, because Arrow's bit is
				// absent.
				if ((tempValue.mUnderlyingValue.mValue & res) == tempValue.mUnderlyingValue.mValue) {
					// Deducting a matched code stops a later constant from claiming the same bits
					// again.
					res -= tempValue.mUnderlyingValue.mValue;
					set.add(tempValue);
				}
			}

			return set;
		}

		public Enum<?> asEnum() {
			return toCheckImage(this);
		}

		public EnumSet<?> asEnumSet() {
			return toEnumSet(this);
		}

		/**
		 * Reports false for this type, though the set conversions still treat codes as bits.
		 */
		public boolean hasFlags() {
			return false;
		}

		public static Underlying fromEnum(CheckImage value) {
			return value.mUnderlyingValue;
		}

		/**
		 * Returns the constant whose code equals mValue exactly: 1 gives Arrow, and an unmatched
		 * code such as 2 throws an IllegalArgumentException without a message.
		 */
		public static CheckImage toCheckImage(Underlying valueAsUnderlying) {

			for (CheckImage tmp : CheckImage.values()) {
				if (valueAsUnderlying.mValue == tmp.mUnderlyingValue.mValue) {
					return tmp;
				}
			}

			throw new IllegalArgumentException();
		}

		public static Underlying fromEnumSet(EnumSet<CheckImage> set) {
			// Begins at Check's 0, so an empty set or a set of only Check gives 0, and any set
			// containing Arrow gives 1.
			int res = Check;

			for (CheckImage tmp : set) {
				res |= tmp.mUnderlyingValue.mValue;
			}

			return new Underlying(res);
		}

		/**
		 * Equal codes give equal hashes because the class hash is the same for both; the sum can
		 * wrap.
		 */
		protected Int32 valueHashCode() {
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object compareTo) {
			if (compareTo == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			// Only an exact Underlying of this type counts, so same-code objects of other classes
			// are unequal.
			if (!compareTo.getClass().equals(Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) compareTo).mValue);
		}

		/**
		 * Returns a new Assemblies object each time it is called.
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
