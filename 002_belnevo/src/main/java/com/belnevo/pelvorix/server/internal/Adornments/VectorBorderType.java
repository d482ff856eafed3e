/*
 * Lists five vector border styles, numbered 0 to 4, as a Java enum whose constants each carry an
 * Underlying int wrapper for the sfxnet Enum base type. toEnum maps a number back by scanning
 * declaration order, and isFlags reports false. Custom is 0, so a default-constructed wrapper
 * reads as Custom. Equality and hashing depend only on the stored number within the exact
 * Underlying class.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum VectorBorderType {
	/**
	 * 	<summary>
	 * 	Border type.
	 * 	</summary>
	 */
	Custom(0),

	/**
	 * 	<summary>
	 * 	Default border type.
	 * 	</summary>
	 */
	Default(1),

	/**
	 * 	<summary>
	 * 	Basic border type.
	 * 	</summary>
	 */
	Basic(2),

	/**
	 * 	<summary>
	 * 	Round border type.
	 * 	</summary>
	 */
	Round(3),

	/**
	 * 	<summary>
	 * 	RoundShadow border type.
	 * 	</summary>
	 */
	RoundShadow(4);

	private VectorBorderType(int value) {
		// The wrapper is built once per constant. Because mValue stays writable, callers wanting
		// their own value should use copy() or new Underlying(e).
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		/**
		 * 	<summary>
		 * 	Border type.
		 * 	</summary>
		 */
		public static final int Custom = 0;

		/**
		 * 	<summary>
		 * 	Default border type.
		 * 	</summary>
		 */
		public static final int Default = 1;

		/**
		 * 	<summary>
		 * 	Basic border type.
		 * 	</summary>
		 */
		public static final int Basic = 2;

		/**
		 * 	<summary>
		 * 	Round border type.
		 * 	</summary>
		 */
		public static final int Round = 3;

		/**
		 * 	<summary>
		 * 	RoundShadow border type.
		 * 	</summary>
		 */
		public static final int RoundShadow = 4;

		public int mValue;

		public Underlying() {
			// The default number 0 corresponds to Custom.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(VectorBorderType e) {
			// The constant's number is copied into this new object, so later changes to either do
			// not reach the other.
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			// The base class copies its state before mValue is taken. The cast throws when o is
			// another type.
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

		public static Underlying underlyingOf(VectorBorderType e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<VectorBorderType> set) {
			int value = 0;
			for (VectorBorderType e : set) {
				// These numbers are not bits, so OR can land on another style or on none:
				// {Default, Basic} gives 1|2 = 3 (Round), and {Round, RoundShadow} gives 3|4 = 7,
				// which no constant holds.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static VectorBorderType toEnum(Underlying v) {
			for (VectorBorderType e : VectorBorderType.values()) {
				// The first constant with an equal number is returned. Numbers outside 0..4, such
				// as 7, reach an IllegalArgumentException with no message.
				if (e.mUnderlyingValue.mValue == v.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<VectorBorderType> toEnumSet(Underlying v) {
			java.util.EnumSet<VectorBorderType> set = java.util.EnumSet.noneOf(VectorBorderType.class);
			int value = v.mValue;
			VectorBorderType[] array = VectorBorderType.values();
			// Enum sorting uses ordinal, so the array stays in declaration order.
			java.util.Arrays.sort(array);
			for (VectorBorderType e : array) {
				if ((value & e.mUnderlyingValue.mValue) == e.mUnderlyingValue.mValue) {
					value -= e.mUnderlyingValue.mValue;
					set.add(e);
				}
			}
			return set;
		}

		public Enum<?> asEnum() {
			// This delegates to toEnum and throws in the same cases.
			return toEnum(this);
		}

		public java.util.EnumSet<?> asEnumSet() {
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object o) {
			if (o == null) {
				return false;
			}
			// A wrapper of any other class is never equal, whatever its number.
			if (!o.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == ((Underlying)o).mValue;
		}
		protected int valueHashCode() {
			// The class hash plus the number keeps equal wrappers' hashes equal.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			// Each call creates a new assembly object.
			return new PelvoRix_WebForms_Adornments_8();
		}

		public com.belnevo.sfxnet.System.Enum copyEnum() {
			// copyEnum and copyBoxed both return copy(), typed for callers of the sfxnet Enum and
			// CloneableValue interfaces.
			return copy();
		}

		public CloneableValue copyBoxed() {
			return copy();
		}
	}
}
