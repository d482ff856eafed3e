/*
 * Lists gallery attribute flag values: None as 0, Unused covering the low eight bits together, and
 * two single bits above them. The nested Underlying class wraps the int and converts it to one
 * constant, to an EnumSet, or back from a set through combine. Each constant owns one Underlying,
 * which its constructor creates.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum GalleryAttrFlag
{
	/**
	 * Value 0, so toEnumSet adds None for every input.
	 */
	None(0),
	/**
	 * Covers bits 0 to 7 at once, so toEnumSet adds it only when all eight are set: 255 yields
	 * {None, Unused}, while 1 yields only {None}.
	 */
	Unused(255),
	XData(256),
	IniData(512);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Unused = 255;
		public static final int XData = 256;
		public static final int IniData = 512;
		
		public int mValue;
		
		public Underlying() 
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GalleryAttrFlag value)
		{ 
			// Copies the constant's mValue into this new object, so the result can change without
			// affecting the constant.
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
			return true;
		}

		public static Underlying toUnderlying(GalleryAttrFlag value)
		{ 
			return value.mUnderlyingValue; 
		}
		
		/**
		 * ORs the members' values: {XData, IniData} gives 768, and {Unused, XData} gives 511.
		 */
		public static Underlying combine(EnumSet<GalleryAttrFlag> flags)
		{
			int result = 0;
			for (GalleryAttrFlag v : flags)
			{
				result |= v.mUnderlyingValue.mValue;
			}

			return fromValue(result);
		}
		
		/**
		 * Exact match only: 256 returns XData, while 768 matches no constant and throws
		 * IllegalArgumentException.
		 */
		public static GalleryAttrFlag toEnum(Underlying underlyingValue)
		{
			GalleryAttrFlag[] values = GalleryAttrFlag.values();
			for (GalleryAttrFlag e : values)
			{
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * toEnumSet(768) gives {None, XData, IniData}, since Unused fails (255 & 768 is 0) and
		 * each single bit matches in turn.
		 */
		public static EnumSet<GalleryAttrFlag> toEnumSet(Underlying underlyingValue)
		{
			GalleryAttrFlag[] constants = GalleryAttrFlag.values();
			Arrays.sort(constants);
			EnumSet<GalleryAttrFlag> flags = EnumSet.noneOf(GalleryAttrFlag.class);

			int value = getValue(underlyingValue);
			for (GalleryAttrFlag e : constants)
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
			// Exact class check, so a subclass instance is never equal.
			if (!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			return this.mValue == ((Underlying) other).mValue;
		}

		protected int valueHashCode()
		{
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
	
	public final GalleryAttrFlag.Underlying mUnderlyingValue;
	
	private GalleryAttrFlag(int value) 
	{
		mUnderlyingValue = new GalleryAttrFlag.Underlying(value);

	}
}
