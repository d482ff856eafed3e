/*
 * Maps the two real-time chart modes onto the int codes 0 (Scroll) and 1 (Loop) through a nested
 * Underlying wrapper that the sfxnet runtime handles as an enum object. Each constant builds its
 * own Underlying once, in its constructor. The static helpers convert between a constant, a
 * wrapper, an int and an EnumSet. RealTimeSettings keeps the mode as a plain int and compares it
 * with the Underlying constants.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum RealTimeMode 
{
	Scroll(0),
	Loop(1);
	
	 public static class Underlying extends com.belnevo.sfxnet.System.Enum
	 {
		/**
		 * Public and mutable; it is the only state the wrapper adds, and equality and hashing are
		 * based on it.
		 */
		public int mValue;
		public static final int Scroll = 0;
		public static final int Loop = 1;
		public Underlying() { this(0); }
		public Underlying(int value) { this.mValue = value; }
		/**
		 * Copies the constant's code into this new object through copyFrom instead of reusing the
		 * constant's own wrapper.
		 */
		public Underlying(RealTimeMode value) { assign(value.mUnderlyingValue); }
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
		 * Returns the constant's own wrapper, not a copy, so changing its public mValue changes
		 * that constant for every caller; asEnumBase and asEnumValue hand out copies instead.
		 */
		public static Underlying fromMode(RealTimeMode value) { return value.mUnderlyingValue; }
		/**
		 * ORs the codes of the given modes together; an empty set yields 0.
		 */
		public static Underlying combine(EnumSet<RealTimeMode> modes)
		{
			int uValue = 0;
			for ( RealTimeMode mode : modes)
			{
				uValue |= mode.mUnderlyingValue.mValue;
			}
			return new Underlying(uValue);
		}
		/**
		 * Linear search by code; any code other than 0 or 1 throws IllegalArgumentException.
		 */
		public static RealTimeMode fromUnderlying(Underlying value)
		{
			for ( RealTimeMode mode : RealTimeMode.values())
			{
				if( mode.mUnderlyingValue.mValue == value.mValue)
				{
					return mode;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<RealTimeMode> toEnumSet(Underlying value)
		{
			//sorted list
			RealTimeMode[] values = RealTimeMode.values();
			Arrays.sort(values);
			
			EnumSet<RealTimeMode> enumSet = EnumSet.noneOf(RealTimeMode.class);
			int uValue = value.mValue;
			for ( RealTimeMode mode : values)
			{
				if( (mode.mUnderlyingValue.mValue & uValue) == mode.mUnderlyingValue.mValue)
				{
					uValue -= mode.mUnderlyingValue.mValue;
					enumSet.add(mode);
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
			// Requires exactly the Underlying class, so an object of another class is never equal
			// even when its code matches.
			if(!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			Underlying uOther = (Underlying)other;
			return this.mValue == uOther.mValue;
		}
		protected int computeHash()
		{
			// Equal codes give equal hashes, which keeps hashing consistent with isEqual.
			return Underlying.class.hashCode() + mValue;
		}
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
		public com.belnevo.sfxnet.System.Enum asEnumBase() {return copy();}
		public com.belnevo.sfxnet.internal.IEnumValue asEnumValue() {return copy();}
	 } //Underlying
	 
	 private RealTimeMode(int uValue)
	 {
		 // Each constant owns one wrapper, created once when the enum class initialises.
		 mUnderlyingValue = new Underlying(uValue);
	 }
	 public final Underlying mUnderlyingValue;
}
