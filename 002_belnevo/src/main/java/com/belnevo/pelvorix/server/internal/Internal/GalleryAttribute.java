/*
 * Numbers eight gallery attribute kinds from 0 to 7 as sequential values, not separate bits, and
 * isFlagsEnum reports false. The nested Underlying class has the same conversion methods as the
 * flag enums in this package. Here toEnum, which maps an exact value to one constant, gives a
 * single kind, while combine and toEnumSet still treat the values as bits. Each constant owns one
 * Underlying, which its constructor creates.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum GalleryAttribute
{
	/**
	 * Value 0, so toEnumSet adds DesignObject for every input.
	 */
	DesignObject(0),
	Reset(1),
	GalleryBitmap(2),
	ToolTipFormat(3),
	GalleryName(4),
	Highlight(5),
	NumSeriesPaint(6),
	DesignString(7);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int DesignObject = 0;
		public static final int Reset = 1;
		public static final int GalleryBitmap = 2;
		public static final int ToolTipFormat = 3;
		public static final int GalleryName = 4;
		public static final int Highlight = 5;
		public static final int NumSeriesPaint = 6;
		public static final int DesignString = 7;
		
		public int mValue;
		
		public Underlying() 
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GalleryAttribute value)
		{ 
			// Copies the constant's mValue into this new object, so changing the result leaves the
			// constant as it was.
			copyFrom(value.mUnderlyingValue); 
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
		{
			super._shallowCopyFrom(original);
			mValue = ((Underlying)original).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying original)
		{
			return (Underlying)_shallowCopyFrom(original);
		}

		public Underlying duplicate()
		{				
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromValue(int value)
		{ 
			return new Underlying(value); 
		}

		public static int getValue(Underlying value)
		{
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying)value);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}

		public boolean isFlagsEnum()
		{
			// Returns false because the values are consecutive integers whose bits overlap, rather
			// than separate flags.
			return false;
		}

		public static Underlying toUnderlying(GalleryAttribute value)
		{ 
			return value.mUnderlyingValue; 
		}
		
		/**
		 * ORs raw values, so {Reset, GalleryBitmap} gives 3, the same int as ToolTipFormat, and
		 * {GalleryName, Highlight} gives 5, the same as Highlight alone.
		 */
		public static Underlying combine(EnumSet<GalleryAttribute> flags)
		{
			int result = 0;
			for (GalleryAttribute v : flags)
			{
				result |= v.mUnderlyingValue.mValue;
			}

			return fromValue(result);
		}
		
		/**
		 * toEnum(3) returns ToolTipFormat; any value outside 0 to 7 matches nothing and throws
		 * IllegalArgumentException.
		 */
		public static GalleryAttribute toEnum(Underlying underlyingValue)
		{
			GalleryAttribute[] values = GalleryAttribute.values();
			for (GalleryAttribute e : values)
			{
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Reads the value as bits, so 3 yields {DesignObject, Reset, GalleryBitmap} and not
		 * ToolTipFormat: DesignObject always matches, and Reset and GalleryBitmap use up both bits
		 * before ToolTipFormat is tested.
		 */
		public static EnumSet<GalleryAttribute> toEnumSet(Underlying underlyingValue)
		{
			GalleryAttribute[] constants = GalleryAttribute.values();
			Arrays.sort(constants);
			EnumSet<GalleryAttribute> flags = EnumSet.noneOf(GalleryAttribute.class);

			int value = getValue(underlyingValue);
			for (GalleryAttribute e : constants)
			{
				int v = getValue(e.mUnderlyingValue);
				if ((v & value) == v)
				{
					value -= v;
					flags.add(e);
				}
			}

			return flags;
		}
		
		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return false;
			}
			// Exact class check, so a subclass instance with the same mValue is not equal.
			if (!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			return this.mValue == ((Underlying) other).mValue;
		}

		protected int valueHashCode()
		{
			// Equal mValue gives an equal hash, which keeps this consistent with valueEquals.
			return Underlying.class.hashCode() + this.mValue;
		}
		



		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return duplicate();
		}

		public CloneableValue copyAsCloneableValue()
		{
			return duplicate();
		}
	}
	
	public final GalleryAttribute.Underlying mUnderlyingValue;
	
	private GalleryAttribute(int value) 
	{
		mUnderlyingValue = new GalleryAttribute.Underlying(value);

	}
}
