/*
 * Defines border flag bits as a Java enum. Top 1, Left 2, Right 4 and Bottom 8 each take one bit,
 * Rect 15 holds all four, and Mono 16, Middle 32, Adjust 128 and Swap 256 follow. Each constant
 * owns an Underlying int wrapper. combine and toEnumSet convert between EnumSets and numbers,
 * while toEnum accepts only exact values. BorderCoreType builds two of its numbers from Mono and
 * Middle.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum BorderCoreFlag {
	Top(1),

	Left(2),

	Right(4),

	Bottom(8),

	Rect(15),

	Mono(16),

	Middle(32),

	Adjust(128),

	Swap(256);

	private BorderCoreFlag(int value) {
		// Wrappers are created once per constant, and mValue is public and writable. Use copy()
		// for an independent value.
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Top = 1;

		public static final int Left = 2;

		public static final int Right = 4;

		public static final int Bottom = 8;

		/**
		 * Rect equals 1|2|4|8 = 15, so combining the four side constants gives the same number as
		 * Rect alone.
		 */
		public static final int Rect = 15;

		public static final int Mono = 16;

		public static final int Middle = 32;

		public static final int Adjust = 128;

		public static final int Swap = 256;

		public int mValue;

		public Underlying() {
			// A zero wrapper matches no constant: toEnum throws and toEnumSet returns empty.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(BorderCoreFlag e) {
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			super._shallowCopyFrom(o);

			// The base state is copied first, then the number. The argument must be an Underlying.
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

		public static Underlying underlyingOf(BorderCoreFlag e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<BorderCoreFlag> set) {
			int value = 0;
			for (BorderCoreFlag e : set) {
				// Overlap is harmless under OR: {Rect, Top} gives 15|1 = 15.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static BorderCoreFlag toEnum(Underlying v) {
			for (BorderCoreFlag e : BorderCoreFlag.values()) {
				if (e.mUnderlyingValue.mValue == v.mValue) {
					// toEnum(15) returns Rect as the only exact match, while toEnum(3) throws even
					// though it is Top|Left.
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<BorderCoreFlag> toEnumSet(Underlying v) {
			java.util.EnumSet<BorderCoreFlag> set = java.util.EnumSet.noneOf(BorderCoreFlag.class);
			int value = v.mValue;
			BorderCoreFlag[] array = BorderCoreFlag.values();
			// Sorting by ordinal keeps declaration order, so the side bits are tried before Rect.
			java.util.Arrays.sort(array);
			for (BorderCoreFlag e : array) {
				// Tracing 15: Top leaves 14, Left 12, Right 8, Bottom 0; Rect then lacks its bits,
				// so the set is the four sides, not Rect. For 48, Mono leaves 32 and Middle leaves
				// 0. Bit 64 belongs to no constant and is dropped.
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
			// Equality needs the exact Underlying class and an equal number.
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
