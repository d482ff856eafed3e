/*
 * Pairs each paint style constant with an Underlying object holding its integer code (V2000 is 0,
 * V2003 is 1), and converts between constants, raw integers and EnumSets. Each constant builds its
 * own Underlying when it is constructed. combine ORs the codes of a set, fromValue finds the
 * constant with an equal code, and toEnumSet breaks a code back into constants. Underlying also
 * overrides copy, hash and equality members of its sfxnet Enum base, all keyed on mValue.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintStyle {
	V2000(Underlying.V2000),
	V2003(Underlying.V2003);
	
	/**
	 * Runs once per constant, with the code taken from the matching Underlying constant.
	 */
	private PaintStyle(int value) {
		mUnderlyingValue = new Underlying(value);
	}
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int
			V2000 = 0,
			V2003 = 1;
	
		public Underlying() {
			this(0);
		}
	
		public Underlying(int value) {
			this.mValue = value;
		}
		
		/**
		 * Takes the given constant's code into this new object, so changing this object's mValue
		 * later leaves the constant's own Underlying unchanged.
		 */
		public Underlying(PaintStyle rhs) {
			copyFrom(rhs.mUnderlyingValue);
		}
	
		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object rhs) {
			super.a(rhs);
			// The cast means rhs must be an Underlying; any other sfxnet object raises
			// ClassCastException here.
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
			return false;
		}
	
		public Enum<?> e() {
			return Underlying.fromValue(this);
		}
	
		public EnumSet<?> f() {
			return Underlying.toEnumSet(this);
		}
	
		/**
		 * ORs the codes of every constant in the set. Since V2000 is 0, the result is 1 whenever
		 * V2003 is present and 0 otherwise, including for an empty set.
		 */
		public static Underlying combine(EnumSet<PaintStyle> set) {
			int result = 0;
			for (PaintStyle e : set)
				result |= e.mUnderlyingValue.mValue;
			return new Underlying(result);
		}
	
		public static Underlying toUnderlying(PaintStyle e) {
			return e.mUnderlyingValue;
		}
	
		/**
		 * A linear search over the declared constants; any code other than 0 or 1 raises
		 * IllegalArgumentException.
		 */
		public static PaintStyle fromValue(Underlying value) {
			for (PaintStyle x : PaintStyle.values()) {
				if (x.mUnderlyingValue.mValue == value.mValue)
					return x;
			}
			
			throw new IllegalArgumentException();
		}
	
		/**
		 * Arrays.sort puts the constants in declaration order. Each constant whose bits are all
		 * set in the remaining mask is added and its bits are removed. Because V2000 has code 0,
		 * the test (0 & mask) == 0 always holds, so V2000 is in every result: code 1 gives {V2000,
		 * V2003} and code 0 gives {V2000}.
		 */
		public static EnumSet<PaintStyle> toEnumSet(Underlying value) {
			PaintStyle[] a = PaintStyle.values();
			Arrays.sort(a);
			EnumSet<PaintStyle> result = EnumSet.noneOf(PaintStyle.class);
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
		 * Equal codes give equal hashes, which keeps it in step with c.
		 */
		protected int g() {
			return Underlying.class.hashCode() + mValue;
		}
		
		/**
		 * A subclass instance never compares equal, because the exact class Underlying is required
		 * before the codes are compared.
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
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	
		public com.belnevo.sfxnet.System.Enum h() {
			return copy();
		}
	
		public com.belnevo.sfxnet.internal.ValueType copyAsValueType() {
			return copy();
		}
	}
	
	/**
	 * Each constant owns one Underlying; toUnderlying returns that object itself, not a new one.
	 */
	public final Underlying mUnderlyingValue;
}
