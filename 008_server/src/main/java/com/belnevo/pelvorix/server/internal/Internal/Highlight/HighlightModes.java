/*
 * Maps each HighlightModes constant to an int bit value through a nested Underlying object marked
 * as a flags type, so combined values can be built from EnumSets and split back into them. fromSet
 * ORs the members' values together, toEnumSet splits a number into constants, and toEnum finds one
 * constant by exact value. Each constant's Underlying is created once in the enum constructor, and
 * fromEnum hands out that same instance.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HighlightModes {

	None(0),
	On(1),
	Dimmed(2),
	Url(4),
	/**
	 * Equals On | Dimmed | Url, that is 1 | 2 | 4 = 7.
	 */
	StateMask(7),
	Transition(256),
	GlobalChange(512),
	Immediate(65536),
	/**
	 * Shares 65536 with Immediate; toEnum returns Immediate for that number because it is declared
	 * first.
	 */
	UrlCheck(65536);

	/**
	 * Int-backed counterpart of the enum; isFlags reports true, so mValue may hold several
	 * constants ORed together.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int None = 0;
		public static final int On = 1;
		public static final int Dimmed = 2;
		public static final int Url = 4;
		public static final int StateMask = 7;
		public static final int Transition = 256;
		public static final int GlobalChange = 512;
		public static final int Immediate = 65536;
		public static final int UrlCheck = 65536;

		public int mValue;

		public Underlying() {
			this(0);
		}
		public Underlying(int internalValue) {
			mValue = internalValue;
		}
		public Underlying(HighlightModes value) {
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
			return true;
		}

		public static Underlying fromEnum(HighlightModes value) {
			return value.mUnderlyingValue;
		}

		/**
		 * Example: {On, Url, Transition} gives 1 | 4 | 256 = 261; an empty set gives 0.
		 */
		public static Underlying fromSet(EnumSet<HighlightModes> value) {
			int underlying = 0;

			Iterator<HighlightModes> iter = value.iterator();
			while (iter.hasNext()) {
				HighlightModes it = iter.next();
				underlying |= it.mUnderlyingValue.mValue;
			}

			return new Underlying(underlying);
		}

		/**
		 * Exact match only: 261 matches no constant and throws IllegalArgumentException, while 7
		 * returns StateMask.
		 */
		public static HighlightModes toEnum(Underlying value) {
			HighlightModes[] values = HighlightModes.values();
			for (HighlightModes it : values)
				if (it.mUnderlyingValue.mValue == value.mValue)
					return it;
			throw new IllegalArgumentException();
		}

		/**
		 * Walks constants in declaration order, and None (0) matches any mask. For 7, None is
		 * added, On leaves mask 6, Dimmed leaves 4 and Url leaves 0, so StateMask no longer fits
		 * and is left out. For 65536, Immediate takes the bit and UrlCheck is left out.
		 */
		public static EnumSet<HighlightModes> toEnumSet(Underlying value) {
			HighlightModes[] values = HighlightModes.values();
			Arrays.sort(values);
			EnumSet<HighlightModes> set = EnumSet.noneOf(HighlightModes.class);
			int mask = value.mValue;
			for (HighlightModes it : values) {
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
	HighlightModes(int internalValue) {
		mUnderlyingValue = new Underlying(internalValue);
	}

}
