/*
 * Names four element colour slots as a Java enum and gives each constant an Underlying int wrapper
 * that the sfxnet Enum base type works with. Each constant reaches its number through
 * mUnderlyingValue, and toEnum goes back by scanning values() for an equal number. The numbers are
 * 0 to 3 and isFlags reports false, so each wrapper normally stands for exactly one constant.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public enum AdornmentElementColor {
	Background(0),

	AlternateBackground(1),

	Border(2),

	AlternateBorder(3);

	private AdornmentElementColor(int value) {
		// Each constant builds its wrapper once, during class initialisation. Its mValue is public
		// and not final, so code that needs an independent value should call copy() or new
		// Underlying(e) rather than keep mUnderlyingValue.
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Background = 0;

		public static final int AlternateBackground = 1;

		public static final int Border = 2;

		public static final int AlternateBorder = 3;

		public int mValue;

		public Underlying() {
			// The no-argument form holds 0, which toEnum maps to Background.
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(AdornmentElementColor e) {
			// The copy goes through _shallowCopyFrom, so the new wrapper carries the constant's
			// number but is a separate object from e.mUnderlyingValue.
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
			// The base state is copied first and then mValue. The cast throws ClassCastException
			// when o is not an Underlying.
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

		public static Underlying underlyingOf(AdornmentElementColor e) {
			return e.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<AdornmentElementColor> set) {
			int value = 0;
			for (AdornmentElementColor e : set) {
				// OR-ing these plain numbers can merge two constants into a third:
				// {AlternateBackground, Border} gives 1|2 = 3, which is AlternateBorder.
				value |= e.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static AdornmentElementColor toEnum(Underlying v) {
			for (AdornmentElementColor e : AdornmentElementColor.values()) {
				// The search runs in declaration order and returns the first equal number.
				// Anything outside 0..3 reaches the throw.
				if (e.mUnderlyingValue.mValue == v.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<AdornmentElementColor> toEnumSet(Underlying v) {
			java.util.EnumSet<AdornmentElementColor> set = java.util.EnumSet.noneOf(AdornmentElementColor.class);
			int value = v.mValue;
			AdornmentElementColor[] array = AdornmentElementColor.values();
			java.util.Arrays.sort(array);
			for (AdornmentElementColor e : array) {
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
			// Only objects of exactly this class compare equal, and only by number. valueHashCode
			// adds the same number to a fixed class hash, so equal wrappers hash alike.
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
