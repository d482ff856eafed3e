/*
 * Lists the colorable chart elements as a Java enum in which each constant holds a mutable
 * Underlying wrapper around an int, numbered 0 to 32 in declaration order. Underlying carries the
 * int value and converts between that int, single constants and EnumSets. Unlike a flags enum it
 * reports isFlagsEnum as false, because its values are consecutive integers rather than separate
 * bits. The last constant, NumElements, has value 32, which equals the number of constants
 * declared before it.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ElementColor
{
	Background ( Underlying.Background )
	,
	AlternateBackground ( Underlying.AlternateBackground )
	,
	PlotArea2D ( Underlying.PlotArea2D )
	,
	Border ( Underlying.Border         )
	,
	AxesAndGridlines ( Underlying.AxesAndGridlines )
	,
	AxesAlternate ( Underlying.AxesAlternate       )
	,
	CustomGridLines ( Underlying.CustomGridLines   )
	,
	AxisSections ( Underlying.AxisSections         )
	,
	AxisLabels ( Underlying.AxisLabels             )
	,
	PointLabels ( Underlying.PointLabels           )
	,
	MarkerBorder ( Underlying.MarkerBorder         )
	,
	TitlesFore ( Underlying.TitlesFore             )
	,
	TitlesBack ( Underlying.TitlesBack             )
	,
	LegendText ( Underlying.LegendText             )
	,
	LegendBackground ( Underlying.LegendBackground )
	,
	DataBack ( Underlying.DataBack                 )
	,
	DataFore ( Underlying.DataFore                 )
	,
	DataBackAlternate ( Underlying.DataBackAlternate       )
	,
	DataForeAlternate ( Underlying.DataForeAlternate       )
	,
	DataTitlesBack ( Underlying.DataTitlesBack             )
	,
	DataTitlesFore ( Underlying.DataTitlesFore             )
	,
	DataGridlines ( Underlying.DataGridlines               )
	,
	DataBackground ( Underlying.DataBackground             )
	,
	HighlightBorder ( Underlying.HighlightBorder   )
	,
	HighlightText ( Underlying.HighlightText       )
	,
	HighlightBackText ( Underlying.HighlightBackText )
	,
	BorderLight ( Underlying.BorderLight             )
	,
	BorderVivid ( Underlying.BorderVivid             )
	,
	TooltipForeground ( Underlying.TooltipForeground )
	,
	TooltipBackground ( Underlying.TooltipBackground )
	,
	ToolbarBackground ( Underlying.ToolbarBackground )
	,
	PlotArea3D ( Underlying.PlotArea3D               )
	,
	/**
	 * Its value 32 equals the count of the constants declared before it, Background through
	 * PlotArea3D.
	 */
	NumElements (Underlying.NumElements              )
	;
	
	/**
	 * Each constant has one shared instance: the reference is final, but the mValue inside it is
	 * public and writable.
	 */
	public final Underlying mUnderlyingValue;
		
	private  ElementColor(int value)
	{
		this.mUnderlyingValue = new Underlying (value); 

		
	}  // eof ctor. 

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Background  = 0;
		public static final int AlternateBackground  = 1;
		public static final int PlotArea2D  = 2;
		public static final int Border  = 3;
		public static final int AxesAndGridlines  = 4;
		public static final int AxesAlternate  = 5;
		public static final int CustomGridLines  = 6;
		public static final int AxisSections  = 7;
		public static final int AxisLabels  = 8;
		public static final int PointLabels  = 9;
		public static final int MarkerBorder  = 10;
		public static final int TitlesFore  = 11;
		public static final int TitlesBack  = 12;
		public static final int LegendText  = 13;
		public static final int LegendBackground  = 14;
		public static final int DataBack  = 15;
		public static final int DataFore  = 16;
		public static final int DataBackAlternate  = 17;
		public static final int DataForeAlternate  = 18;
		public static final int DataTitlesBack  = 19;
		public static final int DataTitlesFore  = 20;
		public static final int DataGridlines  = 21;
		public static final int DataBackground  = 22;
		public static final int HighlightBorder  = 23;
		public static final int HighlightText  = 24;
		public static final int HighlightBackText  = 25;
		public static final int BorderLight  = 26;
		public static final int BorderVivid  = 27;
		public static final int TooltipForeground  = 28;
		public static final int TooltipBackground  = 29;
		public static final int ToolbarBackground  = 30;
		public static final int PlotArea3D  = 31;
		public static final int NumElements  = 32;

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
		 * Casts its argument to Underlying, so an object of any other type throws
		 * ClassCastException.
		 */
		public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
		
		/**
		 * Copies the constant's value into this new wrapper instead of aliasing the constant's own
		 * instance.
		 */
		public Underlying(ElementColor enumFrom)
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

		/**
		 * Returns false because the values are consecutive integers, not separate bits; fromSet
		 * and toEnumSet below still treat them as bits.
		 */
		public boolean isFlagsEnum()
		{
			return false;
		}

		
		/**
		 * Hands out the constant's own instance, so changing its mValue changes what the constant
		 * reports; duplicate gives a separate copy.
		 */
		public static  Underlying getUnderlying(ElementColor parentEnumInstance)
		{
			return parentEnumInstance.mUnderlyingValue;	
		}
	  
		/**
		 * ORs the values, so combinations overlap with single constants: {AlternateBackground,
		 * PlotArea2D} gives 1 | 2 = 3, which is the value of Border.
		 */
		public static Underlying fromSet(EnumSet<ElementColor> parentEnum) 
		{
			int result = 0;

			for (ElementColor someEnum: parentEnum)
				result |= someEnum.mUnderlyingValue.mValue ;
				
			return new Underlying((int)result);
		} 
			
		
		/**
		 * Matches exact values only; only 0 through 32 find a constant, and any other value throws
		 * IllegalArgumentException.
		 */
		public static ElementColor findEnum(Underlying underlyingEnum)
		{
			for (ElementColor someEnum : ElementColor.values())
				if (someEnum.mUnderlyingValue.mValue == underlyingEnum.mValue)
					return someEnum;
			
			throw new IllegalArgumentException();
		}  // eof findEnum() parent enum lookup by value.
		
		/**
		 * Applies bit matching to consecutive values. Background (0) always matches, so value 3
		 * yields {Background, AlternateBackground, PlotArea2D}: subtracting 1 and then 2 leaves a
		 * remainder of 0, against which Border (3) no longer matches.
		 */
		public static EnumSet<ElementColor> toEnumSet(Underlying flags)
		{
			ElementColor parents[] = ElementColor.values();
			
			// Enum arrays sort by ordinal, so constants are tested in declaration order.
			Arrays.sort(parents);
			
			EnumSet<ElementColor> result = EnumSet.noneOf(ElementColor.class);
			
			int valueOfUnderlying = flags.mValue;
			
			for (ElementColor someParent : parents)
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
			return ElementColor.Underlying.class.hashCode() + this.mValue;
		} 
		/**
		 * Returns a new PelvoRix_WebForms_8 on each call.
		 */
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
	
}  // eof enum ElementColor()
