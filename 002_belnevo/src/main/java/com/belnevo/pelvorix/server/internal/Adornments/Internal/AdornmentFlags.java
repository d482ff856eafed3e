/*
 * Defines seven single-bit adornment options, 1 through 64, as a Java enum, each constant owning
 * an Underlying int wrapper for the sfxnet Enum base. isFlags reports true. combine ORs an EnumSet
 * into one wrapper and toEnumSet splits a wrapper back into constants. toEnum succeeds only when
 * the number equals one constant exactly, and equality and hashing use the stored number alone.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum AdornmentFlags {
	Paint(1),

	AdvancedDIB(2),

	FullBorder(4),

	InternalLine(8),

	DoubleBuffer(16),

	Printable(32),

	DrawBack(64);

	private AdornmentFlags(int value) {
		// Each constant's wrapper is created once. mValue is public and mutable, so take copy()
		// when a separate value is needed.
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Paint = 1;

		public static final int AdvancedDIB = 2;

		public static final int FullBorder = 4;

		public static final int InternalLine = 8;

		public static final int DoubleBuffer = 16;

		public static final int Printable = 32;

		public static final int DrawBack = 64;

		public int mValue;

		public Underlying() {
			// Zero sets no option: toEnum throws for it, while toEnumSet returns an empty set.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(AdornmentFlags e) {
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			// The base state is copied before mValue. A non-Underlying argument fails the cast.
			super._shallowCopyFrom(o);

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

		public static Underlying underlyingOf(AdornmentFlags e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<AdornmentFlags> set) {
			int value = 0;
			for (AdornmentFlags e : set) {
				// Each constant is a distinct bit, so OR keeps every member: {Paint, FullBorder,
				// DoubleBuffer} gives 1|4|16 = 21.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static AdornmentFlags toEnum(Underlying v) {
			for (AdornmentFlags e : AdornmentFlags.values()) {
				// Only exact numbers match, so 21 reaches the throw. Combined values need
				// toEnumSet instead.
				if (e.mUnderlyingValue.mValue == v.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<AdornmentFlags> toEnumSet(Underlying v) {
			java.util.EnumSet<AdornmentFlags> set = java.util.EnumSet.noneOf(AdornmentFlags.class);
			int value = v.mValue;
			AdornmentFlags[] array = AdornmentFlags.values();
			// Enum arrays sort by ordinal, which is declaration order and here also ascending bit
			// order.
			java.util.Arrays.sort(array);
			for (AdornmentFlags e : array) {
				// A constant joins the set when all its bits are present, and subtracting removes
				// those bits. Tracing 21: Paint leaves 20, FullBorder leaves 16, DoubleBuffer
				// leaves 0. Bits above 64, such as 128, match nothing and are dropped.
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
			// A wrapper of another class never equals this one, even when the numbers agree.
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
