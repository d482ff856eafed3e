/*
 * Names six frame state bits, 1 through 32, each a separate power of two, with no constant for 0.
 * The nested Underlying class holds one such int and converts it to a single constant, to an
 * EnumSet of the bits it contains, or back from a set through combine. Each constant keeps one
 * Underlying, which its constructor creates.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum FrameFlags
{
	FullBorder(1),
	DrawBorder(2),
	HasSize(4),
	NeedsFullLayout(8),
	Visible(16),
	BorderDrawsBack(32);
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int FullBorder = 1;
		public static final int DrawBorder = 2;
		public static final int HasSize = 4;
		public static final int NeedsFullLayout = 8;
		public static final int Visible = 16;
		public static final int BorderDrawsBack = 32;
		
		public int mValue;
		
		public Underlying() 
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(FrameFlags value)
		{ 
			// Copies the constant's mValue into this new object, so changing the result never
			// changes the constant.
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

		public static Underlying toUnderlying(FrameFlags value)
		{ 
			return value.mUnderlyingValue; 
		}
		
		/**
		 * ORs the members' bits: {DrawBorder, Visible} gives 2 | 16 = 18, and an empty set gives
		 * 0.
		 */
		public static Underlying combine(EnumSet<FrameFlags> flags)
		{
			int result = 0;
			for (FrameFlags v : flags)
			{
				result |= v.mUnderlyingValue.mValue;
			}

			return fromValue(result);
		}
		
		/**
		 * Needs an exact match, so 16 returns Visible, while 18, 0 or 64 throws
		 * IllegalArgumentException.
		 */
		public static FrameFlags toEnum(Underlying underlyingValue)
		{
			FrameFlags[] values = FrameFlags.values();
			for (FrameFlags e : values)
			{
				if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return e;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Every constant is nonzero, so toEnumSet(0) returns an empty set. Bits above 32 match
		 * nothing and are dropped, so toEnumSet(64 | 2) gives {DrawBorder}.
		 */
		public static EnumSet<FrameFlags> toEnumSet(Underlying underlyingValue)
		{
			FrameFlags[] constants = FrameFlags.values();
			Arrays.sort(constants);
			EnumSet<FrameFlags> flags = EnumSet.noneOf(FrameFlags.class);

			int value = getValue(underlyingValue);
			for (FrameFlags e : constants)
			{
				int v = getValue(e.mUnderlyingValue);
				// A constant is added only when all its bits remain in value; removing them keeps
				// those bits from counting twice.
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
			// Equal mValue gives an equal hash, matching valueEquals.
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
	
	public final FrameFlags.Underlying mUnderlyingValue;
	
	private FrameFlags(int value) 
	{
		mUnderlyingValue = new FrameFlags.Underlying(value);

	}
}
