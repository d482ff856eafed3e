/*
 * Maps scroll options onto the separate bit values 1, 2, 4 and 16 through a nested Underlying
 * wrapper that the sfxnet runtime handles as an enum object. A set of options is packed with
 * combine, which ORs the bits together, and unpacked with toEnumSet, which tests each constant's
 * bit. fromUnderlying accepts only a value equal to a single constant's bit, so a combined value
 * throws IllegalArgumentException. Each constant builds its own wrapper once, in its constructor.
 */
package com.belnevo.pelvorix.server.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum ScrollType 
{
	ScrollChildren(1),  //<! Scroll all children
	Invalidate(2),      //<! Call Invalidate for the reported region after scrolling
	Erase(4),           //<! Erase the reported region before scrolling
	SmoothScroll(16);
	
	 public static class Underlying extends com.belnevo.sfxnet.System.Enum
	 {
		/**
		 * Public and mutable; it may hold any OR of the constant bits, and equality and hashing
		 * are based on it.
		 */
		public int mValue;
		public static final int ScrollChildren = 1;
		public static final int Invalidate = 2;
		public static final int Erase = 4;
		public static final int SmoothScroll = 16;
		public Underlying() { this(0); }
		public Underlying(int value) { this.mValue = value; }
		/**
		 * Copies the constant's bits through copyFrom rather than sharing the constant's wrapper.
		 */
		public Underlying(ScrollType value) { assign(value.mUnderlyingValue); }
		@Override public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super.copyFrom(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}
		public Underlying assign(Underlying rhs) { return (Underlying)copyFrom(rhs); }
		public Underlying copy() { return (Underlying)cloneObject(); }
		public static Underlying of(int value) { return new Underlying(value); }
		public static int getValue(Underlying o) { return o.mValue; }
		public static int getEnumValue(com.belnevo.sfxnet.System.Enum o) { return getValue((Underlying)o); }
		public static int getObjectValue(com.belnevo.sfxnet.System.Object o){ return getValue((Underlying)o); }
		public boolean isZero() { return false; }
		/**
		 * Returns the constant's own wrapper, not a copy, so changing its mValue would alter that
		 * constant everywhere; asEnumBase and asEnumValue return copies instead.
		 */
		public static Underlying fromType(ScrollType value) { return value.mUnderlyingValue; }
		/**
		 * For example, {ScrollChildren, Erase} gives 1|4 = 5, and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<ScrollType> types)
		{
			int uValue = 0;
			for ( ScrollType type : types)
			{
				uValue |= type.mUnderlyingValue.mValue;
			}
			return new Underlying(uValue);
		}
		/**
		 * Matches whole values only: 2 returns Invalidate, while 3 or 0 matches no constant and
		 * throws IllegalArgumentException.
		 */
		public static ScrollType fromUnderlying(Underlying value)
		{
			for ( ScrollType type : ScrollType.values())
			{
				if( type.mUnderlyingValue.mValue == value.mValue)
				{
					return type;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<ScrollType> toEnumSet(Underlying value)
		{
			//sorted list
			ScrollType[] values = ScrollType.values();
			Arrays.sort(values);
			
			EnumSet<ScrollType> enumSet = EnumSet.noneOf(ScrollType.class);
			int uValue = value.mValue;
			for ( ScrollType type : values)
			{
				// For example, 5 adds ScrollChildren (leaving 4) and then Erase (leaving 0), while
				// Invalidate and SmoothScroll fail the test; a bit such as 8, which no constant
				// carries, is ignored.
				if( (type.mUnderlyingValue.mValue & uValue) == type.mUnderlyingValue.mValue)
				{
					uValue -= type.mUnderlyingValue.mValue;
					enumSet.add(type);
				}
			}
			return enumSet;
		}
		public Enum<?> toEnum() { return fromUnderlying(this); }
		public EnumSet<?> asEnumSet() { return toEnumSet(this); }
		protected boolean isEqual(com.belnevo.sfxnet.System.Object other)
		{
			if(other == null)
			{
				return false;
			}
			// Requires exactly the Underlying class, so an object of any other class is never
			// equal even when its bits match.
			if(!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			Underlying uOther = (Underlying)other;
			return this.mValue == uOther.mValue;
		}
		protected int computeHash()
		{
			// Equal bit values give equal hashes, which keeps hashing consistent with isEqual.
			return Underlying.class.hashCode() + mValue;
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
		public com.belnevo.sfxnet.System.Enum asEnumBase() {return copy();}
		public com.belnevo.sfxnet.internal.IEnumValue asEnumValue() {return copy();}
	 } //Underlying
	 
	 private ScrollType(int uValue)
	 {
		 // Each constant owns one wrapper, created once when the enum class initialises.
		 mUnderlyingValue = new Underlying(uValue);
	 }
	 public final Underlying mUnderlyingValue;
}
