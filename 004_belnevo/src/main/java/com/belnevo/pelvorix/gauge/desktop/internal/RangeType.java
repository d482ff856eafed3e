/*
 * Defines three range kinds, None, Section and Strip, with codes 0, 1 and 2. Each constant holds
 * an Underlying object that carries its code as a mutable int. Underlying is the value side of the
 * type: it is built from an int or from a constant, copies through copyFrom, and offers static
 * arithmetic, bitwise and comparison helpers that return new Underlying, Int32 or Boolean objects.
 * Conversion runs both ways: fromEnum and fromEnumSet turn constants into codes, while toEnum and
 * toEnumSet search values() to turn a code back into a constant or a set.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum RangeType {
	// Fields
	None(0),
	Section(1),
	Strip(2);

	//#region Embedded Classes
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		//#region Constructors
		public Underlying() {
			// The default value is 0, the code of None.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(RangeType value) {
			// Copies the constant's code through assign and so through copyFrom, so the new object
			// does not share the constant's own Underlying.
			assign(value.mUnderlyingValue);
		}

		//#endregion Constructors

		//#region Enumeration item members
		public static final int None = 0;
		/**
		 * These are the same codes as the enum constants, but nothing shown ties the two lists
		 * together, so a change to one must be made to the other by hand.
		 */
		public static final int Section = 1;
		public static final int Strip = 2;

		//#endregion Enumeration item members

		//#region Privates
		public int mValue;

		//#endregion Privates

		//#region Public Methods

		public Underlying copy() { return (Underlying) cloneSafely(); }

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
			super.copyFrom(other);
			// The cast means other must be an Underlying; any other type throws ClassCastException
			// after super.copyFrom has already run.
			mValue = ((Underlying) other).mValue;
			return this;
		}

		public Underlying set(Underlying value) { return assign(value); }

		public Underlying assign(Underlying rhs) {
			return (Underlying) copyFrom(rhs);
		}

		public Underlying toUnderlying() {
			return (Underlying) cloneValue();
		}

		public static Underlying assignFrom(Underlying a, Underlying b) {
			// Changes a in place to b's code; the returned object comes from a.toUnderlying()
			// after that change.
			a.mValue = b.mValue;
			return a.toUnderlying();
		}

		/**
		 * and and bitAnd, like or and bitOr, compute the same bitwise result on the codes; each
		 * returns a new object and leaves a and b unchanged. Example: Section (1) or Strip (2)
		 * gives 3, which matches no single constant.
		 */
		public static Underlying and(Underlying a, Underlying b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying or(Underlying a, Underlying b) {
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying bitAnd(Underlying a, Underlying b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying bitOr(Underlying a, Underlying b) {
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying xor(Underlying a, Underlying b) {
			return new Underlying(a.mValue ^ b.mValue);
		}

		/**
		 * Plain int arithmetic with no range check, so 2 + 2 gives 4, which lies outside the
		 * declared codes, and overflow wraps as Java int does.
		 */
		public static Underlying add(Underlying a, Underlying b) {
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying subtract(Underlying a, Underlying b) {
			return new Underlying(a.mValue - b.mValue);
		}

		/**
		 * Comparisons look only at mValue and wrap the answer in a new Boolean object.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		/**
		 * The post and pre forms change a's own mValue; the post forms return the old code and the
		 * pre forms the new one. Example: with a at 1, postIncrement returns 1 and leaves a at 2,
		 * and preIncrement on that a returns 3.
		 */
		public static Underlying postIncrement(Underlying a) {
			return new Underlying(a.mValue++);
		}

		public static Underlying preIncrement(Underlying a) {
			return new Underlying(++a.mValue);
		}

		public static Underlying postDecrement(Underlying a) {
			return new Underlying(a.mValue--);
		}

		public static Underlying preDecrement(Underlying a) {
			return new Underlying(--a.mValue);
		}

		/**
		 * The Int32 variants mirror the Underlying ones and read the Int32's mValue as the
		 * right-hand code; assignInt also changes a in place.
		 */
		public static Underlying assignInt(Underlying a, Int32 b) {
			a.mValue = b.mValue;
			return a.toUnderlying();
		}

		public static Underlying andInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying orInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying bitAndInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying bitOrInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying xorInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue ^ b.mValue);
		}

		public static Underlying addInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying subtractInt(Underlying a, Int32 b) {
			return new Underlying(a.mValue - b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		public static Int32 assignToInt(Int32 a, Underlying b) {
			// Writes b's code into the Int32 a and returns a.copy() of it.
			a.mValue = b.mValue;
			return a.copy();
		}

		/**
		 * andFromInt and orFromInt return Int32, while the other FromInt helpers return
		 * Underlying.
		 */
		public static Int32 andFromInt(Int32 a, Underlying b) {
			return new Int32(a.mValue & b.mValue);
		}

		public static Int32 orFromInt(Int32 a, Underlying b) {
			return new Int32(a.mValue | b.mValue);
		}

		public static Underlying bitAndFromInt(Int32 a, Underlying b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying bitOrFromInt(Int32 a, Underlying b) {
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying xorFromInt(Int32 a, Underlying b) {
			return new Underlying(a.mValue ^ b.mValue);
		}

		public static Underlying addFromInt(Int32 a, Underlying b) {
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying subtractFromInt(Int32 a, Underlying b) {
			return new Underlying(a.mValue - b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterFromInt(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		public static Underlying fromInt(Int32 a) {
			return new Underlying(a.mValue);
		}

		public static Int32 toInt(Underlying a) {
			return new Int32(a.mValue);
		}

		public Underlying complement() {
			// Flips every bit, so Strip (2) becomes -3, which toEnum rejects.
			return new Underlying(~mValue);
		}

		public static Underlying bitwiseNot(Underlying a) {
			return new Underlying(~a.mValue);
		}

		//#endregion Public Methods

		//#region Public Methods - Embedded Enum specific

		public boolean isFlags() {
			// Reports that the codes are not flag bits, although fromEnumSet and toEnumSet still
			// treat them as bit masks.
			return false;
		}

		public static Underlying fromEnum(RangeType value) {
			// Returns the constant's own Underlying rather than a new one, so mutating it, for
			// example through preIncrement, changes that constant's code for every later caller.
			return value.mUnderlyingValue;
		}

		public static Underlying fromEnumSet(EnumSet<RangeType> value) {
			// ORs the codes together; an empty set gives 0 and {Section, Strip} gives 3.
			int result = 0;

			for (RangeType item : value)
				result |= item.mUnderlyingValue.mValue;

			return new Underlying(result);
		}

		public static RangeType toEnum(Underlying value) {
			// Linear search over all constants by code; the first match wins.
			for (RangeType item : RangeType.values()) {
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}

			// Reached by any code other than 0, 1 or 2, for example 3 from an OR of Section and
			// Strip.
			throw new IllegalArgumentException();
		}

		public static EnumSet<RangeType> toEnumSet(Underlying value) {
			RangeType[] items = RangeType.values();
			// Sorting enum constants orders them by declaration, the order values() already
			// returns, so items are checked as 0, 1, 2.
			Arrays.sort(items);

			EnumSet<RangeType> result = EnumSet.noneOf(RangeType.class);

			int rest = value.mValue;

			for (RangeType item : items) {
				// A constant is taken when all its bits are still in rest, and its bits are then
				// removed. None has code 0, so it passes for every input. Example: 3 gives None,
				// then Section (rest 2), then Strip (rest 0); 0 gives only None.
				if ((item.mUnderlyingValue.mValue & rest) == item.mUnderlyingValue.mValue) {
					rest -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}

			return result;
		}

		//#endregion Public Methods - Embedded Enum specific

		//#region Enumeration overriden members
		public Enum<?> getEnumValue() {
			// Throws IllegalArgumentException when the current code matches no constant.
			return toEnum(this);
		}

		public EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}

		protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object other) {
			if (other == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			// Requires exactly the Underlying class, so a subclass instance is never equal, even
			// with the same code.
			if (!(other.getClass().equals(Underlying.class)))
				return new com.belnevo.sfxnet.System.Boolean(false);

			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) other).mValue);
		}

		protected Int32 getHashCode() {
			// Adds the code to the class hash, so equal codes give equal hashes, as equalsObject
			// needs.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		//#endregion Enumeration overriden members

		public static Assembly GetAssembly() {
			// Each call makes a new PelvoRix_WinForms_Gauge object.
			return new PelvoRix_WinForms_Gauge();
		}

		//#region Internal methods

		public com.belnevo.sfxnet.System.Enum asEnum() {
			// Both views return toUnderlying() rather than this.
			return toUnderlying();
		}

		public com.belnevo.sfxnet.internal.Convertible asValueObject() {
			return toUnderlying();
		}

		//#endregion Internal methods
	}

	//#endregion Embedded Classes

	//#region Constructors
	private RangeType(int value) {
		// Each constant gets its own Underlying built from its code.
		mUnderlyingValue = new Underlying(value);
	}

	//#endregion Constructors

	public final Underlying mUnderlyingValue;
}
