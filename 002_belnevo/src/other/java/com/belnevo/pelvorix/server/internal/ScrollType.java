/*
 * Defines four scroll options as bit values 1, 2, 4 and 16, and an Underlying wrapper holding a
 * raw int, so options can be combined into one number and split again. fromSet ORs an EnumSet into
 * one value. toType needs an exact single-option match, while toSet picks out every option whose
 * bits are present.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * ScrollType Enumeration.
 */
public enum ScrollType {
	ScrollChildren(1), Invalidate(2), Erase(4), SmoothScroll(16);
	public final Underlying mUnderlyingValue;

	private ScrollType(int value) {
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int ScrollChildren = 1;
		public static final int Invalidate = 2;
		public static final int Erase = 4;
		public static final int SmoothScroll = 16;
		public int mValue;

		public Underlying() {
			// The default value 0 matches no constant, so toType on it throws, while toSet returns
			// an empty set.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(ScrollType e) {
			// Copies the constant's value into this fresh wrapper instead of sharing the
			// constant's own Underlying.
			assign(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original) {
			super._shallowCopyFrom(original);
			mValue = ((Underlying) original).mValue;
			return this;
		}

		public Underlying assign(Underlying whatValue) {
			return (Underlying) _shallowCopyFrom(whatValue);
		}

		public Underlying copy() {
			return (Underlying) _memberwiseClone();
		}

		public static Underlying of(int in_value) {
			return new Underlying(in_value);
		}

		public static int intValue(Underlying eValue) {
			return eValue.mValue;
		}

		public static int intValue(com.belnevo.sfxnet.System.Enum _enum) {
			return intValue((Underlying) _enum);
		}

		public static int intValue(com.belnevo.sfxnet.System.Object _enum) {
			return intValue((Underlying) _enum);
		}

		public boolean isFlags() {
			// Reports false; the set conversions below do their own bit handling.
			return false;
		}

		public static Underlying fromType(ScrollType scrollType) {
			return scrollType.mUnderlyingValue;
		}

		public static Underlying fromSet(java.util.EnumSet<ScrollType> scrollTypeSet) {
			int result = 0;
			for (ScrollType me : scrollTypeSet) {
				result |= me.mUnderlyingValue.mValue;
			}
			return new Underlying(result);
		}

		public static ScrollType toType(Underlying hitTestCode) {
			for (ScrollType me : ScrollType.values()) {
				// A combined value such as 3 matches no single constant and ends in
				// IllegalArgumentException.
				if (me.mUnderlyingValue.mValue == hitTestCode.mValue) {
					return me;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<ScrollType> toSet(Underlying hitTestCodeSet) {
			ScrollType[] values = ScrollType.values();
			// Sorting keeps declaration order, so smaller bits are tested first.
			java.util.Arrays.sort(values);
			java.util.EnumSet result = java.util.EnumSet.noneOf(ScrollType.class);
			int mkmask = hitTestCodeSet.mValue;
			for (ScrollType me : values) {
				// Each constant whose bits are all present is added, and its bits are removed from
				// the mask. Example: 7 gives ScrollChildren, Invalidate and Erase; a bit such as 8
				// that belongs to no constant is ignored.
				if ((me.mUnderlyingValue.mValue & mkmask) == me.mUnderlyingValue.mValue) {
					mkmask -= me.mUnderlyingValue.mValue;
					result.add(me);
				}
			}
			return result;
		}

		public Enum<?> toEnum() {
			return toType(this);
		}

		public java.util.EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
			if (other == null)
				return false;
			// Uses an exact class check, so a subclass instance holding the same value is not
			// equal.
			if (!other.getClass().equals(Underlying.class))
				return false;
			return mValue == ((Underlying) other).mValue;
		}

		protected int hashCodeValue() {
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyAsCloneable() {
			return copy();
		}
	}
}
