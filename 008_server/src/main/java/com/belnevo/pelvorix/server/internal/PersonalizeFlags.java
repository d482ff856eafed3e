/*
 * Defines the personalization bit flags and their integer values; Default is 20, the union of
 * EnableRestore (4) and EnableLoadSave (16). Each constant owns an Underlying wrapper built in its
 * constructor, which holds the int in mValue as a subclass of the sfxnet Enum type. Underlying
 * turns a value back into one constant by exact match or into a set of constants by bit
 * decomposition. It also combines a set into one value by OR. isFlags reports true for this type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeFlags {
	Default(20),
	None(0),
	AutoLoad(1),
	AutoSave(2),
	EnableRestore(4),
	ServerSide(8),
	EnableLoadSave(16),
	;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Default = 20;
		public static final int None = 0;
		public static final int AutoLoad = 1;
		public static final int AutoSave = 2;
		public static final int EnableRestore = 4;
		public static final int ServerSide = 8;
		public static final int EnableLoadSave = 16;

		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(PersonalizeFlags value) {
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
			return true;
		}

		public static Underlying of(PersonalizeFlags flag) {
			return flag.mUnderlyingValue;
		}

		/**
		 * ORs the values of the set's members: {AutoLoad, ServerSide} gives 9, and an empty set
		 * gives 0.
		 */
		public static Underlying combine(EnumSet<PersonalizeFlags> from) {
			int value = 0;
			for (PersonalizeFlags flag : from) {
				value |= flag.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		/**
		 * Needs an exact match. So 20 returns Default, which comes first in values(), while a
		 * mixed word such as 21 throws IllegalArgumentException.
		 */
		public static PersonalizeFlags toFlag(Underlying value) {
			for (PersonalizeFlags action : PersonalizeFlags.values()) {
				if (action.mUnderlyingValue.mValue == value.mValue) {
					return action;
				}
			}

			throw new java.lang.IllegalArgumentException();
		}

		/**
		 * After the sort, constants are checked in declaration order, so Default is tried before
		 * its parts. When bits 4 and 16 are both set, Default takes and removes both, so
		 * EnableRestore and EnableLoadSave are not reported.
		 */
		public static EnumSet<PersonalizeFlags> toFlagSet(Underlying value) {
			PersonalizeFlags[] flags = PersonalizeFlags.values();

			Arrays.sort(flags);

			EnumSet<PersonalizeFlags> result = EnumSet.noneOf(PersonalizeFlags.class);

			int rest = value.mValue;

			// None's value is 0, so it passes for every input. Tracing 21: Default matches (rest
			// 1), None matches, AutoLoad matches (rest 0), and the others fail, giving {Default,
			// None, AutoLoad}.
			for (PersonalizeFlags flag : flags) {
				if ((flag.mUnderlyingValue.mValue & rest) == flag.mUnderlyingValue.mValue) {
					rest -= flag.mUnderlyingValue.mValue;
					result.add(flag);
				}
			}

			return result;
		}

		public Enum<?> toEnum() {
			return toFlag(this);
		}

		public EnumSet<?> toEnumSet() {
			return toFlagSet(this);
		}

		/**
		 * True only for an object of exactly this class holding the same value.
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
		 * Class hash plus the value, so objects that isEqual accepts hash alike.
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

	private PersonalizeFlags(int value) {
		mUnderlyingValue = new Underlying(value);
	}
}
