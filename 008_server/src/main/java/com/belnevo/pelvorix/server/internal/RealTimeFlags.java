/*
 * Maps the four real-time state bits between Java enum constants and Underlying, a mutable int
 * wrapper that the sfxnet Enum layer works with. Each constant builds its own Underlying holding
 * its bit value. Underlying converts back in one of two ways: to a single constant, when its value
 * equals one bit exactly, or to an EnumSet of every flag whose bit is set. Equality and hashing of
 * an Underlying depend only on its exact class and its int value.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The state bits of a chart's real-time settings, saved with them: points being added at the end
 * (1) or at the start (2), the buffer full and scrolling (4), fast scrolling (8).
 */
public enum RealTimeFlags 
{
	AppendPoints(1),
	InsertPoints(2),
	BufferFull(4),
	FastScroll(8);
	
	 public static class Underlying extends com.belnevo.sfxnet.System.Enum
	 {
		public int mValue;
		public static final int AppendPoints = 1;
		public static final int InsertPoints = 2;
		public static final int BufferFull = 4;
		public static final int FastScroll = 8;
		public Underlying() { this(0); }
		public Underlying(int value) { this.mValue = value; }
		/**
		 * assign copies the constant's int into this new object, so changing this object's mValue
		 * later leaves the constant untouched.
		 */
		public Underlying(RealTimeFlags value) { assign(value.mUnderlyingValue); }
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
		public boolean isZero() { return mValue == 0; }
		public boolean isFlagsEnum() { return true; }
		/**
		 * Matches only a value equal to a single flag; a combination such as 5, or 0, matches no
		 * constant and throws IllegalArgumentException, so combined values need toEnumSet.
		 */
		public static RealTimeFlags fromUnderlying(Underlying value)
		{
			for ( RealTimeFlags mode : RealTimeFlags.values())
			{
				if( mode.mUnderlyingValue.mValue == value.mValue)
				{
					return mode;
				}
			}
			throw new IllegalArgumentException();
		}
		/** The flags whose bits are all set in the value. */
		public static EnumSet<RealTimeFlags> toEnumSet(Underlying value)
		{
			//sorted list
			RealTimeFlags[] values = RealTimeFlags.values();
			Arrays.sort(values);
			
			EnumSet<RealTimeFlags> enumSet = EnumSet.noneOf(RealTimeFlags.class);
			int uValue = value.mValue;
			for ( RealTimeFlags mode : values)
			{
				// For example, 5 (binary 101) yields AppendPoints and BufferFull, 0 yields an
				// empty set, and bits above 8 match no flag and are dropped.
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
			// The class must match exactly, so an instance of a subclass never compares equal,
			// even when it holds the same value.
			if(!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			Underlying uOther = (Underlying)other;
			return this.mValue == uOther.mValue;
		}
		protected int computeHash()
		{
			return Underlying.class.hashCode() + mValue;
		}
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
		public com.belnevo.sfxnet.System.Enum asEnumBase() {return copy();}
		public com.belnevo.sfxnet.internal.IEnumValue asEnumValue() {return copy();}
	 } //Underlying
	 
	 private RealTimeFlags(int uValue)
	 {
		 mUnderlyingValue = new Underlying(uValue);
	 }
	 /**
	  * Every user of a constant shares this object, and fromUnderlying and toEnumSet compare
	  * against its mValue.
	  */
	 public final Underlying mUnderlyingValue;
}
