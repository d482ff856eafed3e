/*
 * Names four adornment parts, numbered 0 to 3, as a Java enum; each constant carries an Underlying
 * int wrapper used by the sfxnet Enum base type. toEnum maps a number back by scanning constants
 * in declaration order. isFlags is false, so the numbers act as single choices rather than bit
 * combinations.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum AdornmentItem {
	Border(0),

	InternalBorder(1),

	InternalRectBorder(2),

	Background(3);

	private AdornmentItem(int value) {
		// The wrapper is made once per constant and is mutable through mValue. copy() or new
		// Underlying(e) gives a detached value.
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Border = 0;

		public static final int InternalBorder = 1;

		public static final int InternalRectBorder = 2;

		public static final int Background = 3;

		public int mValue;

		public Underlying() {
			// The default number 0 maps to Border through toEnum.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(AdornmentItem e) {
			// Only the number is taken, by way of _shallowCopyFrom; the constant's own wrapper is
			// not shared.
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			// The base class copies its part first, then mValue. The cast rejects any other type
			// with ClassCastException.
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
			return false;
		}

		public static Underlying underlyingOf(AdornmentItem e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<AdornmentItem> set) {
			int value = 0;
			for (AdornmentItem e : set) {
				// With these non-bit numbers, OR can yield another constant: {InternalBorder,
				// InternalRectBorder} gives 1|2 = 3, which toEnum reads as Background.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static AdornmentItem toEnum(Underlying v) {
			for (AdornmentItem e : AdornmentItem.values()) {
				// The first equal number wins. Values below 0 or above 3 end in
				// IllegalArgumentException.
				if (e.mUnderlyingValue.mValue == v.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<AdornmentItem> toEnumSet(Underlying v) {
			java.util.EnumSet<AdornmentItem> set = java.util.EnumSet.noneOf(AdornmentItem.class);
			int value = v.mValue;
			AdornmentItem[] array = AdornmentItem.values();
			java.util.Arrays.sort(array);
			for (AdornmentItem e : array) {
				if ((value & e.mUnderlyingValue.mValue) == e.mUnderlyingValue.mValue) {
					value -= e.mUnderlyingValue.mValue;
					set.add(e);
				}
			}
			return set;
		}

		public Enum<?> asEnum() {
			// This delegates to toEnum, so an out-of-range wrapper throws here too.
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
			// The class must match exactly, and then the numbers decide.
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
