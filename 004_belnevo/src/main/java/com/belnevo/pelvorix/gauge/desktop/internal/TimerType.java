/*
 * Defines twelve timer categories numbered 0 through 11, and each enum constant owns one mutable
 * Underlying wrapper that is built once in the constructor. Underlying holds the raw int and
 * offers static operator-style helpers (bitwise, arithmetic, comparison, increment) that mix
 * Underlying and Int32 operands and return new Underlying, Int32 or Boolean objects. It also
 * converts back to a single constant or to an EnumSet. Most helpers leave their operands alone,
 * but assign, assignFromInt32, assignTo and the increment and decrement helpers write into their
 * first or only argument.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

public enum TimerType {

	/**
	 * Declaration order matches the numeric values, so each constant's ordinal equals its mValue,
	 * and toEnumSet relies on this when it walks values().
	 */
	Drawing(0),
	PreProcessingBeforeDrawing(1),
	DrawingSvgOnly(2),
	DrawingShadowOnly(3),
	DrawingGdiOnly(4),
	Updating(5),
	LoadSvg(6),
	LoadPalette(7),
	UpdateShadow(8),
	License(9),
	DecryptionLicense(10),
	HitTesting(11);

	TimerType(int value) {
		mUnderlyingValue = new Underlying(value);
	}


	/**
	 * This is public and final, but the object it points to is mutable, and fromTimerType returns
	 * this same instance. Writing through assign or an increment helper therefore changes the
	 * value the constant reports to every caller.
	 */
	public final Underlying mUnderlyingValue;
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		/**
		 * The raw value is public and mutable, and every helper below reads or writes it directly.
		 */
		public int mValue;
		/**
		 * These mirror the constructor arguments above, so int-based code can test mValue without
		 * going through an enum constant.
		 */
		public static final int Drawing = 0;
		public static final int PreProcessingBeforeDrawing = 1;
		public static final int DrawingSvgOnly = 2;
		public static final int DrawingShadowOnly = 3;
		public static final int DrawingGdiOnly = 4;
		public static final int Updating = 5;
		public static final int LoadSvg = 6;
		public static final int LoadPalette = 7;
		public static final int UpdateShadow = 8;
		public static final int License = 9;
		public static final int DecryptionLicense = 10;
		public static final int HitTesting = 11;
		/**
		 * Defaults to 0, which is the value of Drawing.
		 */
		public Underlying() {
			this(0);
		}
		public Underlying(int value) {
			mValue = value;
		}
		/**
		 * Copies the constant's value into a new wrapper through assignFrom, so later edits to
		 * this instance leave the constant unchanged.
		 */
		public Underlying(TimerType val) {
			this.assignFrom(val.mUnderlyingValue);
		}
		@Override
		public Object copyFrom(Object value) {
			super.copyFrom(value);
			// The cast is unchecked, so passing anything but an Underlying throws
			// ClassCastException after the base copy has already run.
			mValue = ((Underlying)value).mValue;
			return this;
		}
		public Underlying assignFrom(Underlying value) {
			return (Underlying)copyFrom(value);
		}
		public Underlying copy() {
			return (Underlying)cloneObject();
		}
		public static Underlying assign(Underlying left, Underlying right) {
			// Writes right's value into left itself and then returns a separate copy, so later
			// edits to left do not reach the returned object.
			left.mValue = right.mValue;
			return left.copy();
		}
		public static Underlying bitwiseAnd(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}
		public static Underlying bitwiseOr(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}
		/**
		 * andValue and orValue give the same results as bitwiseAnd and bitwiseOr.
		 */
		public static Underlying andValue(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}
		public static Underlying orValue(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}
		public static Underlying bitwiseXor(Underlying left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}
		public static Underlying add(Underlying left, Underlying right) {
			// Uses plain int arithmetic, so the result can fall outside 0 to 11. For example,
			// LoadPalette (7) plus UpdateShadow (8) gives 15, which toTimerType rejects.
			return new Underlying(left.mValue + right.mValue);
		}
		public static Underlying subtract(Underlying left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}
		public static Boolean isEqualTo(Underlying left, Underlying right) {
			return new Boolean(left.mValue == right.mValue);
		}
		public static Boolean isNotEqualTo(Underlying left, Underlying right) {
			return new Boolean(left.mValue != right.mValue);
		}
		public static Boolean isLessOrEqual(Underlying left, Underlying right) {
			return new Boolean(left.mValue <= right.mValue);
		}
		public static Boolean isGreaterOrEqual(Underlying left, Underlying right) {
			return new Boolean(left.mValue >= right.mValue);
		}
		public static Boolean isLessThan(Underlying left, Underlying right) {
			return new Boolean(left.mValue < right.mValue);
		}
		public static Boolean isGreaterThan(Underlying left, Underlying right) {
			return new Boolean(left.mValue > right.mValue);
		}
		public static Underlying postIncrement(Underlying val) {
			// Increments val in place and returns a new wrapper with the old value: starting from
			// 4 (DrawingGdiOnly), the result holds 4 and val becomes 5 (Updating).
			return new Underlying(val.mValue++);
		}
		public static Underlying preIncrement(Underlying val) {
			// Increments val in place and returns a new wrapper holding the new value.
			return new Underlying(++val.mValue);
		}
		public static Underlying postDecrement(Underlying val) {
			return new Underlying(val.mValue--);
		}
		public static Underlying preDecrement(Underlying val) {
			return new Underlying(--val.mValue);
		}
		public static Underlying assignFromInt32(Underlying left, Int32 right) {
			// Like assign, but the source is an Int32, whose value is copied unchecked, so any int
			// can end up in left.
			left.mValue = right.mValue;
			return left.copy();
		}
		public static Underlying bitwiseAndInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}
		public static Underlying bitwiseOrInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}
		public static Underlying andInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue & right.mValue);
		}
		public static Underlying orInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue | right.mValue);
		}
		public static Underlying xorInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue ^ right.mValue);
		}
		public static Underlying addInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue + right.mValue);
		}
		public static Underlying subtractInt(Underlying left, Int32 right) {
			return new Underlying(left.mValue - right.mValue);
		}
		public static Boolean isEqualToInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue == right.mValue);
		}
		public static Boolean isNotEqualToInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue != right.mValue);
		}
		public static Boolean isLessOrEqualToInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue <= right.mValue);
		}
		public static Boolean isGreaterOrEqualToInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue >= right.mValue);
		}
		public static Boolean isLessThanInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue < right.mValue);
		}
		public static Boolean isGreaterThanInt(Underlying left, Int32 right) {
			return new Boolean(left.mValue > right.mValue);
		}
		public static Int32 assignTo(Int32  left, Underlying right) {
			// Writes in the opposite direction, storing the enum value into the Int32 argument and
			// returning a copy of it.
			left.mValue = right.mValue;
			return left.copy();
		}
		public static Int32 bitwiseAndToInt32(Int32  left, Underlying right) {
			// These take an Int32 on the left and return an Int32, while the helpers after them
			// return an Underlying.
			return new Int32(left.mValue & right.mValue);
		}
		public static Int32 bitwiseOrToInt32(Int32  left, Underlying right) {
			return new Int32(left.mValue | right.mValue);
		}
		public static Underlying andToUnderlying(Int32 left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}
		public static Underlying orToUnderlying(Int32 left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}
		public static Underlying xorToUnderlying(Int32 left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}
		public static Underlying addToUnderlying(Int32 left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}
		public static Underlying subtractToUnderlying(Int32 left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}
		public static Boolean isEqualToUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue == right.mValue);
		}
		public static Boolean isNotEqualToUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue != right.mValue);
		}
		public static Boolean isLessOrEqualToUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue <= right.mValue);
		}
		public static Boolean isGreaterOrEqualToUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue >= right.mValue);
		}
		public static Boolean isLessThanUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue < right.mValue);
		}
		public static Boolean isGreaterThanUnderlying(Int32 left, Underlying right) {
			return new Boolean(left.mValue > right.mValue);
		}
		public static Underlying fromInt32(Int32  val) {
			return new Underlying(val.mValue);
		}
		public static Int32 toInt32(Underlying val) {
			return new Int32(val.mValue);
		}
		public Underlying complement() {
			// Bitwise complement of the value: for Drawing (0) it gives -1, which no constant
			// holds.
			return new Underlying(~mValue);
		}
		public static Underlying bitwiseNot(Underlying val) {
			return new Underlying(~val.mValue);
		}
		public boolean isNull() {
			return false;
		}
		public static Underlying fromTimerType(TimerType val) {
			// Returns the constant's own wrapper, not a copy, so callers that mutate the result
			// change the constant.
			return val.mUnderlyingValue;
		}
		public static Underlying combine(java.util.EnumSet<TimerType> values) {
			// ORs the raw values of every member, and an empty set gives 0. The values are
			// sequential rather than single bits, so {PreProcessingBeforeDrawing, DrawingSvgOnly}
			// gives 1|2 = 3, the same as DrawingShadowOnly.
			int i1 = 0;
			for(TimerType value : values) {
				i1 |= value.mUnderlyingValue.mValue;
			}
			return new TimerType.Underlying(i1);
		}
		public static TimerType toTimerType(Underlying val) {
			// Linear scan that returns the first constant with an equal value. Any value without a
			// constant, such as 12 or -1, throws IllegalArgumentException.
			for(TimerType i : TimerType.values()) {
				if(i.mUnderlyingValue.mValue == val.mValue) {
					return i;
				}
			}
			throw new IllegalArgumentException();
		}
		public static java.util.EnumSet<TimerType> toEnumSet(Underlying val) {
			TimerType[] values = TimerType.values();
			// Enum arrays sort by ordinal, which is the order values() already returns, so the
			// walk below goes from 0 up to 11.
			java.util.Arrays.sort(values);
			java.util.EnumSet<TimerType> result = java.util.EnumSet.noneOf(TimerType.class);
			int i1 = val.mValue;
			for(TimerType value : values) {
				java.util.EnumSet<TimerType> value1 = result;
				// Takes a constant when all its bits are still present, then subtracts them. For 3
				// the result is Drawing (0 always matches), then PreProcessingBeforeDrawing
				// (leaving 2), then DrawingSvgOnly (leaving 0). For 0 the result is only Drawing.
				if((i1 & value.mUnderlyingValue.mValue) == value.mUnderlyingValue.mValue) {
					i1 = ((int)i1 - value.mUnderlyingValue.mValue);
					value1.add(value);
				}
			}
			return result;
		}
		public java.lang.Enum<?> toEnum() {
			return toTimerType(this);
		}
		public java.util.EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}
		protected Boolean equalsObject(Object value) {
			if(value == null) {
				return new Boolean(false);
			}
			// Requires the exact class, so null, other types and subclasses all compare unequal.
			if(!value.getClass().equals(TimerType.Underlying.class)) {
				return new Boolean(false);
			}
			return new Boolean(mValue == ((TimerType.Underlying)value).mValue);
		}
		public Int32 getHashCodeValue() {
			// The class hash plus the raw value, added with int wraparound, so equal values give
			// equal hashes.
			return new Int32(TimerType.Underlying.class.hashCode() + mValue);
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			// Returns a new assembly object on every call.
			return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
		}
		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}
		public com.belnevo.sfxnet.internal.Convertible copyAsConvertible() {
			return copy();
		}
	}
}
