/*
 * Maps four flag constants to bit values (KeepOldValues 1, User 2, FullName 4, Java 16) held in an
 * Underlying object, and converts between constants, raw integers and EnumSets of flags. combine
 * ORs a set into one integer and toEnumSet splits an integer back into flags, so a set survives
 * the trip through its integer form. fromValue matches only a single flag's exact value. The hash
 * and equality members of Underlying work on mValue.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersFlags {
	KeepOldValues(Underlying.KeepOldValues),
	User(Underlying.User),
	FullName(Underlying.FullName),
	Java(Underlying.Java);

	/**
	 * Runs once per constant, with the bit value taken from the matching Underlying constant.
	 */
	private PersFlags(int value) {
		mUnderlyingValue = new Underlying(value);
	}
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int
			KeepOldValues = 1,
			User = 2,
			FullName = 4,
			Java = 16;
	
		public Underlying() {
			this(0);
		}
	
		public Underlying(int value) {
			this.mValue = value;
		}
		
		/**
		 * Takes the given flag's value into this new object, so changing it later leaves the
		 * constant's own Underlying unchanged.
		 */
		public Underlying(PersFlags rhs) {
			copyFrom(rhs.mUnderlyingValue);
		}
	
		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object rhs) {
			super.a(rhs);
			mValue = ((Underlying) rhs).mValue;
			return this;
		}
	
		public Underlying copyFrom(Underlying rhs) {
			return (Underlying) a((com.belnevo.sfxnet.System.Object) rhs);
		}
	
		public Underlying copy() {
			return (Underlying) memberwiseClone();
		}
	
		public static Underlying fromInt(int value) {
			return new Underlying(value);
		}
	
		public static int toInt(Underlying e) {
			return e.mValue;
		}
	
		public static int toInt(com.belnevo.sfxnet.System.Enum e) {
			return toInt((Underlying) e);
		}
	
		public static int toInt(com.belnevo.sfxnet.System.Object e) {
			return toInt((Underlying) e);
		}
	
		public boolean d() {
			return true;
		}
	
		public Enum<?> e() {
			return Underlying.fromValue(this);
		}
	
		public EnumSet<?> f() {
			return Underlying.toEnumSet(this);
		}
	
		/**
		 * ORs the bit of each flag, so {User, Java} gives 2 | 16 = 18 and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<PersFlags> set) {
			int result = 0;
			for (PersFlags e : set)
				result |= e.mUnderlyingValue.mValue;
			return new Underlying(result);
		}
	
		public static Underlying toUnderlying(PersFlags e) {
			return e.mUnderlyingValue;
		}
	
		/**
		 * Only an exact single-flag value matches; a combined value such as 3, or 0, raises
		 * IllegalArgumentException.
		 */
		public static PersFlags fromValue(Underlying value) {
			for (PersFlags x : PersFlags.values()) {
				if (x.mUnderlyingValue.mValue == value.mValue)
					return x;
			}
			
			throw new IllegalArgumentException();
		}
	
		/**
		 * Checks the flags in declaration order, adding each whose bit is set and clearing that
		 * bit from the mask. For 7 the mask goes 7, 6, 4, 0, giving KeepOldValues, User and
		 * FullName. A bit with no flag, such as 8, is dropped without error.
		 */
		public static EnumSet<PersFlags> toEnumSet(Underlying value) {
			PersFlags[] a = PersFlags.values();
			Arrays.sort(a);
			EnumSet<PersFlags> result = EnumSet.noneOf(PersFlags.class);
			for (int mask = value.mValue, i = 0; i < a.length; ++i) {
				if ((a[i].mUnderlyingValue.mValue & mask) == a[i].mUnderlyingValue.mValue) {
					mask -= a[i].mUnderlyingValue.mValue;
					result.add(a[i]);
				}
			}
			
			return result;
		}
	
		public int mValue;
	
		/**
		 * Equal bit values give equal hashes, in step with c.
		 */
		protected int g() {
			return Underlying.class.hashCode() + mValue;
		}
		
		/**
		 * Requires exactly the class Underlying, then equal bit values.
		 */
		protected boolean c(com.belnevo.sfxnet.System.Object rhs) {
			if (rhs == null)
				return false;
			else if (!rhs.getClass().equals(Underlying.class))
				return false;
			else
				return mValue == ((Underlying) rhs).mValue;
		}
	
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
		}
	
		public com.belnevo.sfxnet.System.Enum h() {
			return copy();
		}
	
		public com.belnevo.sfxnet.internal.ValueType copyAsValueType() {
			return copy();
		}
	}
	
	/**
	 * Each constant owns one Underlying; toUnderlying returns that object itself.
	 */
	public final Underlying mUnderlyingValue;
}
