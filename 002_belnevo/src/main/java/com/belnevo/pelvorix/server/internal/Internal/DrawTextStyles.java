/*
 * Defines text drawing style flags as a Java enum in which each constant holds a mutable
 * Underlying wrapper around an int bit value. Underlying is the value form: it converts between
 * single constants, EnumSet combinations and raw ints. It also reports itself as a flags enum, so
 * combinations such as SingleLine with WordBreak can be stored as one int.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DrawTextStyles
{
	None       ( Underlying.None       )
	,
	SingleLine ( Underlying.SingleLine )
	,
	NoClipping ( Underlying.NoClipping )
	,
	WordBreak  ( Underlying.WordBreak  )
	,
	RightAlignBug  ( Underlying.RightAlignBug  )
	,
	RichText  ( Underlying.RichText  )
	;
	
	/**
	 * Each constant has one shared instance: the reference is final, but the mValue inside it is
	 * public and writable.
	 */
	public final Underlying mUnderlyingValue;
		
	private  DrawTextStyles(int value)
	{
		this.mUnderlyingValue = new Underlying (value); 

		
	}  // eof ctor. 

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None  = 0;
		public static final int SingleLine  = 256;
		public static final int NoClipping  = 512;
		public static final int WordBreak  = 1024;
		public static final int RightAlignBug  = 2048;
		public static final int RichText  = 4096;

		public int mValue;
		
		public Underlying()
		{
			this( 0 );	
		} // eof underlying default ctor. 		
		
		public Underlying(int value)
		{
			this.mValue = value;
		}
		
		/**
		 * Copies the constant's value into this new wrapper instead of aliasing the constant's own
		 * instance.
		 */
		public Underlying(DrawTextStyles enumFrom)
		{
			this.copyFrom(enumFrom.mUnderlyingValue);			
		}  // eof parent enum IS A underlying member ctor. 
		
		@Override
		public  com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object someVal)
		{
			super._shallowCopyFrom(someVal);
			
			this.mValue = ((Underlying)someVal).mValue;
			
			return this;
		}  // eof _shallowCopyFrom(). 

		public Underlying copyFrom(Underlying someVal)
		{
			return (Underlying)this._shallowCopyFrom(someVal);			
		}

		public Underlying duplicate()
		{
			return (Underlying)_memberwiseClone();
		}

		
		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

	 
		public static int getValue(Underlying inst)
		{
			return ((Underlying)inst).mValue;
		} 

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum inst)
		{
			return getValue ( (Underlying)inst);
		} 

		public static int getObjectValue(com.belnevo.sfxnet.System.Object inst)
		{
			return getValue( ( Underlying )inst );
		} 

		public boolean isFlagsEnum()
		{
			return true;
		}

		
		/**
		 * Hands out the constant's own instance, so changing its mValue changes what the constant
		 * reports; duplicate gives a separate copy.
		 */
		public static  Underlying getUnderlying(DrawTextStyles parentEnumInstance)
		{
			return parentEnumInstance.mUnderlyingValue;	
		}
	  
		/**
		 * ORs the bit values together: an empty set gives 0, and {SingleLine, WordBreak} gives 256
		 * | 1024 = 1280.
		 */
		public static Underlying fromSet(EnumSet<DrawTextStyles> parentEnum) 
		{
			int result = 0;

			for (DrawTextStyles someEnum: parentEnum)
				result |= someEnum.mUnderlyingValue.mValue ;
				
			return new Underlying((int)result);
		} 
			
		
		/**
		 * Matches exact values only, so a combined value such as 1280 has no constant and throws
		 * IllegalArgumentException.
		 */
		public static DrawTextStyles findEnum(Underlying underlyingEnum)
		{
			for (DrawTextStyles someEnum : DrawTextStyles.values())
				if (someEnum.mUnderlyingValue.mValue == underlyingEnum.mValue)
					return someEnum;
			
			throw new IllegalArgumentException();
		}  // eof findEnum() parent enum lookup by value.
		
		/**
		 * Adds each constant whose bits are all present in the value and subtracts those bits from
		 * the remainder. None has value 0 and passes this test for any input, so 1280 yields
		 * {None, SingleLine, WordBreak}. Bits that match no constant are ignored.
		 */
		public static EnumSet<DrawTextStyles> toEnumSet(Underlying flags)
		{
			DrawTextStyles parents[] = DrawTextStyles.values();
			
			// Enum arrays sort by ordinal, so constants are tested in declaration order.
			Arrays.sort(parents);
			
			EnumSet<DrawTextStyles> result = EnumSet.noneOf(DrawTextStyles.class);
			
			int valueOfUnderlying = flags.mValue;
			
			for (DrawTextStyles someParent : parents)
			{
				if ((someParent.mUnderlyingValue.mValue & valueOfUnderlying ) == 
						someParent.mUnderlyingValue.mValue)
				{
					valueOfUnderlying -= someParent.mUnderlyingValue.mValue;
					result.add(someParent);
				}
			}  // eof finding parents corresponding to flags. 
			
			return result;
		}  // eof toEnumSet().		
		
		public Enum<?> toEnum()
		{
			return findEnum(this);
		}
		
		public EnumSet<?> toEnumSetValue()
		{
			return toEnumSet(this);
		}
		
		/**
		 * Requires the exact class Underlying, not a subclass, before comparing values.
		 */
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object otherRef)
		{
			if (otherRef == null) 
				return false;
			if (!otherRef.getClass().equals(Underlying.class))
				return false;
			
			return this.mValue == ((Underlying)otherRef).mValue;			
		} // eof equalsValue().
		
		/**
		 * Adds the value to the class hash, so equal values give equal hashes, in line with
		 * equalsValue.
		 */
		protected int hashCodeValue()
		{
			return DrawTextStyles.Underlying.class.hashCode() + this.mValue;
		} 
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}  // eof GetAssembly. 

		
		///////////////////////////////////////  enum-specific interfaces impl. ///////////////////////////////////////

		public com.belnevo.sfxnet.System.Enum  copyAsEnum()
		{
			return this.duplicate() ;
			
		}  // eof copyAsEnum() 

		
		  public CloneableValue copyAsCloneable() 
		  {					
			  return this.duplicate();
		 }			
		  
	}  // eof nested Underlying class. 
	
}  // eof enum DrawTextStyles()
