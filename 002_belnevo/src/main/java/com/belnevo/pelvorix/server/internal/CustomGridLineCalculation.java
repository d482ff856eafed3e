/*
 * Maps three grid line calculation choices to the fixed integer codes 0, 1 and 2, and pairs each
 * constant with a mutable Underlying object used by the sfxnet enum layer. Each constant builds
 * its Underlying once, in its constructor. Underlying turns a code back into a constant by a
 * linear search over values(), into a set by bit testing, and into an int through toInt overloads
 * that cast their argument. Copies and clones go through _shallowCopyFrom, which runs the base
 * class copy before taking mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum CustomGridLineCalculation
{
	None((Underlying.None)), 
	
	Mean((Underlying.Mean)), 
	
	Median((Underlying.Median));

	public final Underlying mUnderlyingValue;

	/**
	 * Each constant keeps the Underlying built here for its whole life. fromEnum hands out this
	 * same instance, so a change to its public mValue would change what the constant reports.
	 */
	private CustomGridLineCalculation(int value) {

		this.mUnderlyingValue = Underlying.of(value);

	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int None = 0;

		public static final int Mean = 1;

		public static final int Median = 2;

		public int mValue;

		public Underlying() {

			this(0);

		}

		public Underlying(int value) {

			mValue = value;
		}

		/**
		 * Copies the constant's code into this new object instead of sharing the constant's
		 * instance.
		 */
		public Underlying(CustomGridLineCalculation value) {
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom(src);
			Underlying source = (Underlying) src;
			mValue = source.mValue;
			return this;
		}

		public Underlying copyFrom(Underlying src) {
			return (Underlying) _shallowCopyFrom(src);
		}

		public Underlying cloneValue() {
			return (Underlying) _memberwiseClone();
		}

		public static Underlying of(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value) {
			return toInt((Underlying) value);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object value) {
			return toInt((Underlying) value);
		}

		public boolean isFlags() {

			return false;
		}

		public static Underlying fromEnum(CustomGridLineCalculation value) {
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the codes of the set. For {Mean, Median} the result is 1 | 2 = 3, which matches no
		 * constant, so toEnum on it throws IllegalArgumentException.
		 */
		public static Underlying combine(EnumSet<CustomGridLineCalculation> values) {

			int combinedValue = 0;

			for (CustomGridLineCalculation value : values) {
				combinedValue |= value.mUnderlyingValue.mValue;
			}

			return new Underlying(combinedValue);

		}

		/**
		 * Returns the first constant whose code equals mValue. Any value outside 0 to 2 ends in
		 * IllegalArgumentException.
		 */
		public static CustomGridLineCalculation toEnum(Underlying value) {

			for (CustomGridLineCalculation entry : CustomGridLineCalculation.values()) {
				if (entry.mUnderlyingValue.mValue == value.mValue) {
					return entry;
				}
			}

			throw new IllegalArgumentException();

		}

		// Collects every constant whose bits are all contained in the value
		public static EnumSet<CustomGridLineCalculation> toEnumSet(Underlying value) {

			// None has code 0, so it passes the mask test on every input. Tracing Median (2): None
			// is added, Mean fails because 2 & 1 is 0, and Median passes and leaves 0 remaining,
			// giving {None, Median}.
			CustomGridLineCalculation[] allFlags = CustomGridLineCalculation.values();

			// Enums sort by ordinal, so constants are tested in declaration order, which here is
			// lowest code first.
			Arrays.sort(allFlags);

			EnumSet<CustomGridLineCalculation> result = EnumSet.noneOf(CustomGridLineCalculation.class);

			int remainingValue = value.mValue;

			for (CustomGridLineCalculation flag : allFlags) {
				if ((remainingValue & flag.mUnderlyingValue.mValue) == flag.mUnderlyingValue.mValue) {
					// Subtracting clears the matched bits so a later constant cannot claim them
					// again.
					remainingValue -= flag.mUnderlyingValue.mValue;
					result.add(flag);
				}
			}

			return result;

		}

		public Enum<?> getEnum() {
			return toEnum(this);
		}

		public EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}

		/**
		 * Test the equality of this object to another.
		 * 
		 * @param other
		 *            The other object.
		 * @return True if the two objects are equal, false otherwise.
		 */
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
			if (other == null)
				return false;
			// Requires the exact Underlying class, so a subclass instance never compares equal
			// even when it has the same mValue.
			if (!other.getClass().equals(Underlying.class))
				return false;
			return mValue == ((Underlying) other).mValue;
		}

		/**
		 * Calculates a hashcode for the current object.
		 * 
		 * @return The hashcode.
		 */
		protected int hashCodeValue() {
			// Adds mValue to a per-class constant, so values that equalsValue treats as equal
			// always share a hash.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return cloneValue();
		}

		public CloneableValue cloneUnderlying() {
			return cloneValue();
		}

	}

}
