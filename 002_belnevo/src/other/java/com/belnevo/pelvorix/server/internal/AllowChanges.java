/*
 * Flags enum of chart changes that may be permitted. Single flags are powers of two from 1 to
 * 4096, plus the combined Default and the separate All bit. Each constant holds an Underlying
 * wrapper whose int can carry any combination. ofSet and toEnumSet convert between that int and an
 * EnumSet, while toEnum accepts only a value equal to one constant's code.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum AllowChanges {
	AllowDrag(1),
	AxisStep(2),
	GlobalGallery(4),
	SeriesGallery(8),
	View3D(16),
	AxisScale(32),
	Titles(64),
	Fonts(128),
	Print(256),
	Rotate(512),
	Clipboard(1024),
	LogarithmicScale(2048),
	ResizePanes(4096),
	/**
	 * 4094 is 2 + 4 + … + 2048, every flag from AxisStep to LogarithmicScale, leaving out
	 * AllowDrag (1) and ResizePanes (4096).
	 */
	Default(4094),
	/**
	 * 0x40000000 shares no bit with any other constant.
	 */
	All(1073741824);
	
	private AllowChanges(int value) {
		mUnderlyingValue = new Underlying(value);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;
		public static final int AllowDrag = 1;
		public static final int AxisStep = 2; 
		public static final int GlobalGallery = 4;               
		public static final int SeriesGallery = 8;               
		public static final int View3D = 16;                
		public static final int AxisScale = 32;           
		public static final int Titles = 64;                 
		public static final int Fonts = 128;                
		public static final int Print = 256;              
		public static final int Rotate = 512;              
		public static final int Clipboard = 1024;         
		public static final int LogarithmicScale = 2048;
		/**
		 * The hex forms match the enum's decimal values: 0x1000 = 4096, 0xFFE = 4094 and
		 * 0x40000000 = 1073741824.
		 */
		public static final int ResizePanes = 0x1000;
		public static final int Default = 0xFFE;
		public static final int All = 0x40000000; 
		
		public Underlying() {
			this(0);
		}
		
		public Underlying(int value)
		{
			this.mValue = value;
		}
		
		public Underlying(AllowChanges value)
		{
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
			// Memberwise clone, so the copy's mValue can change without touching the constant's
			// wrapper.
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
			// True because values are combined bitwise.
			return true;
		}
		
		public static Underlying underlyingOf(AllowChanges value)
		{
			// Returns the constant's own wrapper, not a copy.
			return value.mUnderlyingValue;
		}
		
		public static Underlying ofSet(EnumSet<AllowChanges> values)
		{
			// For example, {AllowDrag, Fonts} gives 1 | 128 = 129; an empty set gives 0.
			int value = 0;
			for(AllowChanges current : values)
			{
				value |= current.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
		
		public static AllowChanges toEnum(Underlying value)
		{	
			// Only exact codes match, so a combination such as 129 throws
			// IllegalArgumentException, and getEnum on a combined value throws the same way.
			for(AllowChanges current : AllowChanges.values())
			{
				if(current.mUnderlyingValue.mValue == value.mValue)
				{
					return current;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<AllowChanges> toEnumSet(Underlying value)
		{
			AllowChanges[] all = AllowChanges.values();
			Arrays.sort(all);
			
			EnumSet<AllowChanges> result = EnumSet.noneOf(AllowChanges.class);
			int bits = value.mValue;
			
			for(AllowChanges current : all)
			{
				// Bits are subtracted as each flag is taken, and the single flags come before
				// Default. For 4094, the eleven flags AxisStep through LogarithmicScale are added,
				// and Default then finds no bits left and is not added; value 0 gives an empty
				// set.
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
		* Returns a compatible {@link EnumSet} representing this flags enum value.
		*  @return this instance as a {@link EnumSet}
		*/
		public EnumSet<?> getEnumSet()
		{
			return toEnumSet(this);
		}
		
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object compareAgainst)
		{
			if(compareAgainst == null)
			{
				return false;
			}
			
			// An exact class match is required, so subclass instances never compare equal.
			if(!compareAgainst.getClass().equals(Underlying.class))
			{
				return false;
			}
			else
			{
				return mValue == ((Underlying)compareAgainst).mValue;
			}
		}

		protected int hashCodeValue()
		{
			// Class hash plus flag value, so equal values hash alike.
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
		public CloneableValue copyAsCloneable() {
			return copy();
		}
	}
}
