package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Fifteen options numbered 0 to 14 in declaration order. Alignment, notification, button and
 * animation choices all share this one number space.
 */
public enum TrackPopMenuEnum
{
	/**
		  Centers the menu horizontally.
		  Underlying value 0.
	*/
	CenterAlign(0), 
	
	/**
		  Aligns the left edge of the menu.
		  Underlying value 1.
	*/
	LeftAlign(1), 
	
	/**
		  Aligns the right edge of the menu.
		  Underlying value 2.
	*/
	RightAlign(2), 
	
	/**
		  Aligns the bottom edge of the menu.
		  Underlying value 3.
	*/
	BottomAlign(3), 
	
	/**
		  Aligns the top edge of the menu.
		  Underlying value 4.
	*/
	TopAlign(4), 
	
	/**
		  Centers the menu vertically.
		  Underlying value 5.
	*/
	VCenterAlign(5), 

	/** 
		  No notification.
			Underlying value 6.
	*/
	NoNotify(6), 
	
	/** 
		  Returns the selected command.
			Underlying value 7.
	*/
	ReturnCmd(7), 
	
	/** 
		  Left mouse button.
			Underlying value 8.
	*/
	LeftButton(8), 
	
	/** 
		  Right mouse button.
			Underlying value 9.
	*/
	RightButton(9), 
	
	/** 
		  Horizontal animation in the negative direction.
			Underlying value 10.
	*/
	HornegAnimation(10), 
	
	/** 
		  Horizontal animation in the positive direction.
			Underlying value 11.
	*/
	HorPosAnimation(11), 
	
	/** 
		  No animation.
			Underlying value 12.
	*/
	NoAnimation(12), 
	
	/** 
		  Vertical animation in the negative direction.
			Underlying value 13.
	*/
	VerNegAnimation(13), 

	/** 
		  Vertical animation in the positive direction.
			Underlying value 14.
	*/
	VerPosAnimation(14);	

	/**
	 * A shared instance returned by toUnderlying; its mValue is public, so writing it alters this
	 * constant for every later lookup and comparison.
	 */
	public final Underlying mUnderlyingValue;
	private TrackPopMenuEnum (int val)
	{
		mUnderlyingValue = new Underlying (val);
	}
	
	/**
	 * The int constants below must stay equal to the enum arguments above, since conversions
	 * compare only numbers.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		  Centers the menu horizontally.
		  Underlying value 0.
	*/
		public static final int CenterAlign = 0;
		
		/**
		  Aligns the left edge of the menu.
		  Underlying value 1.
	*/
		public static final int LeftAlign = 1;
		
		/**
		  Aligns the right edge of the menu.
		  Underlying value 2.
	*/
		public static final int RightAlign = 2;
		
		/**
		  Aligns the bottom edge of the menu.
		  Underlying value 3.
	*/
		public static final int BottomAlign = 3;
		
		/**
		  Aligns the top edge of the menu.
		  Underlying value 4.
	*/
		public static final int TopAlign = 4;
		
		/**
		  Centers the menu vertically.
		  Underlying value 5.
	*/
		public static final int VCenterAlign = 5;
	
		/** 
			  No notification.
				Underlying value 6.
		*/
		public static final int NoNotify = 6;
		
		/** 
			  Returns the selected command.
				Underlying value 7.
		*/
		public static final int ReturnCmd = 7;
		
		/** 
			  Left mouse button.
				Underlying value 8.
		*/
		public static final int LeftButton = 8;
		
		/** 
			  Right mouse button.
				Underlying value 9.
		*/
		public static final int RightButton = 9;
		
		/** 
			  Horizontal animation in the negative direction.
				Underlying value 10.
		*/
		public static final int HornegAnimation = 10;
		
		/** 
			  Horizontal animation in the positive direction.
				Underlying value 11.
		*/
		public static final int HorPosAnimation = 11;
		
		/** 
			  No animation.
				Underlying value 12.
		*/
		public static final int NoAnimation = 12;
		
		/** 
			  Vertical animation in the negative direction.
				Underlying value 13.
		*/
		public static final int VerNegAnimation = 13;
	
		/** 
			  Vertical animation in the positive direction.
				Underlying value 14.
		*/
		public static final int VerPosAnimation = 14;	
		public Underlying ()
		{
			// Defaults to 0, which converts back to CenterAlign.
			this(0);
		}
		
		public Underlying (int value)
		{
			super ();
			mValue = value;
		}
		
		public Underlying (TrackPopMenuEnum value)
		{
			// Takes a copy of the constant's value, so later changes to this instance leave the
			// constant untouched.
			copyFrom(value.mUnderlyingValue);
		}
		
		public int mValue;
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			mValue = ((Underlying)value).mValue;
			return this;
		}

		public static Underlying fromValue (int value)
		{
			return new Underlying (value);
		}
		
		public static int getValue (Underlying instance)
		{
			return instance.mValue;
		}
		
		/**
		 * Throws ClassCastException when given an Enum of any other type.
		 */
		public static int getEnumValue (com.belnevo.sfxnet.System.Enum instance)
		{
			return getValue ((Underlying) instance);
		}
		
		/**
		 * Throws ClassCastException when given an Object of any other type.
		 */
		public static int getObjectValue (com.belnevo.sfxnet.System.Object instance)
		{
			return getValue ((Underlying) instance);
		}
		
		/**
		  * Always returns false.
		  * @return false
		*/
		public boolean isCompound ()
		{
			return false;
		}
		
		public static Underlying toUnderlying (TrackPopMenuEnum value)
		{
			return value.mUnderlyingValue;
		}
		
		/**
		  * Combines the set of values into one underlying value.
		  * @param values the set of values.
		  * @return The combined underlying value.
		*/
		public static Underlying combine (EnumSet<TrackPopMenuEnum> values)
		{
			int value = 0;
			for (TrackPopMenuEnum attr : values)
			{
				// Values are ORed: {LeftAlign, RightAlign} gives 1 | 2 = 3, which
				// toTrackPopMenuEnum maps to BottomAlign.
				value |= toUnderlying(attr).mValue;
			}
			return new Underlying(value);
		}
		
		/**
		  * Returns the TrackPopMenuEnum constant with the same underlying value.
		  * @param value The value to convert.
		  * @return The TrackPopMenuEnum value.
		  * @throws IllegalArgumentException If no constant has this value.
		*/
		public static TrackPopMenuEnum toTrackPopMenuEnum (Underlying value)
		{
			for (TrackPopMenuEnum v : TrackPopMenuEnum.values())
			{
				// A linear search that returns the first constant with an equal value.
				if (toUnderlying(v).mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		
		/**
		  * Returns the EnumSet of the received value.
		  * @param value The value to decompose.
		  * @return The set of constants contained in the value.
		*/
		public static EnumSet<TrackPopMenuEnum> toSet (Underlying value)
		{
			TrackPopMenuEnum[] values = TrackPopMenuEnum.values();
			// Sorting enums uses declaration order, so the loop visits values from 0 upward.
			Arrays.sort(values);
			EnumSet<TrackPopMenuEnum> set = EnumSet.noneOf(TrackPopMenuEnum.class);
			int v = value.mValue;
			for (TrackPopMenuEnum attr : values)
			{
				// A greedy match: each value wholly contained in what remains is taken and
				// subtracted, and CenterAlign (0) always matches. For 5 the result is CenterAlign,
				// LeftAlign and TopAlign. LeftAlign leaves 4, RightAlign and BottomAlign fail
				// against 4, and TopAlign leaves 0.
				if ((toUnderlying(attr).mValue & v) == toUnderlying(attr).mValue)
				{
					v -= toUnderlying(attr).mValue;
					set.add(attr);
				}
			}
			return set;
		}
		
		public java.lang.Enum<?> toEnum ()
		{
			return toTrackPopMenuEnum(this);
		}

		public EnumSet<?> toEnumSet ()
		{
			return toSet(this);
		}

		protected boolean valueEquals (com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null) return false;
			// Requires exactly this class, so null and any other type compare unequal.
			if (obj.getClass().equals(Underlying.class) == false) return false;
			return mValue == ((Underlying) obj).mValue;
		}

		protected int hashCodeValue ()
		{
			return mValue + Underlying.class.hashCode();
		}

		public static Assembly GetAssembly ()
		{
			return new PelvoRix_WebForms_Annotation_8();
		}
		public Underlying copy ()
		{
			return (Underlying) _memberwiseClone ();
		}
		public Underlying copyFrom (Underlying value)
		{
			return (Underlying)_shallowCopyFrom (value);
		}
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}
		public ValueType copyAsValue()
		{
			return copy();
		}

	}
}
