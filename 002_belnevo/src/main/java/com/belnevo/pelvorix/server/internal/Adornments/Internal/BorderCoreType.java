/*
 * Lists border styles as int codes in a Java enum with isFlags true, each constant holding an
 * Underlying wrapper. Inner, Outer and Flat are 1, 2 and 4. SunkenInner and RaisedInner are built
 * from BorderCoreFlag bits, and the outer styles are literal numbers. Several codes share bits
 * with smaller ones, so numbers, EnumSets and toEnum results do not always map one-to-one.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum BorderCoreType {
	Inner(1),

	Outer(2),

	Flat(4),

	/**
	 * This is 1|16 = 17, taken from BorderCoreFlag's Mono bit, so changing Mono changes this code.
	 */
	SunkenInner(1 | BorderCoreFlag.Underlying.Mono),

	/**
	 * This is 1|32 = 33, using BorderCoreFlag's Middle bit.
	 */
	RaisedInner(1 | BorderCoreFlag.Underlying.Middle),

	SunkenOuter(66),

	RaisedOuter(130),

	DarkOuter(262),

	LightOuter(518);

	private BorderCoreType(int value) {
		// Each constant gets its own mutable wrapper once; copy() detaches a value from it.
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Inner = 1;

		public static final int Outer = 2;

		public static final int Flat = 4;

		public static final int SunkenInner = 1 | BorderCoreFlag.Underlying.Mono;

		public static final int RaisedInner = 1 | BorderCoreFlag.Underlying.Middle;

		public static final int SunkenOuter = 66;

		public static final int RaisedOuter = 130;

		public static final int DarkOuter = 262;

		public static final int LightOuter = 518;

		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(BorderCoreType e) {
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			super._shallowCopyFrom(o);

			// The base part is copied first, then mValue. A foreign type fails the cast.
			mValue = ((Underlying)o).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying o) {
			return (Underlying)_shallowCopyFrom(o);
		}

		public Underlying copy() {
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying v) {
			return v.mValue;
		}

		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum e) {
			return getValue((Underlying)e);
		}

		public static int valueOfObject(com.belnevo.sfxnet.System.Object o) {
			return getValue((Underlying)o);
		}

		public boolean isFlags() {
			return true;
		}

		public static Underlying underlyingOf(BorderCoreType e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<BorderCoreType> set) {
			int value = 0;
			for (BorderCoreType e : set) {
				// Shared bits collapse under OR: {Inner, SunkenInner} gives 1|17 = 17, the same as
				// SunkenInner alone.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static BorderCoreType toEnum(Underlying v) {
			for (BorderCoreType e : BorderCoreType.values()) {
				// toEnum(17) returns SunkenInner, while a mix such as 5 (Inner|Flat) matches
				// nothing and throws.
				if (e.mUnderlyingValue.mValue == v.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<BorderCoreType> toEnumSet(Underlying v) {
			java.util.EnumSet<BorderCoreType> set = java.util.EnumSet.noneOf(BorderCoreType.class);
			int value = v.mValue;
			BorderCoreType[] array = BorderCoreType.values();
			// Ordinal order puts Inner, Outer and Flat ahead of the composite codes.
			java.util.Arrays.sort(array);
			for (BorderCoreType e : array) {
				// The walk is greedy in array order. Tracing 17: Inner matches and leaves 16;
				// Outer and Flat fail; SunkenInner needs 17 but only 16 remains. The set is
				// {Inner}, although toEnum(17) gives SunkenInner.
				if ((value & e.mUnderlyingValue.mValue) == e.mUnderlyingValue.mValue) {
					value -= e.mUnderlyingValue.mValue;
					set.add(e);
				}
			}
			return set;
		}

		public Enum<?> asEnum() {
			return toEnum(this);
		}

		public java.util.EnumSet<?> asEnumSet() {
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object o) {
			if (o == null) {
				return false;
			}
			if (!o.getClass().equals(Underlying.class)) {
				return false;
			}
			// Only an exact Underlying with the same number is equal.
			return mValue == ((Underlying)o).mValue;
		}
		protected int valueHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			// Each call creates a new assembly object.
			return new PelvoRix_WebForms_Adornments_8();
		}

		public com.belnevo.sfxnet.System.Enum copyEnum() {
			return copy();
		}

		public CloneableValue copyBoxed() {
			return copy();
		}
	}
}
