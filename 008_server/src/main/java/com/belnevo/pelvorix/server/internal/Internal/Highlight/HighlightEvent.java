/*
 * Pairs each HighlightEvent constant with an Underlying object that holds its int value, so code
 * that works with plain int enum values can convert both ways. Each constant builds its Underlying
 * in the enum constructor. The static helpers of Underlying then map ints, constants and EnumSets
 * onto one another by comparing a number against every constant's stored mValue.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HighlightEvent {

	Url(0),
	UrlStatus(1);

	/**
	 * Int-backed counterpart of the enum; isFlags reports false, so a value is one code, not a set
	 * of bits.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int Url = 0;
		public static final int UrlStatus = 1;

		public int mValue;

		public Underlying() {
			this(0);
		}
		public Underlying(int internalValue) {
			mValue = internalValue;
		}
		/**
		 * Takes the number from the constant's shared Underlying through copyFrom; the new object
		 * is separate from that shared one.
		 */
		public Underlying(HighlightEvent value) {
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
			super.copyFrom(source);
			mValue = (int)((Underlying)source).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying source) {
			return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)source);
		}

		public Underlying cloneUnderlying() {
			return (Underlying)memberwiseClone();
		}

		public static Underlying fromInt(int value) {
			return new Underlying(value);
		}

		public static int toInt(Underlying value) {
			return value.mValue;
		}

		public static int enumToInt(com.belnevo.sfxnet.System.Enum anEnum) {
			return toInt((Underlying)anEnum);
		}

		public static int objectToInt(com.belnevo.sfxnet.System.Object obj) {
			return toInt((Underlying)obj);
		}

		public boolean isFlags() {
			return false;
		}

		/**
		 * Returns the constant's own Underlying object, not a new one, so it is the same instance
		 * every time for a given constant.
		 */
		public static Underlying fromEnum(HighlightEvent value) {
			return value.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<HighlightEvent> value) {
			int underlying = 0;

			Iterator<HighlightEvent> iter = value.iterator();
			while (iter.hasNext()) {
				HighlightEvent it = iter.next();
				underlying |= it.mUnderlyingValue.mValue;
			}

			return new Underlying(underlying);
		}

		/**
		 * Scans constants in declaration order and returns the first whose value equals
		 * value.mValue; any other number, such as 2, throws IllegalArgumentException.
		 */
		public static HighlightEvent toEnum(Underlying value) {
			HighlightEvent[] values = HighlightEvent.values();
			for (HighlightEvent it : values)
				if (it.mUnderlyingValue.mValue == value.mValue)
					return it;
			throw new IllegalArgumentException();
		}

		/**
		 * Adds every constant whose bits all remain in mask and removes them as it goes. Url is 0,
		 * so it matches any mask: a value of 1 yields {Url, UrlStatus} and 0 yields {Url}.
		 */
		public static EnumSet<HighlightEvent> toEnumSet(Underlying value) {
			HighlightEvent[] values = HighlightEvent.values();
			// Enum constants sort by declaration order, the same order values() returns.
			Arrays.sort(values);
			EnumSet<HighlightEvent> set = EnumSet.noneOf(HighlightEvent.class);
			int mask = value.mValue;
			for (HighlightEvent it : values) {
				if ((it.mUnderlyingValue.mValue & mask) == it.mUnderlyingValue.mValue) {
					mask -= it.mUnderlyingValue.mValue;
					set.add(it);
				}
			}
			return set;
		}

		public Enum<?> asEnum() {
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet() {
			return toEnumSet(this);
		}

		/**
		 * Equal only to an object of exactly this class with the same mValue; getHashCode adds
		 * mValue to the class hash, so equal objects hash alike.
		 */
		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			return (mValue == ((Underlying)obj).mValue);
		}

		protected int getHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }

		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return cloneUnderlying();
		}

		public IEnumValue cloneEnumValue() {
			return (IEnumValue)cloneUnderlying();
		}

	}
	final public Underlying mUnderlyingValue;

	/**
	 * Each constant creates its Underlying once, from the number in its declaration.
	 */
	HighlightEvent(int internalValue) {
		mUnderlyingValue = new Underlying(internalValue);
	}

}
