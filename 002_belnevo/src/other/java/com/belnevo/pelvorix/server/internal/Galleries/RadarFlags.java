/*
 * Radar options as bit flags: ShowLines through Clockwise each hold one bit from 1 to 32, and
 * Default is 41, the bits of ShowLines, Closed and Clockwise. Underlying converts between ints,
 * holders, constants and EnumSets. combine and toEnumSet make bit mixes and sets of constants
 * interchangeable.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum RadarFlags
{
	ShowLines(Underlying.ShowLines),
	FillArea(Underlying.FillArea),
	Circular(Underlying.Circular),
	Closed(Underlying.Closed),
	Shadows(Underlying.Shadows),
	Clockwise(Underlying.Clockwise),
	Default(Underlying.Default),;

	public final Underlying mUnderlyingValue;

	private RadarFlags(int underlyingValue)
	{
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int ShowLines = 1;
		public static final int FillArea = 2;
		public static final int Circular = 4;
		public static final int Closed = 8;
		public static final int Shadows = 16;
		public static final int Clockwise = 32;
		public static final int Default = 41;
		public int mValue;

		/**
		 * Value 0 matches no constant: toEnum throws for it and toEnumSet returns an empty set.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		/**
		 * Copies the constant's bits into this new holder, so the constant's shared holder stays
		 * unchanged.
		 */
		public Underlying(RadarFlags radarflags)
		{
			copyFrom(radarflags.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			this.mValue = ((Underlying) source).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying source)
		{
			Underlying retval = (Underlying) _shallowCopyFrom(source);
			return retval;
		}

		public Underlying duplicate()
		{
			return (Underlying) _memberwiseClone();
		}

		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying source)
		{
			return source.mValue;
		}

		public static int enumToInt(com.belnevo.sfxnet.System.Enum source)
		{
			return toInt((Underlying) source);
		}

		public static int objectToInt(com.belnevo.sfxnet.System.Object source)
		{
			return toInt((Underlying) source);
		}

		public boolean isNullable()
		{
			return false;
		}

		/**
		 * Returns the constant's shared holder; its public mValue changes that flag for every
		 * later lookup if written.
		 */
		public static Underlying toUnderlying(RadarFlags source)
		{
			return source.mUnderlyingValue;
		}

		/**
		 * ShowLines, Closed and Clockwise OR to 1 + 8 + 32 = 41, which toEnum returns as Default.
		 */
		public static Underlying combine(EnumSet<RadarFlags> values)
		{
			int combined = 0;
			for (RadarFlags item : values)
				combined |= item.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		/**
		 * Only exact values resolve. A mix such as ShowLines with FillArea (3) throws
		 * IllegalArgumentException.
		 */
		public static RadarFlags toEnum(Underlying source)
		{
			for (RadarFlags item : RadarFlags.values())
			{
				if (item.mUnderlyingValue.mValue == source.mValue)
					return item;
			}
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<RadarFlags> toEnumSet(Underlying source)
		{
			// Trace for 41: ShowLines matches (leaving 40), FillArea, Circular and Shadows do not,
			// Closed matches (leaving 32), and Clockwise matches (leaving 0). Default is not added
			// because its bits were already taken.
			RadarFlags[] values = RadarFlags.values();
			Arrays.sort(values);
			EnumSet result = EnumSet.noneOf(RadarFlags.class);
			int myValue = source.mValue;
			for (RadarFlags item : values)
			{
				if ((item.mUnderlyingValue.mValue & myValue) == item.mUnderlyingValue.mValue)
				{
					myValue -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
		}

		public java.lang.Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public java.util.EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
				return false;
			// Only an exact Underlying instance with the same bits is equal.
			if (!object.getClass().equals(Underlying.class))
				return false;
			return this.mValue == ((Underlying) object).mValue;
		}

		protected int valueHash()
		{
			return Underlying.class.hashCode() + this.mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return duplicate();
		}

		public CloneableValue cloneValue()
		{
			return duplicate();
		}
	}
}
