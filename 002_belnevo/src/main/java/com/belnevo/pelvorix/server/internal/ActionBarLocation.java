/*
 * Lists five action-bar placements, each holding an Underlying wrapper with its int code 0 to 4.
 * Underlying is a mutable int box on the sfxnet Enum base that converts between codes, constants
 * and EnumSets. isFlags reports false because the codes are sequential values, not bit flags.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ActionBarLocation { Top(0), Bottom(1), Left(2), Right(3), Point(4);

	
	private ActionBarLocation(int underlyingValue) {
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}
	
	/**
	 * Shared per constant; underlyingOf returns this same object, not a copy.
	 */
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;
		public static final int Top = 0;
		public static final int Bottom = 1;
		public static final int Left = 2;
		public static final int Right = 3;
		public static final int Point = 4;
		
		public Underlying() {
			this(0);
		}
		
		public Underlying(int value)
		{
			this.mValue = value;
		}
		
		public Underlying(ActionBarLocation value)
		{
			// Copies the constant's code into this new wrapper instead of sharing the constant's
			// wrapper.
			this.assign(value.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			this.mValue = ((Underlying)other).mValue;
			return this;
		}
		
		public Underlying assign(Underlying other)
		{
			return (Underlying)_shallowCopyFrom(other);
		}
		
		public Underlying copy()
		{
			// Memberwise clone, so changing the copy's mValue leaves the original alone.
			return (Underlying)_memberwiseClone();
		}
		
		public static Underlying of(int value)
		{
			return new Underlying(value);
		}
		
		public static int toInt(Underlying value)
		{
			return value.mValue;
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)value);
		}
		
		public boolean isFlags()
		{
			return false;
		}
		
		public static Underlying underlyingOf(ActionBarLocation value)
		{
			return value.mUnderlyingValue;
		}
		
		public static Underlying ofSet(EnumSet<ActionBarLocation> values)
		{
			// Codes are ORed, so {Left, Point} gives 2 | 4 = 6.
			int value = 0;
			for(ActionBarLocation current : values)
			{
				value |= current.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
		
		public static ActionBarLocation toEnum(Underlying value)
		{	
			// Searches for an exact code; no match, as for 6, throws IllegalArgumentException.
			for(ActionBarLocation current : ActionBarLocation.values())
			{
				if(current.mUnderlyingValue.mValue == value.mValue)
				{
					return current;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<ActionBarLocation> toEnumSet(Underlying value)
		{
			ActionBarLocation[] all = ActionBarLocation.values();
			// Sorting by declaration order fixes the scan order from Top to Point.
			Arrays.sort(all);
			
			EnumSet<ActionBarLocation> result = EnumSet.noneOf(ActionBarLocation.class);
			int bits = value.mValue;
			
			for(ActionBarLocation current : all)
			{
				// A constant joins when all its bits remain, and its bits are then subtracted.
				// Top's code 0 always passes, so value 4 gives {Top, Point} and value 3 gives
				// {Top, Bottom, Left}.
				if((current.mUnderlyingValue.mValue & bits) == current.mUnderlyingValue.mValue)
				{
					bits -= current.mUnderlyingValue.mValue;
					result.add(current);
				}
			}
			
			return result;
		}
		
		public Enum<?> getEnum()
		{
			return toEnum(this);
		}
		
		/**
		* Returns a compatible {@link EnumSet} representing this enum value.
		*  @return this instance as a {@link EnumSet}
		*/
		public EnumSet<?> getEnumSet()
		{
			return toEnumSet(this);
		}
		
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object compareAgainst)
		{
			if(compareAgainst == null)
			{
				return false;
			}
			
			// Requires exactly this class, so subclass instances never compare equal.
			if(!compareAgainst.getClass().equals(Underlying.class))
			{
				return false;
			}
			else
			{
				return mValue == ((Underlying)compareAgainst).mValue;
			}
		}

		protected int computeHash()
		{
			// Class hash plus code, so equal codes hash alike.
			return Underlying.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly()
		  {
		    return new PelvoRix_WebForms_8();
		  }

		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}
		
		@Override
		public CloneableValue copyAsCloneableValue() {
			return copy();
		}
	}
}
