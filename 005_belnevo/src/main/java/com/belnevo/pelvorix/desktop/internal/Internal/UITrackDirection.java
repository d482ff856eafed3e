/*
 * Models a five-member direction enumeration as a Java enum whose constants each own an Underlying
 * wrapper around a plain int, so a value can move between ordinary Java enum code and the sfxnet
 * Enum machinery. Underlying supplies static helpers that mimic integer operators and comparisons,
 * either on two Underlying values or on an Underlying mixed with an Int32, and most of them build
 * a fresh wrapper for their result. Conversion runs both ways: from a constant or an EnumSet to an
 * Underlying, and from an Underlying back to a single constant by exact match or to a set by bit
 * decomposition.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum UITrackDirection {
	None(0),
	Horizontal(1),
	Vertical(2),
	Both(3),
	Splitter(4);

	/**
	 * Each constant's wrapper is created once in the constructor and then shared; its mValue field
	 * is public and mutable, so any helper that writes through it changes the constant for every
	 * later reader.
	 */
	public final Underlying mUnderlyingValue;

	private UITrackDirection(int v) {
		mUnderlyingValue = new Underlying(v);
	}

	/**
	 * Value-style wrapper holding the raw int; equality and hashing depend on mValue alone, and
	 * isFlags reports false, so these values are treated as distinct choices rather than
	 * combinable bits.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		/**
		 * A default-constructed value holds 0, which matches None.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying copy() { return new Underlying(mValue); }

		/**
		 * Goes through copyFrom, so the superclass state is copied first and then the int; the new
		 * object does not share the constant's wrapper.
		 */
		public Underlying(UITrackDirection e) {
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public Object copyState(Object other) {
			super.copyState(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying other) {
			return ((Underlying)copyState(other));
		}

		public Underlying duplicate() {
			return ((Underlying)cloneObject());
		}

		/**
		 * These ints repeat the constructor arguments above and have to be kept equal to them by
		 * hand.
		 */
		public static final int None = 0;
		public static final int Horizontal = 1;
		public static final int Vertical = 2;
		public static final int Both = 3;
		public static final int Splitter = 4;

		/**
		 * Writes b's value into a in place and returns what duplicate gives rather than a itself;
		 * passing a constant's shared wrapper as a therefore changes that constant.
		 */
		public static Underlying assign(Underlying a, Underlying b) {
			a.mValue = b.mValue;
			return a.duplicate();
		}

		public static Underlying and(Underlying a, Underlying value) {
			return new Underlying(a.mValue & value.mValue);
		}

		public static Underlying or(Underlying a, Underlying value) {
			return new Underlying(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue | value2.mValue);
		}

		public static Underlying xor(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue ^ value2.mValue);
		}

		public static Underlying add(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue + value2.mValue);
		}

		public static Underlying subtract(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue - value2.mValue);
		}

		public static Boolean isEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Underlying a, Underlying b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Underlying a, Underlying b) {
			return new Boolean(a.mValue > b.mValue);
		}

		/**
		 * Returns a wrapper of the old value while a itself is incremented, e.g. a holding 1
		 * yields 1 and leaves a at 2; the int wraps on overflow as Java ints do.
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

		public static Underlying assign(Underlying a, Int32 b) {
			a.mValue = b.mValue;
			return a.duplicate();
		}

		public static Underlying and(Underlying a, Int32 value) {
			return new Underlying(a.mValue & value.mValue);
		}

		public static Underlying or(Underlying a, Int32 value) {
			return new Underlying(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue | value2.mValue);
		}

		public static Underlying xor(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue ^ value2.mValue);
		}

		public static Underlying add(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue + value2.mValue);
		}

		public static Underlying subtract(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue - value2.mValue);
		}

		public static Boolean isEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Underlying a, Int32 b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Underlying a, Int32 b) {
			return new Boolean(a.mValue > b.mValue);
		}

		/**
		 * The Int32-first overloads differ in return type: assign, and and or give Int32, while
		 * bitAnd, bitOr, xor, add and subtract give Underlying.
		 */
		public static Int32 assign(Int32 a, Underlying b) {
			a.mValue = b.mValue;
			return a.cloneInt32();
		}

		public static Int32 and(Int32 a, Underlying value) {
			return new Int32(a.mValue & value.mValue);
		}

		public static Int32 or(Int32 a, Underlying value) {
			return new Int32(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue | value2.mValue);
		}

		public static Underlying xor(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue ^ value2.mValue);
		}

		public static Underlying add(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue + value2.mValue);
		}

		public static Underlying subtract(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue - value2.mValue);
		}

		public static Boolean isEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Int32 a, Underlying b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Int32 a, Underlying b) {
			return new Boolean(a.mValue > b.mValue);
		}

		public static Underlying fromInt32(Int32 value) {
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value) {
			return new Int32(value.mValue);
		}

		/**
		 * Bitwise not of the raw int, e.g. Horizontal (1) gives -2, which no member holds, so
		 * toDirection would throw on it.
		 */
		public Underlying complement() {
			return new Underlying(~mValue);
		}

		public static Underlying complementOf(Underlying e) {
			return new Underlying(~e.mValue);
		}

		public boolean isFlags()
		{
			return false;
		}

		/**
		 * Hands back the constant's own wrapper rather than a new one (see mUnderlyingValue).
		 */
		public static Underlying fromDirection(UITrackDirection e) {
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the members' values; an empty set gives 0, and {Horizontal, Vertical} gives 3, the
		 * same value as Both.
		 */
		public static Underlying combine(EnumSet<UITrackDirection> e) {
			int res = 0;
			Iterator<UITrackDirection> it = e.iterator();
			while (it.hasNext()) {
				res |= it.next().mUnderlyingValue.mValue;
			}
			return new Underlying(res);
		}

		/**
		 * Linear search for an exact match of the raw int; a value no member holds, such as 5,
		 * raises IllegalArgumentException.
		 */
		public static UITrackDirection toDirection(Underlying value) {
			UITrackDirection[] values = UITrackDirection.values();
			for (UITrackDirection e : values) {
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		// Collects every member whose bits are all contained in the value
		public static EnumSet<UITrackDirection> toDirections(Underlying value) {
			UITrackDirection[] values = UITrackDirection.values();
			// values returns a fresh array, so sorting it in declaration order leaves the enum
			// untouched and fixes the order in which members are tried.
			Arrays.sort(values);
			EnumSet<UITrackDirection> res = EnumSet.noneOf(UITrackDirection.class);
			int left = value.mValue;
			for (UITrackDirection v : values) {
				// Each match removes its bits from left, so later members are tested only against
				// what remains, and None (0) always matches. For 3: None is added, Horizontal
				// leaves 2, Vertical leaves 0, and Both then fails, giving {None, Horizontal,
				// Vertical}. For 4 the result is {None, Splitter}.
				if ((left & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue) {
					left -= v.mUnderlyingValue.mValue;
					res.add(v);
				}
			}
			return res;
		}

		/**
		 * Delegates to toDirection, so it throws for any raw value that no single member holds.
		 */
		public Enum<?> asEnum()
		{
			return toDirection(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toDirections(this);
		}

		/**
		 * Requires the exact class Underlying, so null, an Int32 or a subclass compares unequal
		 * even when it carries the same number.
		 */
		protected Boolean valueEquals(Object other) {
			if (other == null) {
				return new Boolean(false);
			}
			if (!other.getClass().equals(Underlying.class)) {
				return new Boolean(false);
			}
			return new Boolean(mValue == ((Underlying)other).mValue);
		}

		protected Int32 valueHashCode() {
			// Adds the class hash to the value, so values equal under valueEquals always hash
			// alike.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		/**
		 * Builds a new assembly object on each call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		/**
		 * Both clone methods return duplicate, so they give the same kind of result.
		 */
		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return duplicate();
		}

		public CopyableValue cloneValue() {
			return duplicate();
		}
	}
}
