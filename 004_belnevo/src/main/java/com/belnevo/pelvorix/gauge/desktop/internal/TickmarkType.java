/*
 * Names the three tickmark levels and gives each an integer value: Major 0, Medium 1, Minor 2.
 * Underlying is a mutable wrapper around that integer. Its static helpers do bitwise, arithmetic,
 * comparison and increment steps against another Underlying or an Int32, and it converts to and
 * from the enum and EnumSet. TickmarkSet uses the value as an array index, so the values must stay
 * 0 to 2. Most helpers return a new Underlying; assign, copyFrom, assignValue, assignInt,
 * assignFromUnderlying and the increment and decrement helpers change their argument.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum TickmarkType {
	Major(Underlying.Major),
	Medium(Underlying.Medium),
	Minor(Underlying.Minor);
	/**
	 * One instance per constant, shared by every caller. Changing it through assign would change
	 * the constant everywhere, which is why callers take copy() first.
	 */
	public final Underlying mUnderlyingValue;
	TickmarkType(int underlyingValue) {
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Major = 0;
		public static final int Medium = 1;
		public static final int Minor = 2;
		public int mValue;
		public Underlying() {
			// Default value 0, the same as Major.
			this(0);
		}
		public Underlying(int value) {
			this.mValue = value;
		}
		public Underlying(TickmarkType value) {
			// Copies the constant's value rather than sharing its object.
			this.assign(value.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
			super.copyFrom(source);
			mValue = ((Underlying)source).mValue;
			return this;
		}
		public Underlying assign(Underlying source) {
			return (Underlying)copyFrom(source);
		}
		public Underlying copy() {
			// memberwiseClone returns a separate object, so changing the copy leaves the original
			// alone.
			return (Underlying)memberwiseClone();
		}
		public static Underlying assignValue(Underlying dest, Underlying source) {
			// Changes dest, then returns a copy, so the result is not the dest object itself.
			dest.mValue = source.mValue;
			return dest.copy();
		}
		/**
		 * and and bitAnd compute the same thing, as do or and bitOr.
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
		public static Underlying add(Underlying a, Underlying b) {
			return new Underlying(a.mValue + b.mValue);
		}
		public static Underlying subtract(Underlying a, Underlying b) {
			return new Underlying(a.mValue - b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}
		public static Underlying postIncrement(Underlying a) {
			// Changes a and returns its old value: a at 1 becomes 2 and the result holds 1.
			// preIncrement returns the new value, 2.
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
		public static Underlying assignInt(Underlying dest, Int32 source) {
			dest.mValue = source.mValue;
			return dest.copy();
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
		public static com.belnevo.sfxnet.System.Boolean equalToInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean notEqualToInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying a, Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}
		public static Int32 assignFromUnderlying(Int32 dest, Underlying source) {
			// Writes into the Int32 dest and returns a copy of it.
			dest.mValue = source.mValue;
			return dest.copy();
		}
		/**
		 * andIntLeft and orIntLeft return Int32, while bitAndIntLeft and bitOrIntLeft return
		 * Underlying for the same bits.
		 */
		public static Int32 andIntLeft(Int32 a, Underlying b) {
			return new Int32(a.mValue & b.mValue);
		}
		public static Int32 orIntLeft(Int32 a, Underlying b) {
			return new Int32(a.mValue | b.mValue);
		}
		public static Underlying bitAndIntLeft(Int32 a, Underlying b) {
			return new Underlying(a.mValue & b.mValue);
		}
		public static Underlying bitOrIntLeft(Int32 a, Underlying b) {
			return new Underlying(a.mValue | b.mValue);
		}
		public static Underlying xorIntLeft(Int32 a, Underlying b) {
			return new Underlying(a.mValue ^ b.mValue);
		}
		public static Underlying addIntLeft(Int32 a, Underlying b) {
			return new Underlying(a.mValue + b.mValue);
		}
		public static Underlying subtractIntLeft(Int32 a, Underlying b) {
			return new Underlying(a.mValue - b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean equalToIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean notEqualToIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqualIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean lessThanIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}
		public static com.belnevo.sfxnet.System.Boolean greaterThanIntLeft(Int32 a, Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}
		public static Underlying fromInt(Int32 value) {
			return new Underlying(value.mValue);
		}
		public static Int32 toInt(Underlying value) {
			return new Int32(value.mValue);
		}
		public Underlying complement() {
			// The complement of 0 is -1, which is no tickmark index.
			return new Underlying(~mValue);
		}
		public static Underlying complementOf(Underlying value) {
			return new Underlying(~value.mValue);
		}
		public boolean isNone() {
			// Returns false for every value, 0 (Major) included.
			return false;
		}
		public static Underlying fromType(TickmarkType value) {
			// Returns the constant's shared instance, not a copy.
			return value.mUnderlyingValue;
		}
		public static Underlying fromSet(EnumSet<TickmarkType> value) {
			// Values are ORed: {Medium, Minor} gives 1 or 2, which is 3 and matches no single
			// type. Major adds nothing because its value is 0.
			int total = 0;
			for (TickmarkType enumValue : value) {
				total |= enumValue.mUnderlyingValue.mValue;
			}
			return new Underlying(total);
		}
		public static TickmarkType toType(Underlying value) {
			// Linear scan over the constants; any value outside 0..2, such as 3, throws.
			for (TickmarkType enumValue : TickmarkType.values()) {
				if (enumValue.mUnderlyingValue.mValue == value.mValue) {
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<TickmarkType> toSet(Underlying value) {
			TickmarkType[] allValues = TickmarkType.values();
			// Enums sort by ordinal, giving Major, Medium, Minor.
			Arrays.sort(allValues);
			EnumSet<TickmarkType> result = EnumSet.noneOf(TickmarkType.class);
			int valueRem = value.mValue;
			for (TickmarkType enumValue : allValues) {
				// Major's value is 0, so this test always passes for it and Major is in every
				// result. For value 3: Major is added; Medium (1) matches and leaves 2; Minor (2)
				// matches and leaves 0, so all three are returned. Value 0 returns only Major.
				if ((enumValue.mUnderlyingValue.mValue & valueRem) == enumValue.mUnderlyingValue.mValue) {
					valueRem -= enumValue.mUnderlyingValue.mValue;
					result.add(enumValue);
				}
			}
			return result;
		}
		public Enum<?> toEnum() {
			return toType(this);
		}
		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}
		protected com.belnevo.sfxnet.System.Boolean equalsOther(com.belnevo.sfxnet.System.Object other) {
			if (other == null) return new com.belnevo.sfxnet.System.Boolean(false);
			// Requires exactly this class, so an instance of a subclass never compares equal.
			if (!((Object)other).getClass().equals(Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)other).mValue);
		}
		protected Int32 hashCodeValue() {
			// Class hash plus the value, so values that differ by one give hashes that differ by
			// one.
			return new Int32(Underlying.class.hashCode() + mValue);
		}
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Gauge();
		}
		public com.belnevo.sfxnet.System.Enum toEnumValue() {
			return copy();
		}
		public com.belnevo.sfxnet.internal.Convertible toObjectValue() {
			return copy();
		}
	}
}
