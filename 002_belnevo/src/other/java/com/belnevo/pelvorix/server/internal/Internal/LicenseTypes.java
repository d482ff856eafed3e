/*
 * Represents license kinds as flag bits 1, 2, 4 and 8, each constant holding an Underlying with
 * its int. combine packs a set into one int and toEnumSet unpacks it, while toEnum accepts only an
 * int equal to a single constant's value. Underlying reports itself as a flag enum and bases
 * equality and hashing on that int.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum LicenseTypes {
	Invalid(1),
	Trial(2),
	Local(4),
	Expired(8),
	;

	private LicenseTypes(int value) {
		mUnderlyingValue = new Underlying(value);
	}
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Invalid = 1;
		public static final int Trial = 2;
		public static final int Local = 4;
		public static final int Expired = 8;


		public int mValue;

		/**
		 * Zero matches no license constant, so a default instance makes getEnum throw and
		 * getEnumSet return an empty set.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(LicenseTypes value) {
			copyFrom(value.mUnderlyingValue);
		}


		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
				com.belnevo.sfxnet.System.Object input) {
			super._shallowCopyFrom(input);
			mValue = ((Underlying)input).mValue;
			return this;			
		}

		public Underlying copyFrom(Underlying from) {
			return (Underlying) _shallowCopyFrom(from);
		}

		public Underlying copy() {
			return (Underlying) _memberwiseClone();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying from) {
			return from.mValue;
		}
		
		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum from) {
			return getValue((Underlying) from);
		}
		
		public static int valueOfObject(com.belnevo.sfxnet.System.Object from) {
			return getValue((Underlying) from);
		}


		public boolean isFlagEnum() {
			return true;
		}


		public static Underlying underlyingOf(LicenseTypes fromEnum) {
			return fromEnum.mUnderlyingValue;
		}


		/**
		 * Example: {Invalid, Local} yields 1 | 4 = 5, and an empty set yields 0.
		 */
		public static Underlying combine(EnumSet<LicenseTypes> fromEnum) {
			int combined = 0;
			for (LicenseTypes e : fromEnum)
			{
				combined |= e.mUnderlyingValue.mValue;
			}
	
			return Underlying.fromValue(combined);
		}


		/**
		 * Only 1, 2, 4 or 8 succeed; 5 or 0 throws IllegalArgumentException.
		 */
		public static LicenseTypes toEnum(Underlying from) {
			for (LicenseTypes value : LicenseTypes.values()) {
				if (value.mUnderlyingValue.mValue == from.mValue)
					return value;
			}
	
			throw new IllegalArgumentException();
		}


		/**
		 * For 10: Invalid 1 fails, Trial 2 matches leaving 8, Local 4 fails, and Expired 8 matches
		 * leaving 0, giving {Trial, Expired}. Stray bits such as 16 are ignored.
		 */
		public static EnumSet<LicenseTypes> toEnumSet(Underlying from) {
			LicenseTypes[] all = LicenseTypes.values();
			Arrays.sort(all);

			EnumSet<LicenseTypes> e = EnumSet
					.noneOf(LicenseTypes.class);
			int junkEnum = from.mValue;
	
			for (LicenseTypes possible : all) {
			int optionValue = possible.mUnderlyingValue.mValue;
				if ((optionValue & junkEnum) == optionValue) {
					junkEnum -= optionValue;
					e.add(possible);
				}
			}
	
			return e;
		}

		public Enum<?> getEnum() {
			return toEnum(this);
		}

		public EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object from) {
			if (from == null)  {
				return false;
			}
			// Exact class check, so subclasses of Underlying never compare equal to it.
			if (!from.getClass().equals(Underlying.class))  {
				return false;
			}
			return mValue == ((Underlying)from).mValue;
	
		}
		protected int valueHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyAsCloneableValue() {
			return copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
		
	}

	/**
	 * Built once per constant by the enum constructor and shared; mValue is public, so copy()
	 * gives an instance that can change without altering the constant.
	 */
	public final Underlying mUnderlyingValue;
}
