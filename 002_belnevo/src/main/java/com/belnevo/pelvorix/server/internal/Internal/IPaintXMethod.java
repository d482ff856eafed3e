/*
 * Gives each of four paint-method constants an Underlying object holding its int value, 0 to 3, so
 * code that passes plain ints can convert in both directions. The enum constructor creates one
 * Underlying per constant. toEnum maps an int back by linear search, combine ORs a set into one
 * int, and toEnumSet splits an int into members. Underlying reports a non-flag enum and compares
 * and hashes by its int alone.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum IPaintXMethod {
	PaintBackground(0),
	PaintBefore(1),
	PaintAfter(2),
	PaintRecalc(3);
	
	/**
	 * Runs once per constant during class initialisation, so underlyingOf and mUnderlyingValue
	 * hand out this same shared instance every time.
	 */
	private IPaintXMethod(int underlyingValue) {
		mUnderlyingValue = new Underlying(underlyingValue);
	}
	
	/**
	 * The static ints are compile-time constants, usable as switch labels, and have to stay equal
	 * to the arguments given to the constants above.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum{
		public int mValue;
		public static final int PaintBackground = 0;
		public static final int PaintBefore = 1;
		public static final int PaintAfter = 2;
		public static final int PaintRecalc = 3;
		
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(IPaintXMethod value) {
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public  com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object input) {
			// Base-class state is copied first; an input that is not an Underlying fails the cast
			// with ClassCastException.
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
			return false;
		}

		public static Underlying underlyingOf(IPaintXMethod fromEnum) {
			return fromEnum.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<IPaintXMethod> fromEnum) {
			int combined = 0;
			for (IPaintXMethod e : fromEnum)
			{
				combined |= e.mUnderlyingValue.mValue;
			}
	
			return Underlying.fromValue(combined);
		}

		/**
		 * Exact match only: 7, for example, equals none of the four values and throws
		 * IllegalArgumentException.
		 */
		public static IPaintXMethod toEnum(Underlying from) {
			for (IPaintXMethod value : IPaintXMethod.values()) {
				if (value.mUnderlyingValue.mValue == from.mValue)
					return value;
			}
	
			throw new IllegalArgumentException();
		}

		/**
		 * Members are checked in declaration order; each one whose bits are all still in the
		 * remaining value is added, and its bits are subtracted.
		 */
		public static EnumSet<IPaintXMethod> toEnumSet(Underlying from) {
			IPaintXMethod[] all = IPaintXMethod.values();
			Arrays.sort(all);
			EnumSet<IPaintXMethod> e = EnumSet.noneOf(IPaintXMethod.class);
			int junkEnum = from.mValue;
	
			for (IPaintXMethod possible : all) {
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
			// Exact class comparison, so a subclass instance never equals an Underlying even with
			// the same int.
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

	public final Underlying mUnderlyingValue;
}
