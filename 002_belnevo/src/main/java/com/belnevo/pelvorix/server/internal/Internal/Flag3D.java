/*
 * Lists the 3D drawing option bits, with None as 0, and pairs each constant with an Underlying
 * that holds its int. Underlying converts between a raw int, one constant and an EnumSet, and
 * isFlagsEnum reports the type as a flags enum.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum Flag3D
{
	/**
	 * Has no bits, so toEnumSet always adds None, since 0 & value is 0 for any value.
	 */
	None(0),
	InternalBorder(1),
	PaintSides(2),
	PieHole(4),
	Horizontal(8),
	/**
	 * Value 32; bit 16 belongs to no constant, so toEnumSet(16) gives only {None} and toEnum(16)
	 * throws IllegalArgumentException.
	 */
	NoShadow(32);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int InternalBorder = 1;
		public static final int PaintSides = 2;
		public static final int PieHole = 4;
		public static final int Horizontal = 8;
		public static final int NoShadow = 32;
		
		public int mValue;
		
		public Underlying() 
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Flag3D value)
		{ 
			// Copies the constant's mValue into this new object, leaving the constant's own
			// instance untouched.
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

		public static Underlying toUnderlying(Flag3D value)
		{ 
			return value.mUnderlyingValue; 
		}
		
		/**
		 * ORs the members' values: {PaintSides, Horizontal} gives 10, and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<Flag3D> flags)
		{
			int result = 0;
			for (Flag3D v : flags)
			{
				result |= v.mUnderlyingValue.mValue;
			}

			return fromValue(result);
		}
		
		/**
		 * toEnum(0) returns None, while a combined value such as 10 matches no constant and throws
		 * IllegalArgumentException.
		 */
		public static Flag3D toEnum(Underlying underlyingValue)
		{
			Flag3D[] values = Flag3D.values();
			for (Flag3D e : values)
			{
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * toEnumSet(10): None always matches; InternalBorder fails since 1 & 10 is 0; PaintSides
		 * matches and leaves 8; Horizontal matches and leaves 0. The result is {None, PaintSides,
		 * Horizontal}.
		 */
		public static EnumSet<Flag3D> toEnumSet(Underlying underlyingValue)
		{
			Flag3D[] constants = Flag3D.values();
			Arrays.sort(constants);
			EnumSet<Flag3D> flags = EnumSet.noneOf(Flag3D.class);

			int value = getValue(underlyingValue);
			for (Flag3D e : constants)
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
			// Exact class check, so a subclass instance never compares equal.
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
	
	public final Flag3D.Underlying mUnderlyingValue;
	
	private Flag3D(int value) 
	{
		mUnderlyingValue = new Flag3D.Underlying(value);

	}
}
