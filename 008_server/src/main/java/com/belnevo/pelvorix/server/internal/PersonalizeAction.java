/*
 * Maps the two personalize actions, Save and Load, to the integer codes 0 and 1 and back. Each
 * constant owns one Underlying instance built in its constructor. Underlying holds the code in
 * mValue as a subclass of the sfxnet Enum type. It converts a code to a constant by exact match,
 * to a set of constants by bit decomposition, or to a fresh copy. isFlags reports false for this
 * type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeAction {
	Save(0),
	Load(1),
	;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Save = 0;
		public static final int Load = 1;

		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(PersonalizeAction value) {
			// Copies the constant's code through assign into this new wrapper, so it does not
			// share the constant's instance; for Load, mValue becomes 1.
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object) {
			super.assign(object);
			mValue = ((Underlying) object).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying other) {
			return (Underlying) assign((com.belnevo.sfxnet.System.Object) other);
		}

		public Underlying toUnderlyingCopy() {
			return (Underlying) cloneObject();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying instance) {
			return instance.mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum instance) {
			return Underlying.getValue((Underlying)instance);
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object value) {
			return Underlying.getValue((Underlying)value);
		}

		public boolean isFlags() {
			return false;
		}

		public static Underlying of(PersonalizeAction flag) {
			return flag.mUnderlyingValue;
		}

		/**
		 * ORs the codes of the set's members: an empty set gives 0, the same as Save, and {Save,
		 * Load} gives 1.
		 */
		public static Underlying combine(EnumSet<PersonalizeAction> from) {
			int value = 0;
			for (PersonalizeAction flag : from) {
				value |= flag.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		/**
		 * Searches values() for an equal code; any code other than 0 or 1, such as 2, throws
		 * IllegalArgumentException.
		 */
		public static PersonalizeAction toAction(Underlying value) {
			for (PersonalizeAction action : PersonalizeAction.values()) {
				if (action.mUnderlyingValue.mValue == value.mValue) {
					return action;
				}
			}

			throw new java.lang.IllegalArgumentException();
		}

		/**
		 * Sorting puts the constants in declaration order, Save then Load. A constant is taken
		 * when all its bits remain in rest, and those bits are then removed. Save's code is 0, so
		 * it passes the test for every input: value 1 yields {Save, Load}, with rest ending at 0.
		 */
		public static EnumSet<PersonalizeAction> toActionSet(Underlying value) {
			PersonalizeAction[] actions = PersonalizeAction.values();

			Arrays.sort(actions);

			EnumSet<PersonalizeAction> result = EnumSet.noneOf(PersonalizeAction.class);

			int rest = value.mValue;

			for (PersonalizeAction action : actions) {
				if ((action.mUnderlyingValue.mValue & rest) == action.mUnderlyingValue.mValue) {
					rest -= action.mUnderlyingValue.mValue;
					result.add(action);
				}
			}

			return result;
		}

		public Enum<?> toEnum() {
			return toAction(this);
		}

		public EnumSet<?> toEnumSet() {
			return toActionSet(this);
		}

		/**
		 * Equal only to an object of exactly this class with the same code; null and subclasses
		 * compare unequal.
		 */
		protected boolean isEqual(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}

			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}

			return mValue == ((Underlying)obj).mValue;
		}

		/**
		 * Offsets the class hash by the code, so objects that isEqual accepts get equal hashes.
		 */
		protected int hashValue() {
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return toUnderlyingCopy();
		}

		public Underlying copy() {
			return toUnderlyingCopy();
		}
	}

	/**
	 * Wrapper created once per constant and returned as is by of().
	 */
	public final Underlying mUnderlyingValue;

	private PersonalizeAction(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}
