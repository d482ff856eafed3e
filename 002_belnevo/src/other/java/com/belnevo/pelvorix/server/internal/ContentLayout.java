/*
 * Maps four content layout choices to the integer codes 0 to 3 and pairs each constant with a
 * mutable Underlying object used by the sfxnet enum layer. Each constant creates its Underlying
 * once. Underlying turns a code back into a constant by searching values(), into a set by bit
 * masking, and into an int through toInt overloads that cast their argument. Copies go through
 * _shallowCopyFrom.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContentLayout
{
	Spread((Underlying.Spread)), 
	
	Near((Underlying.Near)), 
	
	Center((Underlying.Center)), 
	
	Far((Underlying.Far));

	public final Underlying mUnderlyingValue;

	private ContentLayout(int value) {

		// fromEnum returns this same instance, so it is shared by every caller that asks for the
		// constant's value.
		this.mUnderlyingValue = Underlying.of(value);

	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int Spread = 0;

		public static final int Near = 1;

		public static final int Center = 2;

		public static final int Far = 3;

		public int mValue;

		public Underlying() {

			this(0);

		}

		public Underlying(int value) {

			mValue = value;
		}

		/**
		 * Copies the code rather than sharing the constant's own instance.
		 */
		public Underlying(ContentLayout value) {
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

		public static Underlying fromEnum(ContentLayout value) {
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the codes. {Near, Center} gives 1 | 2 = 3, which toEnum maps to Far.
		 */
		public static Underlying combine(EnumSet<ContentLayout> values) {

			int combinedValue = 0;

			for (ContentLayout value : values) {
				combinedValue |= value.mUnderlyingValue.mValue;
			}

			return new Underlying(combinedValue);

		}

		/**
		 * Linear search by code. Any code outside 0 to 3 throws IllegalArgumentException.
		 */
		public static ContentLayout toEnum(Underlying value) {

			for (ContentLayout entry : ContentLayout.values()) {
				if (entry.mUnderlyingValue.mValue == value.mValue) {
					return entry;
				}
			}

			throw new IllegalArgumentException();

		}

		// Collects every constant whose bits are all contained in the value
		public static EnumSet<ContentLayout> toEnumSet(Underlying value) {

			// Tracing Far (3): Spread (0) always passes the mask test, Near takes bit 1 and leaves
			// 2, Center takes 2 and leaves 0, and Far then fails, so the set is {Spread, Near,
			// Center}.
			ContentLayout[] allFlags = ContentLayout.values();

			Arrays.sort(allFlags);

			EnumSet<ContentLayout> result = EnumSet.noneOf(ContentLayout.class);

			int remainingValue = value.mValue;

			for (ContentLayout flag : allFlags) {
				if ((remainingValue & flag.mUnderlyingValue.mValue) == flag.mUnderlyingValue.mValue) {
					// Removing the matched bits stops later constants from reusing them.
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
			// An exact class match is required, so subclass instances are never equal.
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
			// Equal mValue gives an equal hash, as equalsValue requires.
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
