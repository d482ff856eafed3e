/*
 * Names the face bits and a shadow bit, each with its own power-of-two int, plus All for the six
 * faces together. The nested Underlying class wraps one such int so it can be treated as an enum
 * value. combine ORs a set of constants into one int, toEnum maps an exact int back to a single
 * constant, and toEnumSet splits an int into the constants whose bits it holds. Each constant owns
 * one Underlying, which its constructor creates.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum Face
{
	Front(65536),
	Back(131072),
	Right(262144),
	Left(524288),
	Top(1048576),
	Bottom(2097152),
	NoShadows(134217728),
	/**
	 * Sum of the six face bits, 4128768; because the bits do not overlap, this sum equals their
	 * OR.
	 */
	All(Face.Underlying.Front + Face.Underlying.Back + Face.Underlying.Right + Face.Underlying.Left + Face.Underlying.Top + Face.Underlying.Bottom);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Front = 65536;
		public static final int Back = 131072;
		public static final int Right = 262144;
		public static final int Left = 524288;
		public static final int Top = 1048576;
		public static final int Bottom = 2097152;
		public static final int NoShadows = 134217728;
		public static final int All = Face.Underlying.Front + Face.Underlying.Back + Face.Underlying.Right + Face.Underlying.Left + Face.Underlying.Top + Face.Underlying.Bottom;
		
		public int mValue;
		
		public Underlying() 
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(Face value)
		{ 
			// Copies the constant's mValue into this new object, so the result can be changed
			// without touching the constant.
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

		public static Underlying toUnderlying(Face value)
		{ 
			// Returns the constant's shared instance; use the Underlying(Face) constructor when a
			// separate object is needed.
			return value.mUnderlyingValue; 
		}
		
		/**
		 * ORs each member's bits. An empty set gives 0, and {Front, Top} gives 65536 | 1048576 =
		 * 1114112.
		 */
		public static Underlying combine(EnumSet<Face> flags)
		{
			int result = 0;
			for (Face v : flags)
			{
				result |= v.mUnderlyingValue.mValue;
			}

			return fromValue(result);
		}
		
		/**
		 * Needs an exact match: 4128768 returns All, but 1114112 (Front and Top) matches no
		 * constant and throws IllegalArgumentException.
		 */
		public static Face toEnum(Underlying underlyingValue)
		{
			Face[] values = Face.values();
			for (Face e : values)
			{
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Tested in declaration order, with matched bits removed. For 4128768 the six faces match
		 * one by one and leave 0, so neither NoShadows nor All is added and the set holds the six
		 * faces.
		 */
		public static EnumSet<Face> toEnumSet(Underlying underlyingValue)
		{
			Face[] constants = Face.values();
			Arrays.sort(constants);
			EnumSet<Face> flags = EnumSet.noneOf(Face.class);

			int value = getValue(underlyingValue);
			for (Face e : constants)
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
	
	public final Face.Underlying mUnderlyingValue;
	
	private Face(int value) 
	{
		mUnderlyingValue = new Face.Underlying(value);

	}
}
