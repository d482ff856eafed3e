package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Ten attributes numbered 0 to 9 in declaration order, so each ordinal equals its underlying
 * value.
 */
public enum StdAttr
{
	
	/**
	 * Color of the object.
	 * Underlying value 0.
	 */
	Color(0), 
	
	/**
	 * Border of the object. 
	 * Underlying value 1.
	 */
	Border(1), 
	
	/**
	 * Color of the object border. 
	 * Underlying value 2.
	 */
	BorderColor(2), 
	
	/**
	 * Width of the object border. 
	 * Underlying value 3.
	 */
	BorderWidth(3), 
	
	/**
	 * Style of the object border. 
	 * Underlying value 4.
	 */
	BorderStyle(4), 
	
	/**
	 * Attach mode of the object. 
	 * Underlying value 5.
	 */
	Attach(5), 
	
	/**
	 * Enabled state of the object. 
	 * Underlying value 6.
	 */
	Enable(6), 
	
	/**
	 * Link of the object. 
	 * Underlying value 7.
	 */
	Link(7), 
	
	/**
	 * Whether the object is visible. 
	 * Underlying value 8.
	 */
	Visible(8), 
	
	/**
	 * Pattern of the object. 
	 * Underlying value 9.
	 */
	Pattern(9);	
	
	/**
	 * One instance per constant, returned as-is by toUnderlying; its mValue field is public, so
	 * changing it changes what every later conversion of this constant sees.
	 */
	public final Underlying mUnderlyingValue;
	private StdAttr (int val)
	{
		mUnderlyingValue = new Underlying (val);
	}
	
	/**
	 * Holds each constant as an int value. The int constants below must stay equal to the enum
	 * arguments above, since every conversion compares only numbers.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Color of the object.
		 * Underlying value 0.
		 */
		public static final int Color = 0;
		
		/**
		 * Border of the object. 
		 * Underlying value 1.
		 */
		public static final int Border = 1;
		
		/**
		 * Color of the object border. 
		 * Underlying value 2.
		 */
		public static final int BorderColor = 2;
		
		/**
		 * Width of the object border. 
		 * Underlying value 3.
		 */
		public static final int BorderWidth = 3;
		
		/**
		 * Style of the object border. 
		 * Underlying value 4.
		 */
		public static final int BorderStyle = 4;
		
		/**
		 * Attach mode of the object. 
		 * Underlying value 5.
		 */
		public static final int Attach = 5;
		
		/**
		 * Enabled state of the object. 
		 * Underlying value 6.
		 */
		public static final int Enable = 6;
		
		/**
		 * Link of the object. 
		 * Underlying value 7.
		 */
		public static final int Link = 7;
		
		/**
		 * Whether the object is visible. 
		 * Underlying value 8.
		 */
		public static final int Visible = 8;
		
		/**
		 * Pattern of the object. 
		 * Underlying value 9.
		 */
		public static final int Pattern = 9;
		public Underlying ()
		{
			// Defaults to 0, the value of Color.
			this(0);
		}
		
		public Underlying (int value)
		{
			super ();
			mValue = value;
		}
		
		public Underlying (StdAttr value)
		{
			// Copies the value into this new instance rather than sharing the constant's own
			// Underlying.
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
		
		public static int getEnumValue (com.belnevo.sfxnet.System.Enum instance)
		{
			return getValue ((Underlying) instance);
		}
		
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
		
		public static Underlying toUnderlying (StdAttr value)
		{
			return value.mUnderlyingValue;
		}
		
		/**
		  * Combines the set of values into one underlying value.
		  * @param values the set of values.
		  * @return The combined underlying value.
		*/
		public static Underlying combine (EnumSet<StdAttr> values)
		{
			// Values are ORed, not summed: {Border, BorderColor} gives 1 | 2 = 3, the value of
			// BorderWidth.
			int value = 0;
			for (StdAttr attr : values)
			{
				value |= toUnderlying(attr).mValue;
			}
			return new Underlying(value);
		}
		
		/**
		  * Returns the StdAttr constant with the same underlying value.
		  * @param value The value to convert.
		  * @return The StdAttr value.
		  * @throws IllegalArgumentException If no constant has this value.
		*/
		public static StdAttr toStdAttr (Underlying value)
		{
			for (StdAttr v : StdAttr.values())
			{
				// The first match in declaration order wins; a null argument throws
				// NullPointerException here, and an unmatched value throws
				// IllegalArgumentException below.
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
		public static EnumSet<StdAttr> toSet (Underlying value)
		{
			StdAttr[] values = StdAttr.values();
			// Enum sorting uses declaration order, so this keeps the order returned by values().
			Arrays.sort(values);
			EnumSet<StdAttr> set = EnumSet.noneOf(StdAttr.class);
			int v = value.mValue;
			for (StdAttr attr : values)
			{
				// Color's value 0 passes this test for any input, so Color is always in the
				// result. For 3 the result is Color, Border and BorderColor, which leaves 0.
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
			return toStdAttr(this);
		}

		public EnumSet<?> toEnumSet ()
		{
			return toSet(this);
		}

		protected boolean valueEquals (com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null) return false;
			// Requires an exact class match, so no subclass is ever equal.
			if (obj.getClass().equals(Underlying.class) == false) return false;
			return mValue == ((Underlying) obj).mValue;
		}

		protected int hashCodeValue ()
		{
			// Equal values give equal hashes, which matches valueEquals; the sum may wrap around.
			return mValue + Underlying.class.hashCode();
		}

		public static Assembly GetAssembly ()
		{
			// Builds a new instance on every call.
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
