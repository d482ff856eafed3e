/*
 * Lists the low, close and high values, each backed by an Underlying object that holds the int 0,
 * 1 or 2. Underlying converts between those ints, the enum constants and EnumSet flag sets. It
 * also supplies value-style copy, equality and hash operations for these numbers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HighLowClose {
	/**
	 * The low value.
	 */
	Low(Underlying.Low),
	/**
	 * The close value.
	 */
	Close(Underlying.Close),
	/**
	 * The high value.
	 */
	High(Underlying.High);

	/**
	 * Built once per constant from the int given in its declaration; High, for example, holds 2.
	 */
	public final Underlying mUnderlyingValue;

	private HighLowClose(int value) {
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Low = 0;
		public static final int Close = 1;
		public static final int High = 2;
		/**
		 * Public and mutable; assign and _shallowCopyFrom overwrite it in place.
		 */
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Initializes a new instance of the <b>Underlying</b> class.
		 * 
		 * <params name="realValue">The parent value.</params>
		 */
		public Underlying(HighLowClose realValue) {

			// Takes the constant's number through assign, so this new object gets the value
			// without being the constant's own Underlying.
			assign(realValue.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom(other);
			mValue = ((Underlying) other).mValue;
			return this;
		}

		public Underlying assign(Underlying other) {
			return (Underlying) _shallowCopyFrom(other);
		}

		public Underlying cloneValue() {
			return (Underlying) _memberwiseClone();
		}

		public static Underlying of(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying value) {
			return value.mValue;
		}

		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum value) {
			return getValue((Underlying) value);
		}

		public static int valueOfObject(com.belnevo.sfxnet.System.Object value) {
			return getValue((Underlying) value);
		}

		public boolean isNullable() {
			return false;
		}

		public static Underlying toUnderlying(HighLowClose value) {
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the members' numbers together: {Close, High} gives 1 | 2 = 3. Low adds nothing
		 * because it is 0, and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<HighLowClose> value) {
			int combinedValue = 0;
			for (Iterator<HighLowClose> i = value.iterator(); i.hasNext(); ) {
				HighLowClose item = i.next();
				combinedValue |= item.mUnderlyingValue.mValue;
			}
			return new Underlying(combinedValue);
		}

		public static HighLowClose toHighLowClose(Underlying value) {
			for (HighLowClose underlyingValue : HighLowClose.values()) {
				// Searches for an exact numeric match. A number such as 3 matches no constant, and
				// the method throws IllegalArgumentException.
				if (underlyingValue.mUnderlyingValue.mValue == value.mValue) {
					return underlyingValue;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<HighLowClose> toFlags(Underlying value) {
			HighLowClose[] values = HighLowClose.values();
			// Sorting an enum array uses declaration order: Low, Close, High.
			Arrays.sort(values);
			EnumSet<HighLowClose> itemSet = EnumSet.noneOf(HighLowClose.class);

			int possibleSelectedItems = value.mValue;

			for (HighLowClose flagValue : values) {
				// A member is taken when all of its bits are still in the remainder, and its
				// number is then subtracted. For 3, Low (0) passes, Close (1) leaves 2, and High
				// (2) leaves 0, so all three members are returned. Low's 0 passes this test for
				// every input.
				if ((flagValue.mUnderlyingValue.mValue & possibleSelectedItems) == flagValue.mUnderlyingValue.mValue) {
					possibleSelectedItems -= flagValue.mUnderlyingValue.mValue;

					itemSet.add(flagValue);
				}
			}
			return itemSet;
		}

		public Enum<?> toEnum() {
			return toHighLowClose(this);
		}

		public EnumSet<?> toEnumSet() {
			return toFlags(this);
		}

		public static Assembly GetAssembly() { return new PelvoRix_WebForms_8(); }

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
			if (other == null) {
				return false;
			}
			// Requires the exact Underlying class, so an instance of any subclass never compares
			// equal.
			if (!other.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == ((Underlying) other).mValue;
		}

		protected int valueHashCode() {
			// Consistent with valueEquals: equal numbers give equal hashes.
			return Underlying.class.hashCode() + mValue;
		}

		public com.belnevo.sfxnet.System.Enum cloneAsEnum() {
			return cloneValue();
		}

		public CloneableValue cloneAsValue() {
			return cloneValue();
		}



	}
}
