/*
 * Lists three image size modes, each paired with an Underlying object that holds its integer code
 * of 0, 1 or 2 as an sfxnet Enum. Underlying supplies arithmetic, bitwise and comparison helpers
 * that mix codes with each other and with Int32. It also converts a code back to a single constant
 * or to an EnumSet. Most helpers build a new result object. The assign helpers and the increment
 * and decrement helpers also write to their argument s.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageSizeMode
{
	Normal(0),
	Stretch(1),
	Custom(2);

	/**
	 * Each constant creates this object once, and toUnderlying hands out this same object.
	 * Changing its public mValue therefore changes the code that the constant reports everywhere.
	 */
	public final Underlying mUnderlyingValue;
	ImageSizeMode(int v)
	{
		mUnderlyingValue = new Underlying(v);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public static final int Normal = 0;
		public static final int Stretch = 1;
		public static final int Custom = 2;

		/**
		 * The default code 0 is the same code as Normal.
		 */
		public Underlying() { this(0); }
		public Underlying(int value) {
			mValue = value;
		};

		/**
		 * Copies the constant's code through copyFrom, so the new object does not share the
		 * constant's own Underlying.
		 */
		public Underlying(ImageSizeMode i) {
			assign(i.mUnderlyingValue);
		};

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
			super.copyFrom(source);
			Underlying other = (Underlying)source;
			mValue = other.mValue;
			return this;
		}

		public Underlying assign(Underlying other) {return (Underlying) copyFrom(other);}
		public Underlying cloneValue() {return (Underlying) cloneObject();}
		/**
		 * Writes other's code into s and then returns a clone, so s and the result are separate
		 * objects holding the same value.
		 */
		public static Underlying assign(Underlying s, Underlying other) {s.mValue = other.mValue; return s.cloneValue();}
		public static Underlying and(Underlying s, Underlying other) {return new Underlying(s.mValue & other.mValue);}
		public static Underlying or(Underlying s, Underlying other) {return new Underlying(s.mValue | other.mValue);}
		public static Underlying and2(Underlying s, Underlying other) {return new Underlying(s.mValue & other.mValue);}
		public static Underlying xor(Underlying s, Underlying other) {return new Underlying(s.mValue ^ other.mValue);}
		public static Underlying add(Underlying s, Underlying other) {return new Underlying(s.mValue + other.mValue);}
		public static Underlying subtract(Underlying s, Underlying other) {return new Underlying(s.mValue - other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue == other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue != other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue <= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue >= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue < other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue > other.mValue);}
		/**
		 * The post forms return the old code while advancing s: with s at 1, postIncrement returns
		 * 1 and leaves s at 2, while preIncrement on 1 returns 2.
		 */
		public static Underlying postIncrement(Underlying s) {return new Underlying(s.mValue++);}
		public static Underlying preIncrement(Underlying s) {return new Underlying(++s.mValue);}
		public static Underlying postDecrement(Underlying s) {return new Underlying(s.mValue--);}
		public static Underlying preDecrement(Underlying s) {return new Underlying(--s.mValue);}

		public static Underlying assign(Underlying s, Int32 other) {s.mValue = other.mValue; return s.cloneValue();}
		public static Underlying and(Underlying s, Int32 other) {return new Underlying(s.mValue & other.mValue);}
		public static Underlying or(Underlying s, Int32 other) {return new Underlying(s.mValue | other.mValue);}
		public static Underlying and2(Underlying s, Int32 other) {return new Underlying(s.mValue & other.mValue);}
		public static Underlying xor(Underlying s, Int32 other) {return new Underlying(s.mValue ^ other.mValue);}
		public static Underlying add(Underlying s, Int32 other) {return new Underlying(s.mValue + other.mValue);}
		public static Underlying subtract(Underlying s, Int32 other) {return new Underlying(s.mValue - other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue == other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue != other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue <= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue >= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue < other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying s, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue > other.mValue);}
		/**
		 * Unlike the Underlying overloads, this one writes into an Int32 and returns a copy of it.
		 */
		public static Int32 assign(Int32 s, Underlying other) {s.mValue = other.mValue; return s.copy();}
		public static Int32 and(Int32 s, Underlying other) {return new Int32(s.mValue & other.mValue);}
		public static Int32 or(Int32 s, Underlying other) {return new Int32(s.mValue | other.mValue);}
		public static Underlying and2(Int32 s, Underlying other) {return new Underlying(s.mValue & other.mValue);}
		/**
		 * The name differs from or because or(Int32, Underlying) already exists returning Int32,
		 * and Java cannot overload on return type alone. and2 differs from and for the same
		 * reason.
		 */
		public static Underlying orToUnderlying(Int32 s, Underlying other) {return new Underlying(s.mValue | other.mValue);}
		public static Underlying xor(Int32 s, Underlying other) {return new Underlying(s.mValue ^ other.mValue);}
		public static Underlying add(Int32 s, Underlying other) {return new Underlying(s.mValue + other.mValue);}
		public static Underlying subtract(Int32 s, Underlying other) {return new Underlying(s.mValue - other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean isEqual(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue == other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean notEquals(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue != other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue <= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue >= other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue < other.mValue);}
		public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 s, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(s.mValue > other.mValue);}

		public static Underlying of(Int32 other) {return new Underlying(other.mValue);}
		public static Int32 toInt(Underlying s) {return new Int32(s.mValue);}

		/**
		 * Flips every bit, so Stretch (1) becomes -2, which matches no constant.
		 */
		public Underlying complement() {return new Underlying(~mValue);}
		public static Underlying complement(Underlying other) {return new Underlying(~other.mValue);}

		/**
		 * Returning false marks the codes as plain values rather than combinable bit flags.
		 */
		public boolean isFlags() {
			return false;
		}

		public static Underlying toUnderlying(ImageSizeMode en) {
			return en.mUnderlyingValue;
		}

		/**
		 * Codes are OR-combined: an empty set gives 0, the code of Normal, and {Stretch, Custom}
		 * gives 1 | 2 = 3.
		 */
		public static Underlying fromSet(EnumSet<ImageSizeMode> enumSet) {
			int val = 0;
			for (ImageSizeMode en : enumSet)
				val |= en.mUnderlyingValue.mValue;
			return new Underlying(val);
		}

		/**
		 * This is a linear search in declaration order. A code with no constant, such as 3, ends
		 * in IllegalArgumentException.
		 */
		public static ImageSizeMode toMode(Underlying u) {
			ImageSizeMode[] array = ImageSizeMode.values();
			for (ImageSizeMode en : array)
				if (en.mUnderlyingValue.mValue == u.mValue)
					return en;
			throw new IllegalArgumentException();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public static EnumSet<ImageSizeMode> toSet(Underlying u) {
			ImageSizeMode[] array = ImageSizeMode.values();
			// Enum natural order is declaration order, so codes are tested as 0, 1, 2.
			Arrays.sort(array);
			EnumSet<ImageSizeMode> result = EnumSet.noneOf((Class)ImageSizeMode.class);
			int val = u.mValue;
			for (ImageSizeMode en : array)
				if ((en.mUnderlyingValue.mValue & val) == en.mUnderlyingValue.mValue)
				{
					val -= en.mUnderlyingValue.mValue;
					result.add(en);
				}
			return result;
		}

		/**
		 * This inherits toMode's exception for codes that have no constant.
		 */
		public Enum<?> getEnum() {return toMode(this);}
		@SuppressWarnings({ "rawtypes" })
		public EnumSet<?> getEnumSet() {return toSet(this);}

		/**
		 * Requires the exact Underlying class, so a subclass instance with the same code compares
		 * unequal.
		 */
		protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object value){
			if (value == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			if (!value.getClass().equals((Class<?>) Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)value).mValue);
		}

		protected int computeHash() {
			// Equal codes give equal hashes, matching equalsValue, because the class hash is
			// fixed.
			return Underlying.class.hashCode()+mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Gauge();
		}
		/**
		 * Both conversions return a fresh clone rather than this, so callers cannot alter this
		 * object through the result.
		 */
		public com.belnevo.sfxnet.System.Enum toSystemEnum() {return cloneValue();}
		public com.belnevo.sfxnet.internal.ValueType toValueObject() {return cloneValue();}
	}
}
